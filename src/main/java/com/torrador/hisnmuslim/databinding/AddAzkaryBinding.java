/*
 * Binds the add_azkary layout to typed fields for one image button, one edit text and five text
 * views. inflate creates the view tree and passes its root to bind, which fetches each child by id
 * and, once all are found, builds the binding through the private constructor. A binding is
 * returned only when every view exists, so callers can use any field without null checks.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class AddAzkaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addgroupBtnAdd;

  @NonNull
  public final EditText azkaryText;

  @NonNull
  public final TextView txtNum1;

  @NonNull
  public final TextView txtNum10;

  @NonNull
  public final TextView txtNum100;

  @NonNull
  public final TextView txtNum3;

  @NonNull
  public final TextView txtNum33;

  private AddAzkaryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addgroupBtnAdd,
      @NonNull EditText azkaryText, @NonNull TextView txtNum1, @NonNull TextView txtNum10,
      @NonNull TextView txtNum100, @NonNull TextView txtNum3, @NonNull TextView txtNum33) {
    this.rootView = rootView;
    this.addgroupBtnAdd = addgroupBtnAdd;
    this.azkaryText = azkaryText;
    this.txtNum1 = txtNum1;
    this.txtNum10 = txtNum10;
    this.txtNum100 = txtNum100;
    this.txtNum3 = txtNum3;
    this.txtNum33 = txtNum33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAzkaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere, and its root
    // has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAzkaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while attaching by hand keeps the parent's layout params and
    // leaves attaching to the caller; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.add_azkary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAzkaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.addgroup_btn_add;
      ImageButton addgroupBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (addgroupBtnAdd == null) {
        break missingId;
      }

      id = R.id.azkary_text;
      EditText azkaryText = ViewBindings.findChildViewById(rootView, id);
      if (azkaryText == null) {
        break missingId;
      }

      // The checks run in this fixed order, not in numeric order: txt_num1, 10, 100, 3, 33. If
      // txt_num10 and txt_num3 are both absent, txt_num10 is the one named in the exception.
      id = R.id.txt_num1;
      TextView txtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum1 == null) {
        break missingId;
      }

      id = R.id.txt_num10;
      TextView txtNum10 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum10 == null) {
        break missingId;
      }

      id = R.id.txt_num100;
      TextView txtNum100 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum100 == null) {
        break missingId;
      }

      id = R.id.txt_num3;
      TextView txtNum3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum3 == null) {
        break missingId;
      }

      id = R.id.txt_num33;
      TextView txtNum33 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum33 == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, or it throws
      // ClassCastException.
      return new AddAzkaryBinding((LinearLayout) rootView, addgroupBtnAdd, azkaryText, txtNum1,
          txtNum10, txtNum100, txtNum3, txtNum33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
