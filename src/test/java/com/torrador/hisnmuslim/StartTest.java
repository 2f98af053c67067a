/*
 * Covers first launch and the database copy guard. The first test follows the launch chain by
 * hand, building each activity from the Intent the previous one started: SplashView, then
 * LanguageAcivity, then HisnActivity. Along the way it checks the two listed languages and the
 * three English categories. The second test opens DBHelper on a name with no asset and checks that
 * neither a database file nor a stored version is left behind. Every controller passes through
 * track() so tearDown can destroy it before the shared statics are reset.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torrador.hisnmuslim.db.DBHelper;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.LanguageAcivity;
import com.torrador.hisnmuslim.ui.views.SplashView;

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

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        TestSupport.resetStatics();
    }

    @Test
    public void firstLaunchListsLanguagesAndPickingEnglishOpensItsCategories() {
        SplashView splash = track(Robolectric.buildActivity(SplashView.class)).setup().get();
        // SplashView starts the language screen during setup() itself, so the Intent is there
        // without idling the looper.
        Intent toLanguages = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageAcivity.class.getName(), toLanguages.getComponent().getClassName());
        assertTrue(splash.isFinishing()); // Back on the language screen leaves the app

        LanguageAcivity languages = track(Robolectric.buildActivity(LanguageAcivity.class, toLanguages)).setup().get();
        ListView list = languages.findViewById(R.id.languageview_lst_langs);
        // Two languages are listed; position 1 is the one expected to lead to the English
        // categories.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent toHome = shadowOf(languages).getNextStartedActivity();
        assertEquals(HisnActivity.class.getName(), toHome.getComponent().getClassName());

        // Passes the language screen's Intent on, so HisnActivity receives whatever extras it
        // carries.
        HisnActivity home = track(Robolectric.buildActivity(HisnActivity.class, toHome)).setup().get();
        // Drains the main looper so the category list is filled before its adapter is counted.
        ShadowLooper.idleMainLooper();
        ListView categories = home.findViewById(R.id.hisnmuslim_lst_zakr);
        assertEquals(3, categories.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row for position 0, so the title can be
        // read without laying out the list.
        TextView first = categories.getAdapter().getView(0, null, categories).findViewById(R.id.categoryitem_txt_title);
        assertEquals("Morning and evening remembrance", first.getText().toString().trim());
    }

    @Test
    public void aFailedDatabaseCopyKeepsNoFileNorVersionSoTheNextOpenCopiesAgain() {
        Context ctx = RuntimeEnvironment.getApplication();
        // openDataBase must not throw for a missing asset, since the test goes on after it.
        new DBHelper(ctx, "Missing.db").openDataBase(); // no such asset
        assertFalse(ctx.getDatabasePath("Missing.db").exists());
        // 0 is the default, so it shows no version was stored and the next open will copy the
        // asset again.
        assertEquals(0, ctx.getSharedPreferences("db_version", 0).getInt("db_version", 0));
    }

    /**
     * Registers the controller for tearDown and returns it so calls can be chained.
     */
    private <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> c) {
        controllers.add(c);
        return c;
    }
}
