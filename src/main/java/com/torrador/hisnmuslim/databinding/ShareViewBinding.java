/*
 * Binds the share_view layout, whose root must be a LinearLayout, and exposes its sixteen required
 * descendants as public final fields. An instance comes from inflate, which builds the hierarchy
 * and can add it to a parent, or from bind, which wraps a hierarchy that already exists. Both
 * routes end in bind, which resolves the children by ID in a fixed order and throws on the first
 * one it cannot find, so a returned binding holds no null view.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class ShareViewBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; it is the view bind received, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once in the constructor and are non-null because bind checks each
   * lookup before calling it.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final LinearLayout btnShareImage;

  @NonNull
  public final LinearLayout btnShareText;

  @NonNull
  public final ImageView hisnImage;

  @NonNull
  public final ImageView imageBtnShare;

  @NonNull
  public final ImageView imgShareImage;

  @NonNull
  public final ImageView imgShareText;

  @NonNull
  public final LinearLayout lnrToShare;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewShareImage;

  @NonNull
  public final View viewShareText;

  /**
   * Private, so bind is the only caller, and the argument order here must match the order bind
   * passes them in.
   */
  private ShareViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomView,
      @NonNull RelativeLayout btnShare, @NonNull LinearLayout btnShareImage,
      @NonNull LinearLayout btnShareText, @NonNull ImageView hisnImage,
      @NonNull ImageView imageBtnShare, @NonNull ImageView imgShareImage,
      @NonNull ImageView imgShareText, @NonNull LinearLayout lnrToShare,
      @NonNull TextView shareText, @NonNull TextView shareTitle, @NonNull LinearLayout topView,
      @NonNull View view1, @NonNull View view2, @NonNull View viewShareImage,
      @NonNull View viewShareText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnShare = btnShare;
    this.btnShareImage = btnShareImage;
    this.btnShareText = btnShareText;
    this.hisnImage = hisnImage;
    this.imageBtnShare = imageBtnShare;
    this.imgShareImage = imgShareImage;
    this.imgShareText = imgShareText;
    this.lnrToShare = lnrToShare;
    this.shareText = shareText;
    this.shareTitle = shareTitle;
    this.topView = topView;
    this.view1 = view1;
    this.view2 = view2;
    this.viewShareImage = viewShareImage;
    this.viewShareText = viewShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is left unattached.
   */
  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.share_view, parent, false);
    // Attaching calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but the cast runs only after all sixteen lookups succeed, so
   * a wrongly typed root shows up as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static ShareViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed; with
    // both share_text and share_title absent, share_text is checked first and is the one reported.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById takes its return type from the variable, so a view with this ID of
      // another class throws ClassCastException here instead of breaking out.
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_image;
      LinearLayout btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.btn_share_text;
      LinearLayout btnShareText = ViewBindings.findChildViewById(rootView, id);
      if (btnShareText == null) {
        break missingId;
      }

      id = R.id.hisn_image;
      ImageView hisnImage = ViewBindings.findChildViewById(rootView, id);
      if (hisnImage == null) {
        break missingId;
      }

      id = R.id.image_btn_share;
      ImageView imageBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnShare == null) {
        break missingId;
      }

      id = R.id.img_share_image;
      ImageView imgShareImage = ViewBindings.findChildViewById(rootView, id);
      if (imgShareImage == null) {
        break missingId;
      }

      id = R.id.img_share_text;
      ImageView imgShareText = ViewBindings.findChildViewById(rootView, id);
      if (imgShareText == null) {
        break missingId;
      }

      id = R.id.lnr_to_share;
      LinearLayout lnrToShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrToShare == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_share_image;
      View viewShareImage = ViewBindings.findChildViewById(rootView, id);
      if (viewShareImage == null) {
        break missingId;
      }

      id = R.id.view_share_text;
      View viewShareText = ViewBindings.findChildViewById(rootView, id);
      if (viewShareText == null) {
        break missingId;
      }

      return new ShareViewBinding((LinearLayout) rootView, bottomView, btnShare, btnShareImage,
          btnShareText, hisnImage, imageBtnShare, imgShareImage, imgShareText, lnrToShare,
          shareText, shareTitle, topView, view1, view2, viewShareImage, viewShareText);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, such
    // as one ending in id/bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, because the block's one return sits inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
