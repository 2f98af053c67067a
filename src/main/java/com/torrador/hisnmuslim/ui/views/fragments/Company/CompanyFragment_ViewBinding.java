/*
 * Connects a CompanyFragment to its inflated layout. The constructor stores each required widget
 * into the fragment's fields and attaches debounced click listeners that route ten views to
 * onViewClicked. unbind reverses all of this: it nulls the fragment's fields and detaches the
 * listeners, and this object keeps its own view references so it can do that. It must be
 * constructed with the fragment's root view before any bound field is used. unbind may run only
 * once.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Company;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CompanyFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners; the fragment has no fields for
   * them.
   */
  private View viewBtnBack;
  private View viewArabiaWebsites;
  private View viewArabiaContent;
  private View viewArabiaApps;
  private View viewArabiaDesktop;
  private View viewBtnFormSend;
  private View viewArabiaWhatsapp;
  private View viewArabiaWeb;
  private View viewArabiaTwitter;
  private View viewArabiaFacebook;

  @UiThread
  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not of the requested class, and names the field
    // in the message.
    target.aboutCompany = Utils.findRequiredViewAsType(source, R.id.about_company, "field 'aboutCompany'", TextView.class);
    target.customtitle_txt_title = Utils.findRequiredViewAsType(source, R.id.customtitle_txt_title, "field 'customtitle_txt_title'", TextView.class);
    target.formName = Utils.findRequiredViewAsType(source, R.id.form_name, "field 'formName'", AppCompatEditText.class);
    target.formMobile = Utils.findRequiredViewAsType(source, R.id.form_mobile, "field 'formMobile'", AppCompatEditText.class);
    target.formEmail = Utils.findRequiredViewAsType(source, R.id.form_email, "field 'formEmail'", AppCompatEditText.class);
    target.formCompany = Utils.findRequiredViewAsType(source, R.id.form_company, "field 'formCompany'", AppCompatEditText.class);
    target.formMessage = Utils.findRequiredViewAsType(source, R.id.form_message, "field 'formMessage'", AppCompatEditText.class);
    target.rbNewProject = Utils.findRequiredViewAsType(source, R.id.rb_new_project, "field 'rbNewProject'", RadioButton.class);
    target.rbProblems = Utils.findRequiredViewAsType(source, R.id.rb_problems, "field 'rbProblems'", RadioButton.class);
    target.rbSuggestion = Utils.findRequiredViewAsType(source, R.id.rb_suggestion, "field 'rbSuggestion'", RadioButton.class);
    target.rbAsks = Utils.findRequiredViewAsType(source, R.id.rb_asks, "field 'rbAsks'", RadioButton.class);
    target.rgEmailSubject = Utils.findRequiredViewAsType(source, R.id.rg_email_subject, "field 'rgEmailSubject'", RadioGroup.class);
    // The same local is reused for each clickable view; the dedicated field keeps the reference
    // after the local is overwritten.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat taps, so one tap on send cannot submit the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_websites, "method 'onViewClicked'");
    viewArabiaWebsites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_content, "method 'onViewClicked'");
    viewArabiaContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_apps, "method 'onViewClicked'");
    viewArabiaApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_desktop, "method 'onViewClicked'");
    viewArabiaDesktop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The send button routes through the same handler, which then validates and submits the form.
    view = Utils.findRequiredView(source, R.id.btn_form_send, "method 'onViewClicked'");
    viewBtnFormSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the click is bound here; onViewClicked decides between opening the chat and opening the
    // store page.
    view = Utils.findRequiredView(source, R.id.arabia_whatsapp, "method 'onViewClicked'");
    viewArabiaWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_web, "method 'onViewClicked'");
    viewArabiaWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_twitter, "method 'onViewClicked'");
    viewArabiaTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabia_facebook, "method 'onViewClicked'");
    viewArabiaFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragment target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later repeat call even though the clearing
    // continues below.
    this.target = null;

    // Nulls the fragment's widget fields so the fragment stops referencing a destroyed view
    // hierarchy; the fragment must not touch them after this.
    target.aboutCompany = null;
    target.customtitle_txt_title = null;
    target.formName = null;
    target.formMobile = null;
    target.formEmail = null;
    target.formCompany = null;
    target.formMessage = null;
    target.rbNewProject = null;
    target.rbProblems = null;
    target.rbSuggestion = null;
    target.rbAsks = null;
    target.rgEmailSubject = null;

    // Removing each listener drops the anonymous class that holds target, and nulling the field
    // releases the view itself.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewArabiaWebsites.setOnClickListener(null);
    viewArabiaWebsites = null;
    viewArabiaContent.setOnClickListener(null);
    viewArabiaContent = null;
    viewArabiaApps.setOnClickListener(null);
    viewArabiaApps = null;
    viewArabiaDesktop.setOnClickListener(null);
    viewArabiaDesktop = null;
    viewBtnFormSend.setOnClickListener(null);
    viewBtnFormSend = null;
    viewArabiaWhatsapp.setOnClickListener(null);
    viewArabiaWhatsapp = null;
    viewArabiaWeb.setOnClickListener(null);
    viewArabiaWeb = null;
    viewArabiaTwitter.setOnClickListener(null);
    viewArabiaTwitter = null;
    viewArabiaFacebook.setOnClickListener(null);
    viewArabiaFacebook = null;
  }
}
