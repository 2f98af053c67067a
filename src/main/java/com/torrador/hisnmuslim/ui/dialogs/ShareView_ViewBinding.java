/*
 * Finds a ShareView's text views, layouts, images and plain views by id and stores them in its
 * fields, then attaches click listeners that call its share, shareImage and shareText methods. The
 * three button views are kept here so that unbind can detach their listeners as well as null the
 * fields. Missing or wrongly typed views throw at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;

public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  /**
   * Held only so that unbind can remove the click listener from the share button.
   */
  private View btnShareView;

  private View btnShareImageView;

  private View btnShareTextView;

  @UiThread
  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    View view;
    target.share_text = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.share_title = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'share_title'", TextView.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
    target.lnr_to_share = Utils.findRequiredViewAsType(source, R.id.lnr_to_share, "field 'lnr_to_share'", LinearLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
    // These two are bound as plain View, so a view of any type with the id is accepted.
    target.view_share_image = Utils.findRequiredView(source, R.id.view_share_image, "field 'view_share_image'");
    target.view_share_text = Utils.findRequiredView(source, R.id.view_share_text, "field 'view_share_text'");
    target.img_share_image = Utils.findRequiredViewAsType(source, R.id.img_share_image, "field 'img_share_image'", ImageView.class);
    target.img_share_text = Utils.findRequiredViewAsType(source, R.id.img_share_text, "field 'img_share_text'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    btnShareView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it passes the clicked view
    // to share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_image, "method 'shareImage'");
    btnShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_text, "method 'shareText'");
    btnShareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareText(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_text = null;
    target.share_title = null;
    target.top_view = null;
    target.lnr_to_share = null;
    target.bottom_view = null;
    target.view_share_image = null;
    target.view_share_text = null;
    target.img_share_image = null;
    target.img_share_text = null;

    // Removing the listeners ends the buttons' references to the target through these anonymous
    // classes.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnShareImageView.setOnClickListener(null);
    btnShareImageView = null;
    btnShareTextView.setOnClickListener(null);
    btnShareTextView = null;
  }
}
