/*
 * Binds the txt_popup layout: a LinearLayout root with four required descendants, a ScrollView,
 * two TextViews and an inner LinearLayout. inflate creates the hierarchy, optionally adds it to a
 * parent, and passes it to bind, which finds the four views by ID in a fixed order and throws on
 * the first one missing.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class TxtPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView txtpopupTxtGtxt;

  @NonNull
  public final LinearLayout txtpopupTxtLnr;

  @NonNull
  public final TextView txtpopupTxtTitle;

  /**
   * Only bind calls this, after checking that each of its arguments is non-null.
   */
  private TxtPopupBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView1,
      @NonNull TextView txtpopupTxtGtxt, @NonNull LinearLayout txtpopupTxtLnr,
      @NonNull TextView txtpopupTxtTitle) {
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.txtpopupTxtGtxt = txtpopupTxtGtxt;
    this.txtpopupTxtLnr = txtpopupTxtLnr;
    this.txtpopupTxtTitle = txtpopupTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attaching happens on the next lines and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.txt_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Order decides the reported ID: if scrollView1 and txtpopup_txt_title are both missing,
    // scrollView1 is checked first and named in the exception.
    missingId: {
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.txtpopup_txt_gtxt;
      TextView txtpopupTxtGtxt = ViewBindings.findChildViewById(rootView, id);
      if (txtpopupTxtGtxt == null) {
        break missingId;
      }

      id = R.id.txtpopup_txt_lnr;
      LinearLayout txtpopupTxtLnr = ViewBindings.findChildViewById(rootView, id);
      if (txtpopupTxtLnr == null) {
        break missingId;
      }

      id = R.id.txtpopup_txt_title;
      TextView txtpopupTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtpopupTxtTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a root of another type throws
      // ClassCastException only when all four children exist.
      return new TxtPopupBinding((LinearLayout) rootView, scrollView1, txtpopupTxtGtxt,
          txtpopupTxtLnr, txtpopupTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
