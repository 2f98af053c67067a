/*
 * Binds the hisn_frag layout, rooted in a LinearLayout, to fifteen child views. These are three
 * ListViews, an EditText, a TextView, an ImageView, three RelativeLayouts, three LinearLayouts and
 * three plain Views. Both inflate methods inflate the layout and then call bind; callers holding
 * an already inflated root call bind directly. bind resolves each child by id in field order and
 * throws a NullPointerException naming the first one missing. Otherwise bind passes all fifteen
 * children, with the root cast to LinearLayout, to the private constructor, which stores each in a
 * final field.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class HisnFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dimView, dimView2 and orangeView are typed as plain View, so only View methods such as
   * visibility or background are reachable without a cast.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final View dimView2;

  @NonNull
  public final EditText et;

  @NonNull
  public final RelativeLayout etRelative;

  /**
   * This class sets no adapter on any of the three ListViews; filling them is left to whoever
   * holds the binding.
   */
  @NonNull
  public final ListView hisnmuslimLstSearch;

  @NonNull
  public final ListView hisnmuslimLstZakr;

  /**
   * lnrEt is declared as RelativeLayout, while lnrSearchHistory and lnrTitle are LinearLayouts, so
   * code using lnrEt must work through RelativeLayout rather than LinearLayout API.
   */
  @NonNull
  public final RelativeLayout lnrEt;

  @NonNull
  public final LinearLayout lnrSearchHistory;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final LinearLayout lstContainer;

  @NonNull
  public final View orangeView;

  @NonNull
  public final RelativeLayout relSearchResultSize;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final ListView searchHistoryLst;

  @NonNull
  public final TextView txtSearchResultSize;

  /**
   * Called only from bind once all fifteen children are found, so every field is non-null. No view
   * in this layout is treated as optional.
   */
  private HisnFragBinding(@NonNull LinearLayout rootView, @NonNull View dimView,
      @NonNull View dimView2, @NonNull EditText et, @NonNull RelativeLayout etRelative,
      @NonNull ListView hisnmuslimLstSearch, @NonNull ListView hisnmuslimLstZakr,
      @NonNull RelativeLayout lnrEt, @NonNull LinearLayout lnrSearchHistory,
      @NonNull LinearLayout lnrTitle, @NonNull LinearLayout lstContainer, @NonNull View orangeView,
      @NonNull RelativeLayout relSearchResultSize, @NonNull ImageView searchClearBtn,
      @NonNull ListView searchHistoryLst, @NonNull TextView txtSearchResultSize) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.dimView2 = dimView2;
    this.et = et;
    this.etRelative = etRelative;
    this.hisnmuslimLstSearch = hisnmuslimLstSearch;
    this.hisnmuslimLstZakr = hisnmuslimLstZakr;
    this.lnrEt = lnrEt;
    this.lnrSearchHistory = lnrSearchHistory;
    this.lnrTitle = lnrTitle;
    this.lstContainer = lstContainer;
    this.orangeView = orangeView;
    this.relSearchResultSize = relSearchResultSize;
    this.searchClearBtn = searchClearBtn;
    this.searchHistoryLst = searchHistoryLst;
    this.txtSearchResultSize = txtSearchResultSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HisnFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HisnFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. The
    // parent, when present, provides layout parameters and is attached to below only if
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.hisn_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HisnFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fifteen lookups run in field order, and the first null one ends the block with id still
      // naming it. For example, if only et is missing, dimView and dimView2 succeed and the
      // message names the et resource.
      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.dimView2;
      View dimView2 = ViewBindings.findChildViewById(rootView, id);
      if (dimView2 == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_relative;
      RelativeLayout etRelative = ViewBindings.findChildViewById(rootView, id);
      if (etRelative == null) {
        break missingId;
      }

      id = R.id.hisnmuslim_lst_search;
      ListView hisnmuslimLstSearch = ViewBindings.findChildViewById(rootView, id);
      if (hisnmuslimLstSearch == null) {
        break missingId;
      }

      id = R.id.hisnmuslim_lst_zakr;
      ListView hisnmuslimLstZakr = ViewBindings.findChildViewById(rootView, id);
      if (hisnmuslimLstZakr == null) {
        break missingId;
      }

      id = R.id.lnr_et;
      RelativeLayout lnrEt = ViewBindings.findChildViewById(rootView, id);
      if (lnrEt == null) {
        break missingId;
      }

      id = R.id.lnr_search_history;
      LinearLayout lnrSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchHistory == null) {
        break missingId;
      }

      id = R.id.lnr_title;
      LinearLayout lnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitle == null) {
        break missingId;
      }

      id = R.id.lst_container;
      LinearLayout lstContainer = ViewBindings.findChildViewById(rootView, id);
      if (lstContainer == null) {
        break missingId;
      }

      id = R.id.orangeView;
      View orangeView = ViewBindings.findChildViewById(rootView, id);
      if (orangeView == null) {
        break missingId;
      }

      id = R.id.rel_search_result_size;
      RelativeLayout relSearchResultSize = ViewBindings.findChildViewById(rootView, id);
      if (relSearchResultSize == null) {
        break missingId;
      }

      id = R.id.search_clear_btn;
      ImageView searchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchClearBtn == null) {
        break missingId;
      }

      id = R.id.search_history_lst;
      ListView searchHistoryLst = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLst == null) {
        break missingId;
      }

      id = R.id.txt_search_result_size;
      TextView txtSearchResultSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultSize == null) {
        break missingId;
      }

      // The LinearLayout cast is a precondition of bind: a root of another type throws
      // ClassCastException here, after all fifteen lookups succeeded.
      return new HisnFragBinding((LinearLayout) rootView, dimView, dimView2, et, etRelative,
          hisnmuslimLstSearch, hisnmuslimLstZakr, lnrEt, lnrSearchHistory, lnrTitle, lstContainer,
          orangeView, relSearchResultSize, searchClearBtn, searchHistoryLst, txtSearchResultSize);
    }
    // The numeric id is converted to its full package:type/entry resource name so the thrown
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
