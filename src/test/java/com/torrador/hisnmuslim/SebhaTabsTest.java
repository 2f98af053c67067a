/*
 * Checks HisnActivity's bottom navigation around the counter tab. The tests count taps, keep the
 * count across tab switches, and follow the back stack kept by FragmentOpenBack. They also cover
 * the first-use guides drawn as TapTargetView overlays. open() seeds MAIN_HELP and SEBHA_HELP: 1
 * hides the guides and 0 shows them. Helpers idle the main looper after each action, because tab
 * and fragment changes are posted.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrador.hisnmuslim.Utility.FragmentOpenBack;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.fragments.AzkaryMainView;
import com.torrador.hisnmuslim.ui.views.fragments.HisnElmuslimFragment;
import com.torrador.hisnmuslim.ui.views.fragments.SebhaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SebhaTabsTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        Utility.setLangCode("");
        // English is stored so that tab titles such as "My Azkar" can be compared as text.
        ApplicationSetting.getInstance(RuntimeEnvironment.getApplication()).changeSetting("HesnLang", "en");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void tapsCountResetClearsAndTheCountSurvivesATabSwitch() {
        HisnActivity home = open(1);
        select(home, R.id.main_navigation_favourite);
        // The counter tab hides the hisn_title header, and the azkary tab shows it again.
        assertEquals(View.GONE, home.findViewById(R.id.hisn_title).getVisibility());
        View sebha = home.findViewById(R.id.rel_sebha);
        // Each tap on rel_sebha adds one, so three taps read "3".
        sebha.performClick();
        sebha.performClick();
        sebha.performClick();
        assertEquals("3", count(home));

        select(home, R.id.main_navigation_azkary);
        assertEquals(View.VISIBLE, home.findViewById(R.id.hisn_title).getVisibility());
        assertEquals("My Azkar", ((TextView) home.findViewById(R.id.customtitle_txt_title)).getText().toString());
        select(home, R.id.main_navigation_favourite);
        assertEquals("3", count(home));

        // Reset clears both the display and the stored SEBHA_NO. The default of -1 would reveal a
        // missing key.
        home.findViewById(R.id.rel_sebha).findViewById(R.id.btn_reset).performClick();
        assertEquals("0", count(home));
        assertEquals(0, Prefs.getInt("SEBHA_NO", -1));
    }

    @Test
    public void backReturnsToTheTabBeforeThenHomeWithTheBarFollowingThenLeavesResettingTheCount() {
        HisnActivity home = open(1);
        BottomNavigationView bar = home.findViewById(R.id.bnve);
        select(home, R.id.main_navigation_azkary);
        select(home, R.id.main_navigation_favourite);
        // One tap leaves the count at 1, so the final check below shows that leaving resets it.
        home.findViewById(R.id.rel_sebha).performClick();

        // The tabs were opened home, then azkary, then favourite. The first back returns to
        // azkary, and the bottom bar selection follows.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.main_navigation_azkary, bar.getSelectedItemId());
        assertTrue(home.getFragmentOpenBack().getCurrentFragment() instanceof AzkaryMainView);

        // The second back reaches home, and its category list is visible again.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.main_navigation_home, bar.getSelectedItemId());
        assertTrue(home.getFragmentOpenBack().getCurrentFragment() instanceof HisnElmuslimFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.hisnmuslim_lst_zakr).getVisibility());

        // The third back finishes the activity and sets SEBHA_NO back to 0.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(0, Prefs.getInt("SEBHA_NO", -1));
    }

    @Test
    public void reopeningATabWithoutRecreatingShowsItsInstanceAndBackReturnsToTheTabBefore() {
        HisnActivity home = open(1);
        select(home, R.id.main_navigation_azkary);
        select(home, R.id.main_navigation_favourite);
        FragmentOpenBack nav = home.getFragmentOpenBack();
        // The stack holds home at 0, azkary at 1 and the counter at 2, so index 1 is the azkary
        // instance.
        Fragment azkary = nav.getFragmentStack().get(1);
        // A new AzkaryMainView is passed with false, yet the instance already on the stack is the
        // one shown.
        nav.showFragment(new AzkaryMainView(), false);
        ShadowLooper.idleMainLooper();
        assertSame(azkary, nav.getCurrentFragment());

        // Back then returns to the counter fragment, the tab shown before azkary was reopened.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(nav.getCurrentFragment() instanceof SebhaFragment);
    }

    @Test
    public void firstUseGuidesShowUntilFinishedAndThenStayHidden() {
        // With 0 stored, the home guide shows three steps and then stores MAIN_HELP as 1. The
        // counter guide shows two steps and then stores SEBHA_HELP as 1.
        HisnActivity home = open(0);
        finishGuide(home, 3);
        assertEquals(1, Prefs.getInt("MAIN_HELP", 0));

        select(home, R.id.main_navigation_favourite);
        finishGuide(home, 2);
        assertEquals(1, Prefs.getInt("SEBHA_HELP", 0));

        select(home, R.id.main_navigation_home);
        // Returning to the counter tab after its guide is finished shows no overlay.
        select(home, R.id.main_navigation_favourite);
        assertEquals(0, guides(home).size());
    }

    private HisnActivity open(int helpShown) {
        Prefs.putInt("MAIN_HELP", helpShown);
        Prefs.putInt("SEBHA_HELP", helpShown);
        ActivityController<HisnActivity> c = Robolectric.buildActivity(HisnActivity.class);
        controllers.add(c);
        HisnActivity home = c.setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static void select(HisnActivity home, int tabId) {
        ((BottomNavigationView) home.findViewById(R.id.bnve)).setSelectedItemId(tabId);
        ShadowLooper.idleMainLooper();
    }

    private static String count(HisnActivity home) {
        return ((TextView) home.findViewById(R.id.txt_count)).getText().toString();
    }

    /** Taps away each step of the guide (the sequence goes on after a cancel). */
    private static void finishGuide(Activity activity, int steps) {
        for (int i = 0; i < steps; i++) {
            List<View> shown = guides(activity);
            assertEquals(1, shown.size());
            // Two seconds of looper time before and after each tap let the guide's animations run,
            // so the next step is attached before it is counted.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            shown.get(0).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals(0, guides(activity).size());
    }

    /**
     * Collects the TapTargetView overlays attached directly to the window's decor view.
     */
    private static List<View> guides(Activity activity) {
        List<View> shown = new ArrayList<>();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) shown.add(decor.getChildAt(i));
        }
        return shown;
    }
}
