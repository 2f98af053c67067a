/*
 * Fills a LanguageAcivity's ListView field and its two TextView fields with views found by id, and
 * releases them on unbind. The binding keeps a reference to the activity until unbind, which must
 * be called exactly once.
 */
package com.torrador.hisnmuslim.ui.views;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;

public class LanguageAcivity_ViewBinding implements Unbinder {
  private LanguageAcivity target;

  @UiThread
  public LanguageAcivity_ViewBinding(LanguageAcivity target) {
    // The decor view spans the whole window, so every id below must exist in the layout already
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageAcivity_ViewBinding(LanguageAcivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised if the id is missing or holds a different
    // view type.
    target.lstLangs = Utils.findRequiredViewAsType(source, R.id.languageview_lst_langs, "field 'lstLangs'", ListView.class);
    target.hisnmuslim_txt_selectlang_eng = Utils.findRequiredViewAsType(source, R.id.hisnmuslim_txt_selectlang_eng, "field 'hisnmuslim_txt_selectlang_eng'", TextView.class);
    target.hisnmuslim_txt_selectlang = Utils.findRequiredViewAsType(source, R.id.hisnmuslim_txt_selectlang, "field 'hisnmuslim_txt_selectlang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAcivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstLangs = null;
    target.hisnmuslim_txt_selectlang_eng = null;
    target.hisnmuslim_txt_selectlang = null;
  }
}
