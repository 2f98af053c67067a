/*
 * Binds the azkary_view layout: an image button, an inner linear layout, a list view and a text
 * view. inflate builds the tree and hands its root to bind, which fetches fab, lnr_azkary_pic,
 * lstviewshared_lst and txt_azkary_set in that order. The first one not found stops the lookups,
 * and bind throws NullPointerException with its resource name, so a returned binding never holds a
 * null view.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class AzkaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final LinearLayout lnrAzkaryPic;

  @NonNull
  public final ListView lstviewsharedLst;

  @NonNull
  public final TextView txtAzkarySet;

  private AzkaryViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fab,
      @NonNull LinearLayout lnrAzkaryPic, @NonNull ListView lstviewsharedLst,
      @NonNull TextView txtAzkarySet) {
    this.rootView = rootView;
    this.fab = fab;
    this.lnrAzkaryPic = lnrAzkaryPic;
    this.lstviewsharedLst = lstviewsharedLst;
    this.txtAzkarySet = txtAzkarySet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AzkaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzkaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply; the view is attached by addView only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.azkary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzkaryViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.fab;
      ImageButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lnr_azkary_pic;
      LinearLayout lnrAzkaryPic = ViewBindings.findChildViewById(rootView, id);
      if (lnrAzkaryPic == null) {
        break missingId;
      }

      id = R.id.lstviewshared_lst;
      ListView lstviewsharedLst = ViewBindings.findChildViewById(rootView, id);
      if (lstviewsharedLst == null) {
        break missingId;
      }

      id = R.id.txt_azkary_set;
      TextView txtAzkarySet = ViewBindings.findChildViewById(rootView, id);
      if (txtAzkarySet == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AzkaryViewBinding((LinearLayout) rootView, fab, lnrAzkaryPic, lstviewsharedLst,
          txtAzkarySet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
