/*
 * Binds the activity_hisn layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which looks up the bottom navigation view, the container, the custom title and the bar
 * layout by id, then hands them to the private constructor. A lookup that returns null ends the
 * search, and bind throws NullPointerException naming that id's resource, so a returned binding
 * always has every field non-null.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.ui.customcomponents.CustomTitle;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHisnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bnve;

  @NonNull
  public final LinearLayout hisnContainer;

  @NonNull
  public final CustomTitle hisnTitle;

  @NonNull
  public final LinearLayout lnrBnv;

  private ActivityHisnBinding(@NonNull RelativeLayout rootView, @NonNull BottomNavigationView bnve,
      @NonNull LinearLayout hisnContainer, @NonNull CustomTitle hisnTitle,
      @NonNull LinearLayout lnrBnv) {
    this.rootView = rootView;
    this.bnve = bnve;
    this.hisnContainer = hisnContainer;
    this.hisnTitle = hisnTitle;
    this.lnrBnv = lnrBnv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so layout params come from it, but attaching is
    // done by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hisn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.bnve;
      BottomNavigationView bnve = ViewBindings.findChildViewById(rootView, id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.hisn_container;
      LinearLayout hisnContainer = ViewBindings.findChildViewById(rootView, id);
      if (hisnContainer == null) {
        break missingId;
      }

      id = R.id.hisn_title;
      CustomTitle hisnTitle = ViewBindings.findChildViewById(rootView, id);
      if (hisnTitle == null) {
        break missingId;
      }

      id = R.id.lnr_bnv;
      LinearLayout lnrBnv = ViewBindings.findChildViewById(rootView, id);
      if (lnrBnv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHisnBinding((RelativeLayout) rootView, bnve, hisnContainer, hisnTitle,
          lnrBnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
