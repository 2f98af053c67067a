/*
 * Drives the home search of HisnActivity under Robolectric. Each test opens the activity in one
 * language with open() and types queries with search(). It then checks the results list and its
 * counter, the toasts, the search history panel and back navigation. Every helper idles the main
 * looper after acting, because the activity's UI updates are posted to it rather than applied at
 * once. Each controller built during a test is collected so that tearDown can shut it down.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    /**
     * Holds every controller built by open(), so tearDown can take each one through pause, stop
     * and destroy and no activity is left resumed after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears the static state shared between tests, then blanks the language code so it does
        // not carry a value over from an earlier test.
        TestSupport.resetStatics();
        Utility.setLangCode("");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void englishSearchShowsResultsWithCountAndListsTheQueryOnceInHistory() {
        HisnActivity home = open("en");
        // The same word is searched twice, differing only in case. The history check further down
        // expects a single row that reads "Dominion", the spelling typed first.
        search(home, "Dominion");
        search(home, "dominion");

        ListView results = home.findViewById(R.id.hisnmuslim_lst_search);
        // While results are shown, the category list is hidden. Both queries yield two matches,
        // and the counter text shows that number.
        assertEquals(View.GONE, home.findViewById(R.id.hisnmuslim_lst_zakr).getVisibility());
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Results: 2", ((TextView) home.findViewById(R.id.txt_search_result_size)).getText().toString());

        // Back from the results does not leave the activity; it brings the category list back.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.hisnmuslim_lst_zakr).getVisibility());

        // Focusing the search field is what opens the history panel. The looper has to run before
        // the visibility changes.
        home.findViewById(R.id.et).requestFocus();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr_search_history).getVisibility());
        ListView history = home.findViewById(R.id.search_history_lst);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("Dominion", ((TextView) history.getAdapter().getView(0, null, history)
                .findViewById(R.id.search_text)).getText().toString());
    }

    @Test
    public void arabicQueryIsStrippedOfTashkeelAndNormalizedAndItsCategoryOpensTheReader() {
        HisnActivity home = open("ar");
        // The query carries diacritics. The test expects them stripped before matching, which
        // leaves one category. The reader then receives the category name without them.
        search(home, "أَذْكَارُ النَّوْمِ");

        ListView results = home.findViewById(R.id.hisnmuslim_lst_search);
        assertEquals(1, results.getAdapter().getCount());
        // The click goes to the row's cat_lnr layout, not to the list row itself. That layout's
        // listener starts ZakrView with the category id, the CatSpecification and the name as
        // extras.
        results.getAdapter().getView(0, null, results).findViewById(R.id.cat_lnr).performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(ZakrView.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("CategoryID", 0));
        assertEquals(Utility.CategoryHisnLang, reader.getStringExtra("CatSpecification"));
        assertEquals("أذكار النوم", reader.getStringExtra("CategoryName"));
    }

    @Test
    public void oneLetterAfterFilteringAndUnmatchedQueriesShowTheirToasts() {
        HisnActivity home = open("ar");
        // One letter plus a diacritic leaves a single letter after filtering. That is too short to
        // search, so only the search_word toast appears and no adapter is ever set on the results
        // list.
        search(home, "بِ");
        assertEquals(home.getString(R.string.search_word), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) home.findViewById(R.id.hisnmuslim_lst_search)).getAdapter());

        // A query that matches nothing gives the no_results toast instead.
        search(home, "zzzz");
        assertEquals(home.getString(R.string.no_results), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuerySearchedInAnotherLanguageIsStillStoredForThisOne() {
        // The query is searched in English and then in Arabic, yet the Arabic history lists it
        // once.
        search(open("en"), "33");
        HisnActivity arabic = open("ar");
        search(arabic, "33");
        arabic.onBackPressed();
        ShadowLooper.idleMainLooper();

        arabic.findViewById(R.id.et).requestFocus();
        ShadowLooper.idleMainLooper();
        ListView history = arabic.findViewById(R.id.search_history_lst);
        assertEquals(1, history.getAdapter().getCount());
    }

    @Test
    public void deletingTheLastHistoryRowClosesItAndBackOnHomeLaterLeavesTheApp() {
        HisnActivity home = open("en");
        search(home, "morning");
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.et).requestFocus();
        ShadowLooper.idleMainLooper();
        ListView history = home.findViewById(R.id.search_history_lst);
        // Deleting the only history row must close the panel and its dim overlay together.
        history.getAdapter().getView(0, null, history).findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.findViewById(R.id.lnr_search_history).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.dimView2).getVisibility());

        BottomNavigationView bar = home.findViewById(R.id.bnve);
        // After a switch to the favourite tab, the first back returns to home and the second back
        // finishes the activity.
        bar.setSelectedItemId(R.id.main_navigation_favourite);
        ShadowLooper.idleMainLooper();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    private HisnActivity open(String lang) {
        // The language is stored before the activity is built, so onCreate reads it during setup.
        ApplicationSetting.getInstance(RuntimeEnvironment.getApplication()).changeSetting("HesnLang", lang);
        // MAIN_HELP at 1 marks the home guide as already shown, so no guide overlay covers the
        // views under test.
        Prefs.putInt("MAIN_HELP", 1);
        ActivityController<HisnActivity> c = Robolectric.buildActivity(HisnActivity.class);
        controllers.add(c);
        HisnActivity home = c.setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static void search(HisnActivity home, String text) {
        EditText et = home.findViewById(R.id.et);
        et.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key. It
        // reaches the editor-action listener the activity set on the field.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }
}
