/*
 * Binds the sebha_fragment layout, rooted in a RelativeLayout, to an image button, a text view and
 * the root itself. inflate builds the tree and delegates to bind. bind looks up the two children
 * and throws on the first missing one. The root field is not looked up: it is taken straight from
 * the root view.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class SebhaFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final RelativeLayout relSebha;

  @NonNull
  public final TextView txtCount;

  /**
   * Private; only bind supplies these arguments, after checking both children.
   */
  private SebhaFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnReset,
      @NonNull RelativeLayout relSebha, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.relSebha = relSebha;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SebhaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SebhaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does any attaching, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sebha_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SebhaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_reset;
      ImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // No lookup here: relSebha is the root itself, so it is the same object that getRoot
      // returns, and it cannot be missing.
      RelativeLayout relSebha = (RelativeLayout) rootView;

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here; the layout's top element must be a
      // RelativeLayout.
      return new SebhaFragmentBinding((RelativeLayout) rootView, btnReset, relSebha, txtCount);
    }
    // Only btn_reset or txt_count can end up in id here, since the relSebha step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
