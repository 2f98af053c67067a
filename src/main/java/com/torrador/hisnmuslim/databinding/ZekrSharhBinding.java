/*
 * Holds typed references to the children of the zekr_sharh layout: an app bar, a return button, a
 * pager, a tab strip and an inner LinearLayout. The inflate overloads build the layout and pass
 * its root to bind. bind resolves each child by ID and fails fast on the first one missing, and
 * getRoot returns the LinearLayout root.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ZekrSharhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final Button btnReturnToZekr;

  @NonNull
  public final LinearLayout lnrZekrSharh;

  @NonNull
  public final ViewPager pagerSharh;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking it up.
   * getRoot() and sharhContainer therefore refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout sharhContainer;

  @NonNull
  public final TabLayout tabsSharh;

  private ZekrSharhBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
      @NonNull Button btnReturnToZekr, @NonNull LinearLayout lnrZekrSharh,
      @NonNull ViewPager pagerSharh, @NonNull LinearLayout sharhContainer,
      @NonNull TabLayout tabsSharh) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnReturnToZekr = btnReturnToZekr;
    this.lnrZekrSharh = lnrZekrSharh;
    this.pagerSharh = pagerSharh;
    this.sharhContainer = sharhContainer;
    this.tabsSharh = tabsSharh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZekrSharhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZekrSharhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens afterwards,
    // so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.zekr_sharh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZekrSharhBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID that failed, so the exception can name it; lookups run
    // in field order.
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_return_to_zekr;
      Button btnReturnToZekr = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToZekr == null) {
        break missingId;
      }

      id = R.id.lnr_zekrSharh;
      LinearLayout lnrZekrSharh = ViewBindings.findChildViewById(rootView, id);
      if (lnrZekrSharh == null) {
        break missingId;
      }

      id = R.id.pager_sharh;
      ViewPager pagerSharh = ViewBindings.findChildViewById(rootView, id);
      if (pagerSharh == null) {
        break missingId;
      }

      // No lookup and no missing-ID check apply here. A root that is not a LinearLayout fails at
      // this cast with ClassCastException.
      LinearLayout sharhContainer = (LinearLayout) rootView;

      id = R.id.tabs_sharh;
      TabLayout tabsSharh = ViewBindings.findChildViewById(rootView, id);
      if (tabsSharh == null) {
        break missingId;
      }

      return new ZekrSharhBinding((LinearLayout) rootView, bar, btnReturnToZekr, lnrZekrSharh,
          pagerSharh, sharhContainer, tabsSharh);
    }
    // Converts the failed ID into its resource name, such as
    // com.torrador.hisnmuslim:id/tabs_sharh, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
