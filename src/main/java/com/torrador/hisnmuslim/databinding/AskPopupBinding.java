/*
 * Binds the ask_popup layout: two buttons and two text views under the layout's root. inflate
 * creates the tree and forwards the root to bind, which checks the no, yes, message and title ids
 * in that order and builds the binding only when all four exist. The first null lookup makes bind
 * throw NullPointerException with that id's resource name.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class AskPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askdialogBtnNo;

  @NonNull
  public final Button askdialogBtnYes;

  @NonNull
  public final TextView askdialogTxtMsg;

  @NonNull
  public final TextView askdialogTxtTitle;

  private AskPopupBinding(@NonNull LinearLayout rootView, @NonNull Button askdialogBtnNo,
      @NonNull Button askdialogBtnYes, @NonNull TextView askdialogTxtMsg,
      @NonNull TextView askdialogTxtTitle) {
    this.rootView = rootView;
    this.askdialogBtnNo = askdialogBtnNo;
    this.askdialogBtnYes = askdialogBtnYes;
    this.askdialogTxtMsg = askdialogTxtMsg;
    this.askdialogTxtTitle = askdialogTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; with attachToParent true it is added through
    // addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.ask_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.askdialog_btn_no;
      Button askdialogBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (askdialogBtnNo == null) {
        break missingId;
      }

      id = R.id.askdialog_btn_yes;
      Button askdialogBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (askdialogBtnYes == null) {
        break missingId;
      }

      id = R.id.askdialog_txt_msg;
      TextView askdialogTxtMsg = ViewBindings.findChildViewById(rootView, id);
      if (askdialogTxtMsg == null) {
        break missingId;
      }

      id = R.id.askdialog_txt_title;
      TextView askdialogTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (askdialogTxtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new AskPopupBinding((LinearLayout) rootView, askdialogBtnNo, askdialogBtnYes,
          askdialogTxtMsg, askdialogTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
