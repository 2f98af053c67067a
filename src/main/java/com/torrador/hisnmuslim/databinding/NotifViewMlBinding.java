/*
 * Binds the notif_view_ml layout, rooted in a RelativeLayout, to six child views: four image
 * views, a nested LinearLayout and a text view. The inflate overloads produce the tree and pass it
 * to bind. bind looks up each child in a fixed order and throws naming the first missing id, so
 * the constructor only ever receives non-null views. Apart from these final references the binding
 * keeps no state, and callers use the public fields directly.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class NotifViewMlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifClose;

  @NonNull
  public final ImageView notifIcon;

  @NonNull
  public final LinearLayout notifLnrPlayer;

  @NonNull
  public final ImageView notifPlayPause;

  @NonNull
  public final ImageView notifText2;

  @NonNull
  public final TextView notifTitle;

  /**
   * Private; bind is the single caller and has verified every argument against the same root.
   */
  private NotifViewMlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notifClose,
      @NonNull ImageView notifIcon, @NonNull LinearLayout notifLnrPlayer,
      @NonNull ImageView notifPlayPause, @NonNull ImageView notifText2,
      @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.notifClose = notifClose;
    this.notifIcon = notifIcon;
    this.notifLnrPlayer = notifLnrPlayer;
    this.notifPlayPause = notifPlayPause;
    this.notifText2 = notifText2;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifViewMlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifViewMlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below rather than the inflater, and addView requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notif_view_ml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifViewMlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for error reporting: if both notif_close and notif_title are missing,
      // the message names notif_close because it is checked first.
      id = R.id.notif_close;
      ImageView notifClose = ViewBindings.findChildViewById(rootView, id);
      if (notifClose == null) {
        break missingId;
      }

      id = R.id.notif_icon;
      ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.notif_lnr_player;
      // notif_lnr_player must be a LinearLayout descendant of the root, since the lookup result is
      // cast to that type.
      LinearLayout notifLnrPlayer = ViewBindings.findChildViewById(rootView, id);
      if (notifLnrPlayer == null) {
        break missingId;
      }

      id = R.id.notif_play_pause;
      ImageView notifPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (notifPlayPause == null) {
        break missingId;
      }

      id = R.id.notif_text_2;
      // The view under notif_text_2 is taken as an ImageView; a different widget type there throws
      // ClassCastException.
      ImageView notifText2 = ViewBindings.findChildViewById(rootView, id);
      if (notifText2 == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout.
      return new NotifViewMlBinding((RelativeLayout) rootView, notifClose, notifIcon,
          notifLnrPlayer, notifPlayPause, notifText2, notifTitle);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a name like
    // package:id/notif_play_pause for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
