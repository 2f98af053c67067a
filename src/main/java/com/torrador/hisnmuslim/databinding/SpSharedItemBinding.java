/*
 * Binds the sp_shared_item layout, a LinearLayout root holding one required TextView,
 * spsharedtitleTxtTitle. inflate creates the hierarchy and hands it to bind, which looks the
 * TextView up and throws, naming its ID, if it is absent.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class SpSharedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spsharedtitleTxtTitle;

  private SpSharedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spsharedtitleTxtTitle) {
    this.rootView = rootView;
    this.spsharedtitleTxtTitle = spsharedtitleTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpSharedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpSharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; adding to parent happens below and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sp_shared_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpSharedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.spsharedtitle_txt_title;
      TextView spsharedtitleTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (spsharedtitleTxtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only once the TextView has been
      // found.
      return new SpSharedItemBinding((LinearLayout) rootView, spsharedtitleTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
