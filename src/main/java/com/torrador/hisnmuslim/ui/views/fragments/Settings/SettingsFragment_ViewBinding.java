/*
 * Ties the settings screen's layout views to fields of a SettingsFragment and routes their events
 * to its methods, then undoes all of it in unbind. The constructor looks up each view by id under
 * the given root, stores it on the fragment, and for each view that gets a listener also keeps its
 * own reference so the listener can be removed later. Lookups fail with an exception when an id is
 * absent or the view has the wrong class. unbind may run only once per binding; it nulls the
 * fragment's view fields and detaches every listener set here.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private SettingsFragment target;

  /**
   * Views that received listeners are kept here because the fragment has no field for most of
   * them, so unbind could not reach them otherwise.
   */
  private View tashkeelSwitchView;
  private View websiteView;
  private View instagramView;
  private View facebookView;
  private View twitterView;
  private View problemsView;
  private View suggestionView;
  private View tellFriendView;
  private View appRateView;
  private View companyDevelopedView;
  private View copyRightsView;
  private View appLibraryView;

  /**
   * Binding touches views, so it belongs on the main thread, and source must be a root that
   * contains every id used below.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the member in the error raised when the id is missing or the view
    // is of another class; every lookup throws that way, so the layout must hold all these ids.
    target.fontSizeNo = Utils.findRequiredViewAsType(source, R.id.font_size_no, "field 'fontSizeNo'", TextView.class);
    target.fontSizeSeekbar = Utils.findRequiredViewAsType(source, R.id.font_size_seekbar, "field 'fontSizeSeekbar'", SeekBar.class);
    target.setting_container = Utils.findRequiredViewAsType(source, R.id.setting_container, "field 'setting_container'", RelativeLayout.class);
    target.txt_languages = Utils.findRequiredViewAsType(source, R.id.setting_txt_languages, "field 'txt_languages'", TextView.class);
    target.abgd1 = Utils.findRequiredViewAsType(source, R.id.abgd1, "field 'abgd1'", RadioButton.class);
    target.abgd2 = Utils.findRequiredViewAsType(source, R.id.abgd2, "field 'abgd2'", RadioButton.class);
    target.abgd3 = Utils.findRequiredViewAsType(source, R.id.abgd3, "field 'abgd3'", RadioButton.class);
    target.abgd4 = Utils.findRequiredViewAsType(source, R.id.abgd4, "field 'abgd4'", RadioButton.class);
    // The radio groups and their buttons are bound as plain fields; no change listener is attached
    // to any of them here.
    target.fontTypeGroup = Utils.findRequiredViewAsType(source, R.id.fontType_group, "field 'fontTypeGroup'", RadioGroup.class);
    target.color4 = Utils.findRequiredViewAsType(source, R.id.color4, "field 'color4'", RadioButton.class);
    target.color3 = Utils.findRequiredViewAsType(source, R.id.color3, "field 'color3'", RadioButton.class);
    target.color2 = Utils.findRequiredViewAsType(source, R.id.color2, "field 'color2'", RadioButton.class);
    target.color1 = Utils.findRequiredViewAsType(source, R.id.color1, "field 'color1'", RadioButton.class);
    target.fontColorGroup = Utils.findRequiredViewAsType(source, R.id.fontColor_group, "field 'fontColorGroup'", RadioGroup.class);
    // The switch is fetched once as a plain View so the same object serves as the typed field, as
    // the listener host and as the saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.tashkeel_switch, "field 'tashkeelSwitch' and method 'onTashkelChanged'");
    target.tashkeelSwitch = Utils.castView(view, R.id.tashkeel_switch, "field 'tashkeelSwitch'", SwitchCompat.class);
    tashkeelSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTashkelChanged(p1);
      }
    });
    // Bound as a field only; no listener is set on it here.
    target.nightSwitch = Utils.findRequiredViewAsType(source, R.id.night_switch, "field 'nightSwitch'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.website, "method 'onViewClicked'");
    websiteView = view;
    // DebouncingOnClickListener ignores further clicks on any view it guards until the main loop
    // has run once after a handled click, so a quick double tap makes a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven link views share onViewClicked, which receives the clicked view so it can
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "method 'onViewClicked'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onViewClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onViewClicked'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problems, "method 'onViewClicked'");
    problemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion, "method 'onViewClicked'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tell_friend, "method 'onViewClicked'");
    tellFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_rate, "method 'onViewClicked'");
    appRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_developed, "method 'onViewClicked'");
    companyDevelopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_rights, "method 'onViewClicked'");
    copyRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the link views; each follows the same look up, keep and attach pattern as the
    // website entry.
    view = Utils.findRequiredView(source, R.id.app_library, "method 'onViewClicked'");
    appLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds target already null and throws, instead of dereferencing views whose
    // references were dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so if a later step throws, another call is still reported as
    // already cleared.
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be collected while the fragment
    // object itself stays alive.
    target.fontSizeNo = null;
    target.fontSizeSeekbar = null;
    target.setting_container = null;
    target.txt_languages = null;
    target.abgd1 = null;
    target.abgd2 = null;
    target.abgd3 = null;
    target.abgd4 = null;
    target.fontTypeGroup = null;
    target.color4 = null;
    target.color3 = null;
    target.color2 = null;
    target.color1 = null;
    target.fontColorGroup = null;
    target.tashkeelSwitch = null;
    target.nightSwitch = null;

    ((CompoundButton) tashkeelSwitchView).setOnCheckedChangeListener(null);
    // The cast matches the one used when the checked listener was attached; the listener is
    // removed before the reference is dropped.
    tashkeelSwitchView = null;
    // Each click listener captures the fragment, so it is detached before the reference goes,
    // which stops these views calling into a fragment whose bindings are gone.
    websiteView.setOnClickListener(null);
    websiteView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    problemsView.setOnClickListener(null);
    problemsView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    tellFriendView.setOnClickListener(null);
    tellFriendView = null;
    appRateView.setOnClickListener(null);
    appRateView = null;
    companyDevelopedView.setOnClickListener(null);
    companyDevelopedView = null;
    copyRightsView.setOnClickListener(null);
    copyRightsView = null;
    appLibraryView.setOnClickListener(null);
    appLibraryView = null;
  }
}
