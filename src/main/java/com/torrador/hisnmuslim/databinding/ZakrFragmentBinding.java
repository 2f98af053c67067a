/*
 * Binds the zakr_fragment layout, a LinearLayout root with sixteen required descendants, among
 * them a WebView, a Button, several ImageButtons, layouts, plain Views and a ProgressWheel from
 * the app's components package, and exposes them with the root as public final fields. inflate
 * builds the hierarchy and hands it to bind, which resolves the children in a fixed order and
 * throws, naming the first missing ID. zakrfragmentLnr is not looked up but is the root itself, so
 * it and getRoot return the same object.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.ui.customcomponents.ProgressWheel;

public final class ZakrFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final Button btnZekrSharh;

  @NonNull
  public final RelativeLayout counterRelHelp;

  /**
   * dummyView and dummyView2 are typed as plain View, so bind asks nothing of them beyond being
   * present under their IDs.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final View dummyView2;

  @NonNull
  public final RelativeLayout lnrPerformClick;

  @NonNull
  public final LinearLayout lnrZekrBigContainer;

  @NonNull
  public final LinearLayout lnrZekrContainer;

  @NonNull
  public final LinearLayout lnrZekrSharh;

  @NonNull
  public final ImageButton soundBtnPlay;

  @NonNull
  public final ImageButton soundBtnStop;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout zakrfragmentLnr;

  @NonNull
  public final WebView zakrfragmentWeb;

  @NonNull
  public final ImageButton zakrviewBtnAlarm;

  @NonNull
  public final ImageButton zakrviewBtnCounter;

  @NonNull
  public final ImageButton zakrviewBtnFavoriate;

  /**
   * Typed as ProgressWheel, so the view under zakrview_prowheel must be that class or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final ProgressWheel zakrviewProwheel;

  /**
   * Private; bind passes the root twice, as rootView and as zakrfragmentLnr, and the parameter
   * order must match that call.
   */
  private ZakrFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnShare,
      @NonNull Button btnZekrSharh, @NonNull RelativeLayout counterRelHelp,
      @NonNull View dummyView, @NonNull View dummyView2, @NonNull RelativeLayout lnrPerformClick,
      @NonNull LinearLayout lnrZekrBigContainer, @NonNull LinearLayout lnrZekrContainer,
      @NonNull LinearLayout lnrZekrSharh, @NonNull ImageButton soundBtnPlay,
      @NonNull ImageButton soundBtnStop, @NonNull LinearLayout zakrfragmentLnr,
      @NonNull WebView zakrfragmentWeb, @NonNull ImageButton zakrviewBtnAlarm,
      @NonNull ImageButton zakrviewBtnCounter, @NonNull ImageButton zakrviewBtnFavoriate,
      @NonNull ProgressWheel zakrviewProwheel) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnZekrSharh = btnZekrSharh;
    this.counterRelHelp = counterRelHelp;
    this.dummyView = dummyView;
    this.dummyView2 = dummyView2;
    this.lnrPerformClick = lnrPerformClick;
    this.lnrZekrBigContainer = lnrZekrBigContainer;
    this.lnrZekrContainer = lnrZekrContainer;
    this.lnrZekrSharh = lnrZekrSharh;
    this.soundBtnPlay = soundBtnPlay;
    this.soundBtnStop = soundBtnStop;
    this.zakrfragmentLnr = zakrfragmentLnr;
    this.zakrfragmentWeb = zakrfragmentWeb;
    this.zakrviewBtnAlarm = zakrviewBtnAlarm;
    this.zakrviewBtnCounter = zakrviewBtnCounter;
    this.zakrviewBtnFavoriate = zakrviewBtnFavoriate;
    this.zakrviewProwheel = zakrviewProwheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied and the view is left
   * unattached.
   */
  @NonNull
  public static ZakrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZakrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout params; attaching waits for the check below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zakr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZakrFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookup order fixes which ID is reported: with both btn_share and zakrview_prowheel absent,
    // btn_share fails first and is named.
    missingId: {
      id = R.id.btn_share;
      // Bound as ImageButton here, while share_view binds the same btn_share ID as a
      // RelativeLayout; each binding reads only its own layout, so the types need not agree.
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_zekr_sharh;
      Button btnZekrSharh = ViewBindings.findChildViewById(rootView, id);
      if (btnZekrSharh == null) {
        break missingId;
      }

      id = R.id.counter_rel_help;
      RelativeLayout counterRelHelp = ViewBindings.findChildViewById(rootView, id);
      if (counterRelHelp == null) {
        break missingId;
      }

      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.dummyView2;
      View dummyView2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyView2 == null) {
        break missingId;
      }

      id = R.id.lnr_performClick;
      RelativeLayout lnrPerformClick = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformClick == null) {
        break missingId;
      }

      id = R.id.lnr_zekr_big_container;
      LinearLayout lnrZekrBigContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrZekrBigContainer == null) {
        break missingId;
      }

      id = R.id.lnr_zekr_container;
      LinearLayout lnrZekrContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrZekrContainer == null) {
        break missingId;
      }

      id = R.id.lnr_zekrSharh;
      LinearLayout lnrZekrSharh = ViewBindings.findChildViewById(rootView, id);
      if (lnrZekrSharh == null) {
        break missingId;
      }

      id = R.id.sound_btn_play;
      ImageButton soundBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (soundBtnPlay == null) {
        break missingId;
      }

      id = R.id.sound_btn_stop;
      ImageButton soundBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (soundBtnStop == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a LinearLayout throws
      // ClassCastException here only after the first eleven children were found, and before
      // zakrfragment_web is looked up.
      LinearLayout zakrfragmentLnr = (LinearLayout) rootView;

      id = R.id.zakrfragment_web;
      WebView zakrfragmentWeb = ViewBindings.findChildViewById(rootView, id);
      if (zakrfragmentWeb == null) {
        break missingId;
      }

      id = R.id.zakrview_btn_alarm;
      ImageButton zakrviewBtnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (zakrviewBtnAlarm == null) {
        break missingId;
      }

      id = R.id.zakrview_btn_counter;
      ImageButton zakrviewBtnCounter = ViewBindings.findChildViewById(rootView, id);
      if (zakrviewBtnCounter == null) {
        break missingId;
      }

      id = R.id.zakrview_btn_favoriate;
      ImageButton zakrviewBtnFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (zakrviewBtnFavoriate == null) {
        break missingId;
      }

      id = R.id.zakrview_prowheel;
      // findChildViewById takes its type from this variable, so a view of another class under this
      // ID throws ClassCastException instead of breaking out.
      ProgressWheel zakrviewProwheel = ViewBindings.findChildViewById(rootView, id);
      if (zakrviewProwheel == null) {
        break missingId;
      }

      return new ZakrFragmentBinding((LinearLayout) rootView, btnShare, btnZekrSharh,
          counterRelHelp, dummyView, dummyView2, lnrPerformClick, lnrZekrBigContainer,
          lnrZekrContainer, lnrZekrSharh, soundBtnPlay, soundBtnStop, zakrfragmentLnr,
          zakrfragmentWeb, zakrviewBtnAlarm, zakrviewBtnCounter, zakrviewBtnFavoriate,
          zakrviewProwheel);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null;
    // getResourceName turns it into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
