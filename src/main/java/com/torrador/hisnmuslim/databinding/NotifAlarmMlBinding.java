/*
 * Binds the notif_alarm_ml layout, rooted in a RelativeLayout, to two image views and a text view.
 * inflate creates the tree and may attach it to a parent before handing it to bind. bind checks
 * each child in turn and throws on the first absent id, so every field of a returned binding is
 * non-null.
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

public final class NotifAlarmMlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifIcon;

  @NonNull
  public final ImageView notifText2;

  @NonNull
  public final TextView notifTitle;

  /**
   * Reached only from bind once all three children are confirmed present.
   */
  private NotifAlarmMlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notifIcon,
      @NonNull ImageView notifText2, @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.notifIcon = notifIcon;
    this.notifText2 = notifText2;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifAlarmMlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifAlarmMlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls attachment here instead of inside the inflater, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.notif_alarm_ml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifAlarmMlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.notif_icon;
      ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.notif_text_2;
      // The generic lookup is cast to the variable's type, so the view with id notif_text_2 must
      // be an ImageView or this line throws ClassCastException.
      ImageView notifText2 = ViewBindings.findChildViewById(rootView, id);
      if (notifText2 == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new NotifAlarmMlBinding((RelativeLayout) rootView, notifIcon, notifText2, notifTitle);
    }
    // Example: without notif_title, the first two checks pass, id ends as notif_title, and its
    // full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
