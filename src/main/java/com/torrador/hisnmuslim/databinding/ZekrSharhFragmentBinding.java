/*
 * Binds the zekr_sharh_fragment layout: a LinearLayout root holding a LinearLayout and a WebView.
 * The inflate overloads build the layout and pass the root to bind, which resolves both children
 * by ID. bind throws NullPointerException naming the first child not found.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class ZekrSharhFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final WebView text;

  private ZekrSharhFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tab1,
      @NonNull WebView text) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZekrSharhFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZekrSharhFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zekr_sharh_fragment, parent, false);
    // Inflation never attaches by itself, so bind always receives the layout's own root; with
    // attach true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZekrSharhFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the text lookup is skipped and the message names tab1.
      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.text;
      WebView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is cast to LinearLayout here.
      return new ZekrSharhFragmentBinding((LinearLayout) rootView, tab1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
