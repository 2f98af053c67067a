/*
 * Binds the languages_page layout, whose root is a LinearLayout, to four typed child fields: two
 * text views, a list view and a nested title layout. The inflate overloads create the tree and
 * delegate to bind. bind resolves the children in a fixed order and throws if one is missing, so a
 * constructed binding never holds a null view. No state exists beyond these final references.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class LanguagesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hisnmuslimTxtSelectlang;

  @NonNull
  public final TextView hisnmuslimTxtSelectlangEng;

  @NonNull
  public final ListView languageviewLstLangs;

  @NonNull
  public final LinearLayout lnrTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that all four
   * views were found first.
   */
  private LanguagesPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hisnmuslimTxtSelectlang, @NonNull TextView hisnmuslimTxtSelectlangEng,
      @NonNull ListView languageviewLstLangs, @NonNull LinearLayout lnrTitle) {
    this.rootView = rootView;
    this.hisnmuslimTxtSelectlang = hisnmuslimTxtSelectlang;
    this.hisnmuslimTxtSelectlangEng = hisnmuslimTxtSelectlangEng;
    this.languageviewLstLangs = languageviewLstLangs;
    this.lnrTitle = lnrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the optional addView below does it instead. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.languages_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one checked; hisnmuslim_txt_selectlang is reported before the others.
      id = R.id.hisnmuslim_txt_selectlang;
      TextView hisnmuslimTxtSelectlang = ViewBindings.findChildViewById(rootView, id);
      if (hisnmuslimTxtSelectlang == null) {
        break missingId;
      }

      id = R.id.hisnmuslim_txt_selectlang_eng;
      TextView hisnmuslimTxtSelectlangEng = ViewBindings.findChildViewById(rootView, id);
      if (hisnmuslimTxtSelectlangEng == null) {
        break missingId;
      }

      id = R.id.languageview_lst_langs;
      ListView languageviewLstLangs = ViewBindings.findChildViewById(rootView, id);
      if (languageviewLstLangs == null) {
        break missingId;
      }

      id = R.id.lnr_title;
      // lnr_title is searched under the root like the other children, so it must be a descendant
      // of the root and not the root itself.
      LinearLayout lnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new LanguagesPageBinding((LinearLayout) rootView, hisnmuslimTxtSelectlang,
          hisnmuslimTxtSelectlangEng, languageviewLstLangs, lnrTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name such
    // as package:id/languageview_lst_langs, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
