/*
 * Covers HisnActivity's settings tab and the screens it reaches. Font size and diacritics feed
 * into the reader's HTML, and night mode recreates the activity. A language change restarts the
 * home screen, and links start outside activities. The company contact form is checked too. setUp
 * sets English, marks help and first use as done, and runs AsyncTasks inline so ZakrView fills its
 * WebView during setup. readerHtml() opens category 1 and returns the HTML last loaded into the
 * reader, which is how setting changes are observed. track() collects controllers for tearDown.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.LanguageAcivity;
import com.torrador.hisnmuslim.ui.views.WebActivity;
import com.torrador.hisnmuslim.ui.views.ZakrView;
import com.torrador.hisnmuslim.ui.views.fragments.Company.CompanyFragment;
import com.torrador.hisnmuslim.ui.views.fragments.Settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A diacritic whose presence in the reader's HTML shows whether tashkeel display is on.
     */
    private static final String FATHA = "\u064e";

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        Context ctx = RuntimeEnvironment.getApplication();
        // The notification permission is granted before any activity is built.
        shadowOf((android.app.Application) ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ApplicationSetting.getInstance(ctx).changeSetting("HesnLang", "en");
        Utility.setLangCode("en");
        Prefs.putInt("MAIN_HELP", 1);
        Prefs.putBoolean(Utility.IS_FIRST_USE, false);
        // The reader loads its azkar in an AsyncTask; run it inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        // The next test's AzkarApp installs the default EventBus before its @Before runs.
        TestSupport.resetStatics();
    }

    @Test
    public void fontSizeAndTashkeelReachTheReaderAndResetRestoresThem() {
        HisnActivity home = openSettings();
        SettingsFragment settings = (SettingsFragment) home.getFragmentOpenBack().getCurrentFragment();
        View root = settings.getView();
        SeekBar seekBar = root.findViewById(R.id.font_size_seekbar);
        SwitchCompat tashkeel = root.findViewById(R.id.tashkeel_switch);
        // The defaults are font size 5 and tashkeel on.
        assertEquals("5", ((TextView) root.findViewById(R.id.font_size_no)).getText().toString());
        assertTrue(tashkeel.isChecked());

        // setProgress(3) runs the seek bar listener, so the next reader renders size='3'.
        // Switching tashkeel off removes FATHA from the HTML.
        seekBar.setProgress(3);
        tashkeel.performClick();
        String html = readerHtml();
        assertTrue(html, html.contains("size='3'"));
        assertFalse(html, html.contains(FATHA));

        // Reset restores size 5 and tashkeel on the settings screen, and a newly opened reader
        // follows both.
        home.findViewById(R.id.btn_reset).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, seekBar.getProgress());
        assertTrue(tashkeel.isChecked());
        html = readerHtml();
        assertTrue(html, html.contains("size='5'"));
        assertTrue(html, html.contains(FATHA));
    }

    @Test
    public void tashkeelSwitchedOffRightAfterResetIsStoredOff() {
        HisnActivity home = openSettings();
        ((SeekBar) home.findViewById(R.id.font_size_seekbar)).setProgress(3);
        home.findViewById(R.id.btn_reset).performClick();
        ShadowLooper.idleMainLooper();
        SwitchCompat tashkeel = home.findViewById(R.id.tashkeel_switch);
        // Turning the switch off straight after a reset must still store "0" under TashkelState.
        tashkeel.performClick();
        assertFalse(tashkeel.isChecked());
        assertEquals("0", Prefs.getString(ApplicationSetting.TashkelState, null));

        // The check moves to Arabic text, where FATHA would appear if tashkeel were on. The page
        // keeps the first checked character yet drops FATHA.
        ApplicationSetting.getInstance(home).changeSetting("HesnLang", "ar");
        Utility.setLangCode("ar");
        String html = readerHtml();
        assertTrue(html, html.contains("\u0627"));
        assertFalse(html, html.contains(FATHA));
    }

    @Test
    public void nightSwitchRecreatesOnSettingsAndResetLeavesNightMode() {
        ActivityController<HisnActivity> controller = openSettingsTab();
        HisnActivity before = controller.get();
        // The night switch stores "1" and recreates the activity. controller.get() then returns a
        // new instance that is still on settings, with the switch selected.
        before.findViewById(R.id.night_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", Prefs.getString("NightState", null));
        HisnActivity night = controller.get();
        assertNotSame(before, night);
        assertTrue(night.getFragmentOpenBack().getCurrentFragment() instanceof SettingsFragment);
        assertTrue(night.findViewById(R.id.night_switch).isSelected());

        // Reset stores NightState "0" and recreates once more, again landing on settings with the
        // switch unselected.
        night.findViewById(R.id.btn_reset).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", ApplicationSetting.getInstance(night).getSetting("NightState"));
        assertNotSame(night, controller.get());
        assertTrue(controller.get().getFragmentOpenBack().getCurrentFragment() instanceof SettingsFragment);
        assertFalse(controller.get().findViewById(R.id.night_switch).isSelected());
    }

    @Test
    public void languageRowRestartsTheAppInThePickedLanguage() {
        HisnActivity home = openSettings();
        assertEquals("English", ((TextView) home.findViewById(R.id.setting_txt_languages)).getText().toString());
        home.findViewById(R.id.language_layout).performClick();
        // The language row starts LanguageAcivity with FROM set to FROM_SETTINGS.
        Intent toLanguages = shadowOf(home).getNextStartedActivity();
        assertEquals(LanguageAcivity.FROM_SETTINGS, toLanguages.getIntExtra(LanguageAcivity.FROM, 0));

        LanguageAcivity languages = track(Robolectric.buildActivity(LanguageAcivity.class, toLanguages)).setup().get();
        // The first language row stores "ar". The restart intent it starts is then built by hand,
        // since Robolectric only records it.
        shadowOf((ListView) languages.findViewById(R.id.languageview_lst_langs)).performItemClick(0);
        assertEquals("ar", ApplicationSetting.getInstance(languages).getSetting("HesnLang"));
        Intent restart = shadowOf(languages).getNextStartedActivity();
        HisnActivity arabic = track(Robolectric.buildActivity(HisnActivity.class, restart)).setup().get();
        ShadowLooper.idleMainLooper();
        ListView categories = arabic.findViewById(R.id.hisnmuslim_lst_zakr);
        TextView first = categories.getAdapter().getView(0, null, categories).findViewById(R.id.categoryitem_txt_title);
        // After the restart, the category titles, tab titles and language label all come out in
        // Arabic.
        assertEquals("أذكار الصباح والمساء", first.getText().toString().trim());
        BottomNavigationView bnve = arabic.findViewById(R.id.bnve);
        assertEquals("الإعدادات", bnve.getMenu().findItem(R.id.main_navigation_setting).getTitle().toString());
        bnve.setSelectedItemId(R.id.main_navigation_setting);
        ShadowLooper.idleMainLooper();
        assertEquals("العربية", ((TextView) arabic.findViewById(R.id.setting_txt_languages)).getText().toString());
    }

    @Test
    public void linksOpenBrowserWebPageMailAndCompanyScreen() {
        HisnActivity home = openSettings();
        // The website row starts ACTION_VIEW on Utility.Website.
        Intent intent = clickAndGetStarted(home, R.id.website);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Utility.Website, intent.getDataString());

        intent = clickAndGetStarted(home, R.id.problems);
        // The started intent carries the mail intent under EXTRA_INTENT, with a message/rfc822
        // type and the report_problem subject.
        Intent mail = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(home.getString(R.string.report_problem), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        intent = clickAndGetStarted(home, R.id.app_library);
        // The app library row starts WebActivity, which shows our_apps as its title and loads
        // ProductsURL. Its back button finishes it.
        WebActivity web = track(Robolectric.buildActivity(WebActivity.class, intent)).setup().get();
        assertEquals(home.getString(R.string.our_apps), ((TextView) web.findViewById(R.id.zekr_title)).getText().toString());
        assertEquals(Utility.ProductsURL, shadowOf((WebView) web.findViewById(R.id.wvDisplay)).getLastLoadedUrl());
        web.findViewById(R.id.zekr_back_btn).performClick();
        assertTrue(web.isFinishing());

        // The company row stays inside this activity and shows CompanyFragment.
        home.findViewById(R.id.company_developed).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.getFragmentOpenBack().getCurrentFragment() instanceof CompanyFragment);
    }

    @Test
    public void companyFormShowsEachErrorUntilValidThenMailsEveryFieldAndClears() {
        HisnActivity home = openSettings();
        home.findViewById(R.id.company_developed).performClick();
        ShadowLooper.idleMainLooper();
        View form = home.getFragmentOpenBack().getCurrentFragment().getView();
        EditText name = fill(form, R.id.form_name, "Al");
        EditText email = fill(form, R.id.form_email, "ali@mail");
        EditText mobile = fill(form, R.id.form_mobile, "0123456789");
        EditText message = fill(form, R.id.form_message, "Help");
        form.findViewById(R.id.btn_form_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.complete_form), ShadowToast.getTextOfLatestToast());
        // A failed send marks every checked field, shows the complete_form toast and starts
        // nothing.
        for (EditText field : new EditText[]{name, email, mobile, message}) assertNotNull(field.getError());
        assertNull(shadowOf(home).getNextStartedActivity());

        fill(form, R.id.form_name, "Ali");
        fill(form, R.id.form_email, "ali@mail.example");
        fill(form, R.id.form_mobile, "01234567890");
        fill(form, R.id.form_message, "Hello");
        fill(form, R.id.form_company, "Acme");
        // The chosen radio button's text becomes the mail subject.
        form.findViewById(R.id.rb_problems).performClick();
        form.findViewById(R.id.btn_form_send).performClick();
        ShadowLooper.idleMainLooper();
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(((TextView) form.findViewById(R.id.rb_problems)).getText().toString(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body joins name, email, mobile, company and message with newlines, in that order.
        assertEquals("Ali\nali@mail.example\n01234567890\nAcme\nHello", mail.getStringExtra(Intent.EXTRA_TEXT));
        // After a send, the fields are emptied and their errors removed.
        assertEquals("", name.getText().toString());
        assertNull(name.getError());

        // The form's back button returns to settings and shows the header again.
        form.findViewById(R.id.btn_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.getFragmentOpenBack().getCurrentFragment() instanceof SettingsFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.hisn_title).getVisibility());
    }

    private EditText fill(View form, int id, String text) {
        EditText field = form.findViewById(id);
        field.setText(text);
        return field;
    }

    private Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private HisnActivity openSettings() {
        return openSettingsTab().get();
    }

    /** Opens HisnActivity with an intent of its own, as the app does, and taps the settings tab. */
    private ActivityController<HisnActivity> openSettingsTab() {
        ActivityController<HisnActivity> controller = track(Robolectric.buildActivity(HisnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HisnActivity.class))).setup();
        // The activity's startup work is drained before the tab tap, and drained again after it so
        // the settings fragment is attached.
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) controller.get().findViewById(R.id.bnve)).setSelectedItemId(R.id.main_navigation_setting);
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private String readerHtml() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZakrView.class);
        intent.putExtra("CategoryID", 1);
        intent.putExtra("CatSpecification", Utility.CategoryHisnLang);
        intent.putExtra("CategoryName", "Morning");
        ZakrView reader = track(Robolectric.buildActivity(ZakrView.class, intent)).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = reader.findViewById(R.id.zakrfragment_web);
        // data is the HTML string passed in the last loadDataWithBaseURL call on the reader's
        // WebView.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Records the controller for tearDown and returns it unchanged, so calls can be chained.
     */
    private <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        controllers.add(c);
        return c;
    }
}
