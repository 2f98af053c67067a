/*
 * Binds the notification_view layout, rooted in a RelativeLayout, to six child views: three image
 * views, a nested LinearLayout and two text views. inflate builds the tree, optionally adds it to
 * a parent, and calls bind. bind resolves every child by id in sequence and aborts with an
 * exception at the first missing one, so fields are never null after construction. The binding
 * keeps nothing but these final references.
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

public final class NotificationViewBinding implements ViewBinding {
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
  public final TextView notifText;

  @NonNull
  public final TextView notifTitle;

  /**
   * Only bind constructs instances, after confirming that each view exists under the root.
   */
  private NotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notifClose,
      @NonNull ImageView notifIcon, @NonNull LinearLayout notifLnrPlayer,
      @NonNull ImageView notifPlayPause, @NonNull TextView notifText, @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.notifClose = notifClose;
    this.notifIcon = notifIcon;
    this.notifLnrPlayer = notifLnrPlayer;
    this.notifPlayPause = notifPlayPause;
    this.notifText = notifText;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the optional addView does, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this order, and only the first failure is reported; for example, a
      // tree missing notif_icon and notif_text reports notif_icon.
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
      // The result is cast to LinearLayout, so the view with this id must be of that type.
      LinearLayout notifLnrPlayer = ViewBindings.findChildViewById(rootView, id);
      if (notifLnrPlayer == null) {
        break missingId;
      }

      id = R.id.notif_play_pause;
      ImageView notifPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (notifPlayPause == null) {
        break missingId;
      }

      id = R.id.notif_text;
      // The view under notif_text is a TextView here, so code using this binding reads or sets its
      // text directly.
      TextView notifText = ViewBindings.findChildViewById(rootView, id);
      if (notifText == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and must have that type in the layout.
      return new NotificationViewBinding((RelativeLayout) rootView, notifClose, notifIcon,
          notifLnrPlayer, notifPlayPause, notifText, notifTitle);
    }
    // After a break, id names the missing view; getResourceName expands it to a form like
    // package:id/notif_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
