/*
 * Looks up the title and bottom navigation views by id in a HisnActivity's view tree and stores
 * them in its fields. Unbind nulls those fields again and may run only once.
 */
package com.torrador.hisnmuslim.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.ui.customcomponents.CustomTitle;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class HisnActivity_ViewBinding implements Unbinder {
  private HisnActivity target;

  @UiThread
  public HisnActivity_ViewBinding(HisnActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisnActivity_ViewBinding(HisnActivity target, View source) {
    this.target = target;

    target.mCustomTitle = Utils.findRequiredViewAsType(source, R.id.hisn_title, "field 'mCustomTitle'", CustomTitle.class);
    target.bnve = Utils.findRequiredViewAsType(source, R.id.bnve, "field 'bnve'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call throws.
    this.target = null;

    target.mCustomTitle = null;
    target.bnve = null;
  }
}
