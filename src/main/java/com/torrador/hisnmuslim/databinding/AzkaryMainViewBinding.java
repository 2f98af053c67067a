/*
 * Binds the azkary_main_view layout: an app bar, an image button, a view pager and a tab layout
 * are found by id, and libcontainer is the root itself. inflate builds the tree and calls bind,
 * which stops at the first missing child and throws NullPointerException naming its id, so a
 * returned binding has every field set.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class AzkaryMainViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ImageButton fabTemp;

  @NonNull
  public final RelativeLayout libcontainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private AzkaryMainViewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout bar,
      @NonNull ImageButton fabTemp, @NonNull RelativeLayout libcontainer,
      @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.bar = bar;
    this.fabTemp = fabTemp;
    this.libcontainer = libcontainer;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AzkaryMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzkaryMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, not by the inflater, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.azkary_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzkaryMainViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fab_temp;
      ImageButton fabTemp = ViewBindings.findChildViewById(rootView, id);
      if (fabTemp == null) {
        break missingId;
      }

      // libcontainer is the root view itself, the same object getRoot returns, so it needs no
      // lookup and cannot be missing; if the root is not a RelativeLayout, this cast throws
      // ClassCastException before pager is checked.
      RelativeLayout libcontainer = (RelativeLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // rootView and libcontainer are passed as the same RelativeLayout.
      return new AzkaryMainViewBinding((RelativeLayout) rootView, bar, fabTemp, libcontainer, pager,
          tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
