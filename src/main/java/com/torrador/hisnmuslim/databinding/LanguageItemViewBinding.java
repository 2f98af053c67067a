/*
 * Wraps the language_item_view layout so callers reach its root RelativeLayout and three child
 * views through typed final fields instead of repeated lookups. Either inflate overload builds the
 * view tree and passes it to bind, which finds each required child by id and stops at the first
 * one that is absent. Every instance therefore holds non-null references. The object keeps no
 * other state, and callers read the public fields directly.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class LanguageItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView languageitemImgLangbg;

  @NonNull
  public final ImageView languageitemImgSelected;

  @NonNull
  public final TextView languageitemTxtLangname;

  /**
   * Only bind calls this, after it has checked each argument against the tree, so the non-null
   * annotations hold by construction.
   */
  private LanguageItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView languageitemImgLangbg, @NonNull ImageView languageitemImgSelected,
      @NonNull TextView languageitemTxtLangname) {
    this.rootView = rootView;
    this.languageitemImgLangbg = languageitemImgLangbg;
    this.languageitemImgSelected = languageitemImgSelected;
    this.languageitemTxtLangname = languageitemTxtLangname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout params while
    // attachment stays under attachToParent. When that flag is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.language_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.languageitem_img_langbg;
      ImageView languageitemImgLangbg = ViewBindings.findChildViewById(rootView, id);
      if (languageitemImgLangbg == null) {
        break missingId;
      }

      id = R.id.languageitem_img_selected;
      ImageView languageitemImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (languageitemImgSelected == null) {
        break missingId;
      }

      id = R.id.languageitem_txt_langname;
      TextView languageitemTxtLangname = ViewBindings.findChildViewById(rootView, id);
      if (languageitemTxtLangname == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new LanguageItemViewBinding((RelativeLayout) rootView, languageitemImgLangbg,
          languageitemImgSelected, languageitemTxtLangname);
    }
    // Example: if the tree lacks languageitem_txt_langname, id still holds that id after the
    // break, and the message ends with its full resource name in the form
    // package:id/languageitem_txt_langname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
