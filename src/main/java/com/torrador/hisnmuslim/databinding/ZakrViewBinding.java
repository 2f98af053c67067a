/*
 * Holds typed references to the children of the zakr_view layout, so callers avoid repeated view
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * required child by ID and hands them all to the private constructor. A binding therefore exists
 * only when every lookup succeeded, and getRoot returns the LinearLayout root for the caller to
 * display.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.ui.customcomponents.CustomViewPager;

public final class ZakrViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAlarm;

  @NonNull
  public final ImageButton btnFavoriate;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final ImageButton zakrviewBtnTashkel;

  @NonNull
  public final CustomViewPager zakrviewPager;

  @NonNull
  public final RelativeLayout zekrActionBar;

  @NonNull
  public final ImageButton zekrBackBtn;

  @NonNull
  public final TextView zekrTitle;

  /**
   * Private, so bind is the only path in, and every field is set from a lookup that returned a
   * non-null view.
   */
  private ZakrViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAlarm,
      @NonNull ImageButton btnFavoriate, @NonNull ImageButton btnShare,
      @NonNull RelativeLayout loadingPanel, @NonNull ImageButton zakrviewBtnTashkel,
      @NonNull CustomViewPager zakrviewPager, @NonNull RelativeLayout zekrActionBar,
      @NonNull ImageButton zekrBackBtn, @NonNull TextView zekrTitle) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnFavoriate = btnFavoriate;
    this.btnShare = btnShare;
    this.loadingPanel = loadingPanel;
    this.zakrviewBtnTashkel = zakrviewBtnTashkel;
    this.zakrviewPager = zakrviewPager;
    this.zekrActionBar = zekrActionBar;
    this.zekrBackBtn = zekrBackBtn;
    this.zekrTitle = zekrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZakrViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller has to attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZakrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // parameters and bind receives the layout's own root rather than the parent. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.zakr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZakrViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was not
    // found, for the error message.
    int id;
    // The first missing child breaks out of this block. Lookups run in field order, so the message
    // names only the first absent view, not all of them.
    missingId: {
      id = R.id.btn_alarm;
      // Searches the views below rootView and returns null when none carries the ID.
      ImageButton btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_favoriate;
      ImageButton btnFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.zakrview_btn_tashkel;
      ImageButton zakrviewBtnTashkel = ViewBindings.findChildViewById(rootView, id);
      if (zakrviewBtnTashkel == null) {
        break missingId;
      }

      id = R.id.zakrview_pager;
      CustomViewPager zakrviewPager = ViewBindings.findChildViewById(rootView, id);
      if (zakrviewPager == null) {
        break missingId;
      }

      id = R.id.zekr_action_bar;
      RelativeLayout zekrActionBar = ViewBindings.findChildViewById(rootView, id);
      if (zekrActionBar == null) {
        break missingId;
      }

      id = R.id.zekr_back_btn;
      ImageButton zekrBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (zekrBackBtn == null) {
        break missingId;
      }

      id = R.id.zekr_title;
      TextView zekrTitle = ViewBindings.findChildViewById(rootView, id);
      if (zekrTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ZakrViewBinding((LinearLayout) rootView, btnAlarm, btnFavoriate, btnShare,
          loadingPanel, zakrviewBtnTashkel, zakrviewPager, zekrActionBar, zekrBackBtn, zekrTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example
    // com.torrador.hisnmuslim:id/btn_share, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required child fails here, at bind time, rather than later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
