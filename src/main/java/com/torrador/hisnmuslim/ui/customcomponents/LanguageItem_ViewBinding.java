/*
 * Looks up the three child views of a LanguageItem by id and stores them in its fields, then
 * clears those fields again on unbind. Utils.findRequiredViewAsType throws if an id is missing or
 * its view has another type, so the layout must contain all three. Each instance can unbind only
 * once: the target reference is dropped first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;

public class LanguageItem_ViewBinding implements Unbinder {
  private LanguageItem target;

  @UiThread
  public LanguageItem_ViewBinding(LanguageItem target) {
    // The item itself serves as the root view that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public LanguageItem_ViewBinding(LanguageItem target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.languageitem_img_langbg, "field 'imgBackground'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.languageitem_img_selected, "field 'imgSelected'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.languageitem_txt_langname, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.imgSelected = null;
    target.txtName = null;
  }
}
