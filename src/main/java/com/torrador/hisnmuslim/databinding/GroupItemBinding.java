/*
 * Binds the group_item layout, whose root must be a LinearLayout, to its menu ImageButton and name
 * TextView. inflate creates the hierarchy and hands it to bind. bind looks up both children and
 * throws a NullPointerException naming the first missing one; otherwise it wraps both with the
 * cast root.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton groupitemBtnMenu;

  @NonNull
  public final TextView groupitemTxtName;

  private GroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton groupitemBtnMenu,
      @NonNull TextView groupitemTxtName) {
    this.rootView = rootView;
    this.groupitemBtnMenu = groupitemBtnMenu;
    this.groupitemTxtName = groupitemTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root itself. A non-null
    // parent only lends layout parameters until addView below attaches the view.
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // groupitem_btn_menu is checked before groupitem_txt_name, so if both are absent the error
      // names the button.
      id = R.id.groupitem_btn_menu;
      ImageButton groupitemBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupitemBtnMenu == null) {
        break missingId;
      }

      id = R.id.groupitem_txt_name;
      TextView groupitemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (groupitemTxtName == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition of bind. A root of any other type throws
      // ClassCastException here, after both children were found.
      return new GroupItemBinding((LinearLayout) rootView, groupitemBtnMenu, groupitemTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
