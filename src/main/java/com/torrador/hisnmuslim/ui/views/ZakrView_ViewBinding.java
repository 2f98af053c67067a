/*
 * Attaches a ZakrView's pager and its btnShare, btnAlarm and btnFavoriate image buttons by id.
 * Unbind clears all four fields, so the views are no longer held through this binding.
 */
package com.torrador.hisnmuslim.ui.views;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.ui.customcomponents.CustomViewPager;

public class ZakrView_ViewBinding implements Unbinder {
  private ZakrView target;

  @UiThread
  public ZakrView_ViewBinding(ZakrView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZakrView_ViewBinding(ZakrView target, View source) {
    this.target = target;

    // The lookup checks the view's type, so a view with this id that is not a CustomViewPager
    // fails here instead of at first use.
    target.pager = Utils.findRequiredViewAsType(source, R.id.zakrview_pager, "field 'pager'", CustomViewPager.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnAlarm = Utils.findRequiredViewAsType(source, R.id.btn_alarm, "field 'btnAlarm'", ImageButton.class);
    target.btnFavoriate = Utils.findRequiredViewAsType(source, R.id.btn_favoriate, "field 'btnFavoriate'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZakrView target = this.target;
    // A null target means unbind already ran, and a repeated call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.btnShare = null;
    target.btnAlarm = null;
    target.btnFavoriate = null;
  }
}
