/*
 * Binds the popup_editdelete layout, whose root is a LinearLayout, to two text views reached
 * through final fields. inflate creates the tree and delegates to bind. bind finds both children
 * or throws with the name of the first missing one. A returned binding therefore always holds both
 * views, and it keeps no other state.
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

public final class PopupEditdeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupdeleteeditTxtDelete;

  @NonNull
  public final TextView popupdeleteeditTxtEdit;

  /**
   * Private, and reached only from bind once both text views are found.
   */
  private PopupEditdeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupdeleteeditTxtDelete, @NonNull TextView popupdeleteeditTxtEdit) {
    this.rootView = rootView;
    this.popupdeleteeditTxtDelete = popupdeleteeditTxtDelete;
    this.popupdeleteeditTxtEdit = popupdeleteeditTxtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditdeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add the root wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditdeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_editdelete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditdeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The delete view is checked before the edit view, so if both are missing the error names
      // popupdeleteedit_txt_delete.
      id = R.id.popupdeleteedit_txt_delete;
      TextView popupdeleteeditTxtDelete = ViewBindings.findChildViewById(rootView, id);
      if (popupdeleteeditTxtDelete == null) {
        break missingId;
      }

      id = R.id.popupdeleteedit_txt_edit;
      TextView popupdeleteeditTxtEdit = ViewBindings.findChildViewById(rootView, id);
      if (popupdeleteeditTxtEdit == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new PopupEditdeleteBinding((LinearLayout) rootView, popupdeleteeditTxtDelete,
          popupdeleteeditTxtEdit);
    }
    // Example: a tree with only the delete view breaks at the second check, and the message
    // carries the full resource name of popupdeleteedit_txt_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
