/*
 * Robolectric tests that drive the real screens: the home activity, its Azkary and favourites
 * tabs, and the ZakrView reader. openAzkaryTab builds HisnActivity and switches the bottom
 * navigation. child then finds the tab fragments among the child fragments of the fragment in
 * hisn_container. Readers are opened on a Hisn category and their favourite button is tapped to
 * build the favourites list. The helpers add, rowMenu and rowText wrap the add dialog, a row's
 * popup menu and a row's label, so each test reads as a user flow. Setup marks both guides as done
 * so their overlays do not cover the views; only the guide test clears that flag. Every built
 * activity goes through track and is destroyed after the test.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.ZakrView;
import com.torrador.hisnmuslim.ui.views.fragments.AzkaryFragment;
import com.torrador.hisnmuslim.ui.views.fragments.FavoriteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Favourites and the user's own azkar (the Azkary tab). */
@RunWith(RobolectricTestRunner.class)
public class AzkaryTest {

    /**
     * Every activity built through track, destroyed in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by openAzkaryTab. child, title, getString and color all read it, so openAzkaryTab must
     * run before any of them.
     */
    private HisnActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        ApplicationSetting.getInstance(RuntimeEnvironment.getApplication()).changeSetting("HesnLang", "en");
        // A value of 1 marks a guide as finished, the same value the guide test expects once its
        // steps are done.
        Prefs.putInt("MAIN_HELP", 1);
        Prefs.putInt("AZKARY_HELP", 1);
        Prefs.putBoolean(Utility.IS_FIRST_USE, false);
        Utility.setLangCode("en");
        // The reader loads its azkar in an AsyncTask; this runs it inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        TestSupport.resetStatics();
    }

    @Test
    public void addEditDeleteOwnAzkarAndListAFavourite() {
        // Marks the first zekr of category 2 as a favourite; the icon switches to on at once.
        ImageButton favourite = openReader(2).findViewById(R.id.btn_favoriate);
        favourite.performClick();
        assertEquals(R.drawable.ic_favourite_on, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        openAzkaryTab();
        assertEquals(getString(R.string.azkary), title());
        View mine = child(AzkaryFragment.class).getView();
        // With no azkar of the user's own yet, the empty-list picture is visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lnr_azkary_pic).getVisibility());
        // The chip chosen before adding sets the repeat count. txt_num33 gives 33, as checked
        // after the delete below.
        add(mine, "Glory be to Allah", R.id.txt_num3);
        add(mine, "Praise be to Allah", R.id.txt_num33);
        assertEquals(2, list(mine).getAdapter().getCount());

        // Opens the edit dialog for the second row. Its chip for 33 is shown in white as the
        // current choice.
        Dialog edit = rowMenu(mine, 1, R.id.popupdeleteedit_txt_edit);
        EditText text = edit.findViewById(R.id.azkary_text);
        assertEquals("Praise be to Allah", text.getText().toString());
        assertEquals(color(R.color.white), ((TextView) edit.findViewById(R.id.txt_num33)).getCurrentTextColor());
        text.setText("Praise be to Allah always");
        edit.findViewById(R.id.addgroup_btn_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Praise be to Allah always", rowText(mine, 1));

        // Deleting row 0 leaves the edited zekr, which still counts 33.
        rowMenu(mine, 0, R.id.popupdeleteedit_txt_delete);
        assertEquals(1, list(mine).getAdapter().getCount());
        assertEquals("Praise be to Allah always", rowText(mine, 0));
        assertEquals(33, new Azkary().getAzkaryinAzkar(home).get(0).getRepeatNum());

        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertEquals(getString(R.string.favourite), title());
        ListView favourites = list(child(FavoriteFragment.class).getView());
        // The one favourite is the zekr marked in category 2 at the start.
        assertEquals(1, favourites.getAdapter().getCount());
        View row = favourites.getAdapter().getView(0, null, favourites);
        assertEquals("In Your name, O Allah, I die and I live",
                ((TextView) row.findViewById(R.id.favitem_txt_title)).getText().toString());
    }

    @Test
    public void emptyTextIsRefusedAndSavesNothing() {
        openAzkaryTab();
        View mine = child(AzkaryFragment.class).getView();
        mine.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.azkary_text)).setText("   ");
        dialog.findViewById(R.id.addgroup_btn_add).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(getString(R.string.enter_azkary), ShadowToast.getTextOfLatestToast());
        // The dialog stays open so the user can type again.
        assertTrue(dialog.isShowing());
        assertTrue(new Azkary().getAzkaryinAzkar(home).isEmpty());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lnr_azkary_pic).getVisibility());
    }

    @Test
    public void theChosenRepeatIsWhatTheCounterCountsTo() {
        openAzkaryTab();
        View mine = child(AzkaryFragment.class).getView();
        // The first zekr repeats 3 times and the second once. Tapping row 0 opens the reader on
        // item 0.
        add(mine, "Glory be to Allah", R.id.txt_num3);
        add(mine, "Praise be to Allah", R.id.txt_num1);
        shadowOf(list(mine)).performItemClick(0);
        Intent toReader = shadowOf(home).getNextStartedActivity();
        assertEquals(Utility.CategoryAzkary, toReader.getStringExtra("CatSpecification"));

        ZakrView reader = track(Robolectric.buildActivity(ZakrView.class, toReader)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = reader.findViewById(R.id.zakrview_pager);
        assertEquals(0, pager.getCurrentItem());
        View counter = pageView(reader).findViewById(R.id.zakrview_btn_counter);
        // Before each of the three taps the pager is still on item 0; after the third it has moved
        // to item 1.
        for (int tap = 1; tap <= 3; tap++) {
            assertEquals(0, pager.getCurrentItem());
            counter.performClick();
            // Runs work posted up to 200 ms ahead after each tap.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void favouriteButtonTogglesAndADeletedFavouriteIsAskedFirst() {
        // Category 1's zekr is favourited, then shows as on when the reader reopens. It is turned
        // off and on again, and category 3's zekr is added, giving two favourites.
        ImageButton favourite = openReader(1).findViewById(R.id.btn_favoriate);
        favourite.performClick();
        ImageButton reopened = openReader(1).findViewById(R.id.btn_favoriate);
        assertEquals(R.drawable.ic_favourite_on, shadowOf(reopened.getDrawable()).getCreatedFromResId());
        reopened.performClick();
        assertEquals(R.drawable.ic_favourite_off, shadowOf(reopened.getDrawable()).getCreatedFromResId());
        reopened.performClick();
        openReader(3).findViewById(R.id.btn_favoriate).performClick();

        openAzkaryTab();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        View favourites = child(FavoriteFragment.class).getView();
        shadowOf(list(favourites)).performItemClick(1);
        Intent toReader = shadowOf(home).getNextStartedActivity();
        assertEquals(Utility.CategoryFavorite, toReader.getStringExtra("CatSpecification"));
        // The reader opens on item 1, the position of the row tapped in the favourites list.
        ViewPager pager = track(Robolectric.buildActivity(ZakrView.class, toReader)).setup().get()
                .findViewById(R.id.zakrview_pager);
        assertEquals(1, pager.getCurrentItem());

        ListView lst = list(favourites);
        // The same row view is clicked twice: first refused with the negative button, then
        // confirmed with the positive one.
        View delete = lst.getAdapter().getView(0, null, lst).findViewById(R.id.delete_fav);
        delete.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(getString(R.string.delete_fav), shadowOf(ask).getMessage().toString());
        assertEquals(getString(R.string.not_agree), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Refusing keeps both favourites.
        assertEquals(2, list(favourites).getAdapter().getCount());
        delete.performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(getString(R.string.agree), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(favourites).getAdapter().getCount());
    }

    @Test
    public void aFavouriteSwappedForAnotherInTheReaderIsListedOnReturn() {
        openReader(1).findViewById(R.id.btn_favoriate).performClick();
        openAzkaryTab();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        openReader(1).findViewById(R.id.btn_favoriate).performClick();
        openReader(2).findViewById(R.id.btn_favoriate).performClick();
        // Index 1 is the home activity, since the first reader was tracked at index 0. Pausing and
        // resuming it stands in for returning to it.
        controllers.get(1).pause().resume(); // back on the list
        ShadowLooper.idleMainLooper();
        ListView favourites = list(child(FavoriteFragment.class).getView());
        View row = favourites.getAdapter().getView(0, null, favourites);
        // The list now shows category 2's zekr in place of the removed one.
        assertEquals("In Your name, O Allah, I die and I live",
                ((TextView) row.findViewById(R.id.favitem_txt_title)).getText().toString());
    }

    @Test
    public void theAzkaryGuideShowsOnlyUntilItIsFinished() {
        // Clears the done flag so the Azkary guide shows.
        Prefs.putInt("AZKARY_HELP", 0);
        openAzkaryTab();
        // The guide has two steps. Each is a TapTargetView dismissed by a click, with 1 second
        // idled so its animation can finish.
        for (int step = 0; step < 2; step++) {
            TapTargetView guide = guide();
            assertNotNull(guide);
            guide.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(1, Prefs.getInt("AZKARY_HELP", 0));
        // Finishing the guide stores 1 and hides fab_temp.
        assertEquals(View.GONE, home.findViewById(R.id.fab_temp).getVisibility());

        ((BottomNavigationView) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.main_navigation_home);
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.main_navigation_azkary);
        ShadowLooper.idleMainLooper();
        assertNull(guide());
    }

    private void openAzkaryTab() {
        // Builds a new home activity each call and replaces home.
        home = track(Robolectric.buildActivity(HisnActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.main_navigation_azkary);
        ShadowLooper.idleMainLooper();
    }

    private ZakrView openReader(int categoryId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZakrView.class);
        Bundle extras = new Bundle();
        // The extras go through a Bundle. CategoryName is only a label.
        extras.putInt("CategoryID", categoryId);
        extras.putString("CatSpecification", Utility.CategoryHisnLang);
        extras.putString("CategoryName", "Category");
        open.putExtras(extras);
        ZakrView reader = track(Robolectric.buildActivity(ZakrView.class, open)).setup().get();
        ShadowLooper.idleMainLooper();
        return reader;
    }

    private void add(View mine, String text, int chip) {
        mine.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.azkary_text)).setText(text);
        // The chip must be clicked before add so the repeat count is chosen first.
        dialog.findViewById(chip).performClick();
        dialog.findViewById(R.id.addgroup_btn_add).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Dialog rowMenu(View mine, int row, int item) {
        ListView lst = list(mine);
        // Builds the row from the adapter, taps its menu button, then clicks the wanted item in
        // the popup window that opens. The latest dialog is returned; for delete, the caller
        // ignores it.
        lst.getAdapter().getView(row, null, lst).findViewById(R.id.groupitem_btn_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private String rowText(View mine, int row) {
        ListView lst = list(mine);
        // Builds a fresh row view from the adapter, so no layout pass is needed.
        return ((TextView) lst.getAdapter().getView(row, null, lst).findViewById(R.id.groupitem_txt_name)).getText().toString();
    }

    private ListView list(View root) {
        return root.findViewById(R.id.lstviewshared_lst);
    }

    private <F extends Fragment> F child(Class<F> type) {
        Fragment main = home.getSupportFragmentManager().findFragmentById(R.id.hisn_container);
        // Tab fragments live in the child fragment manager of the fragment shown in
        // hisn_container. If none matches, an AssertionError is thrown.
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    private View pageView(ZakrView reader) {
        // The pager may create neighbouring pages too, so the page is picked by its visible hint
        // and by having a counter button.
        for (Fragment f : reader.getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.zakrview_btn_counter) != null)
                return f.getView();
        throw new AssertionError("no zekr page shown");
    }

    private TapTargetView guide() {
        // Guide overlays are added straight to the window's decor view; null is returned when none
        // is there.
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof TapTargetView) return (TapTargetView) decor.getChildAt(i);
        return null;
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.customtitle_txt_title)).getText().toString();
    }

    private String getString(int id) {
        return home.getString(id);
    }

    private int color(int id) {
        return home.getResources().getColor(id);
    }

    /**
     * Returns the controller so calls can be chained, and records it for tearDown.
     */
    private <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> c) {
        controllers.add(c);
        return c;
    }
}
