/*
 * Binds the webview_activity layout: a LinearLayout root holding a WebView, a RelativeLayout, an
 * ImageButton and a TextView, all required. Callers go through inflate, which builds and
 * optionally attaches the hierarchy, or call bind on an existing one; bind looks the four views up
 * by ID and throws on the first missing one, so the fields are non-null after construction.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvDisplay;

  @NonNull
  public final RelativeLayout zekrActionBar;

  @NonNull
  public final ImageButton zekrBackBtn;

  @NonNull
  public final TextView zekrTitle;

  /**
   * Private and reached only from bind; the argument order must match the call there.
   */
  private WebviewActivityBinding(@NonNull LinearLayout rootView, @NonNull WebView wvDisplay,
      @NonNull RelativeLayout zekrActionBar, @NonNull ImageButton zekrBackBtn,
      @NonNull TextView zekrTitle) {
    this.rootView = rootView;
    this.wvDisplay = wvDisplay;
    this.zekrActionBar = zekrActionBar;
    this.zekrBackBtn = zekrBackBtn;
    this.zekrTitle = zekrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is done
    // by addView below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.wvDisplay;
      // findChildViewById takes its return type from this variable, so a view with this ID that is
      // not a WebView throws ClassCastException rather than taking the break.
      WebView wvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (wvDisplay == null) {
        break missingId;
      }

      id = R.id.zekr_action_bar;
      RelativeLayout zekrActionBar = ViewBindings.findChildViewById(rootView, id);
      if (zekrActionBar == null) {
        break missingId;
      }

      id = R.id.zekr_back_btn;
      ImageButton zekrBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (zekrBackBtn == null) {
        break missingId;
      }

      id = R.id.zekr_title;
      TextView zekrTitle = ViewBindings.findChildViewById(rootView, id);
      if (zekrTitle == null) {
        break missingId;
      }

      return new WebviewActivityBinding((LinearLayout) rootView, wvDisplay, zekrActionBar,
          zekrBackBtn, zekrTitle);
    }
    // For a missing zekr_title, the message ends with that ID's full resource name, in the form
    // package:id/zekr_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
