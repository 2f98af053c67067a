/*
 * Drives the reader's share dialog under Robolectric. Each test opens ZakrView on category 1 in
 * English, taps its share button and inspects the Dialog that ShadowDialog reports as latest.
 * sent() unwraps the chooser Intent the dialog starts, so the ACTION_SEND payload can be checked
 * as plain text or as a PNG served by FileProvider from the reader's external cache dir. setUp
 * writes every setting before openReader so the reader is built with them. The static state shared
 * across tests (EventBus, ApplicationSetting, FileProvider roots, ShareView.SHARE_TYPE) is reset
 * around each test so one test's mode or roots cannot leak into the next.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.ui.dialogs.ShareView;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Sharing a zekr as text or as an image. */
@RunWith(RobolectricTestRunner.class)
public class ShareViewTest {

    /**
     * Expected text of the first zekr of category 1 in English. The dialog's text view and the
     * EXTRA_TEXT of a text share must both equal it exactly.
     */
    private static final String ZEKR_1 = "We have entered the morning and the whole dominion belongs to Allah, and all praise"
            + " is for Allah. There is no god but Allah alone, without partner; His is the dominion and His is the praise,"
            + " and He has power over all things";

    /**
     * Every activity built here, so tearDown can take each one through pause, stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The ZakrView whose share button opens the dialog. Its shadow records the started chooser,
     * and its external cache dir holds the shared image.
     */
    private ZakrView reader;

    @Before
    public void setUp() throws Exception {
        // Runs before anything touches settings, so the previous test's EventBus and
        // ApplicationSetting singletons are gone.
        TestSupport.resetStatics();
        // The language must be stored before the reader is built, since the expected title and
        // zekr text are English.
        ApplicationSetting.getInstance(RuntimeEnvironment.getApplication()).changeSetting("HesnLang", "en");
        Prefs.putBoolean(Utility.IS_FIRST_USE, false);
        // Marks the share guide as done so no guide holds the dialog; the guide test sets it back
        // to 0 itself.
        Prefs.putInt("SHARE_HELP", 1);
        Utility.setLangCode("en");
        // SHARE_TYPE is static and outlives a test, so it is forced here. With 1 the first share
        // goes out as text/plain, as the first test expects.
        ShareView.SHARE_TYPE = 1;
        // Drops FileProvider's cached roots, which still point at the previous test's cache dir.
        clearFileProviderRoots();
        // Makes any AsyncTask that the reader or dialog starts finish on the calling thread before
        // control returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        reader = openReader();
    }

    @After
    public void tearDown() throws Exception {
        // Ends each tracked activity's lifecycle before the statics are reset again.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        TestSupport.resetStatics();
        clearFileProviderRoots();
    }

    @Test
    public void sharesTheZekrAsPlainTextAndAsAPngImage() throws Exception {
        Dialog dialog = openShare();
        assertEquals(ZEKR_1, ((TextView) dialog.findViewById(R.id.share_text)).getText().toString());
        assertEquals("Morning and evening remembrance", ((TextView) dialog.findViewById(R.id.share_title)).getText().toString());

        dialog.findViewById(R.id.btn_share).performClick();
        Intent send = sent();
        assertEquals("text/plain", send.getType());
        assertEquals(ZEKR_1, send.getStringExtra(Intent.EXTRA_TEXT));

        dialog.findViewById(R.id.btn_share_image).performClick();
        dialog.findViewById(R.id.btn_share).performClick();
        send = sent();
        assertEquals("image/png", send.getType());
        // Without the read grant, the receiving app could not open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority must match the FileProvider the app declares, or the Uri could not be
        // resolved.
        assertEquals("com.torrador.hisnmuslim.my.package.name.provider", uri.getAuthority());
        // The query goes through FileProvider. A positive SIZE column shows that the image file
        // exists and is not empty when the Intent is sent.
        try (Cursor row = reader.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getLong(row.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
        // Takes the last path segment as the file name inside the external cache dir, which
        // assumes the provider root maps straight onto that dir.
        byte[] head = Files.readAllBytes(new File(reader.getExternalCacheDir(), uri.getLastPathSegment()).toPath());
        // Bytes 1 to 3 of every PNG signature spell PNG; byte 0 is a non-ASCII marker.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
    }

    @Test
    public void theModeButtonsShowTheModeThatIsSentAlsoWhenOpenedAgain() {
        Dialog dialog = openShare();
        dialog.findViewById(R.id.btn_share_image).performClick();
        assertImageMode(dialog, true);
        dialog.findViewById(R.id.btn_share_text).performClick();
        assertImageMode(dialog, false);

        dialog.findViewById(R.id.btn_share_image).performClick();
        Dialog again = openShare();
        assertImageMode(again, true);
        again.findViewById(R.id.btn_share).performClick();
        assertEquals("image/png", sent().getType());
    }

    @Test
    public void theGuideHoldsTheDialogOnceUntilItIsFinished() {
        Prefs.putInt("SHARE_HELP", 0);
        Dialog dialog = openShare();
        assertFalse(shadowOf(dialog).isCancelable());
        // 600 ms lets the delayed guide appear before the top window is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        for (int step = 0; step < 3; step++) {
            View guide = topWindow(dialog);
            assertTrue(guide instanceof TapTargetView);
            guide.performClick();
            // Gives the next guide step time to be added before the loop reads the top window
            // again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(1, Prefs.getInt("SHARE_HELP", 0));
        assertTrue(shadowOf(dialog).isCancelable());

        Dialog again = openShare();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(again).isCancelable());
        assertFalse(topWindow(again) instanceof TapTargetView);
    }

    /** FileProvider keeps each authority's roots in a static map; every test has its own cache dir. */
    private static void clearFileProviderRoots() throws Exception {
        // The field is private, so it is reached by reflection. If FileProvider has no field of
        // this name, getDeclaredField throws NoSuchFieldException and setUp fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * In image mode the picture icon is on, the text icon off, and orange_dark underlines the
     * image button while line_separator underlines the text button. Text mode is the exact mirror.
     */
    private void assertImageMode(Dialog dialog, boolean image) {
        assertEquals(image ? R.drawable.ic_picshare_on : R.drawable.ic_picshare_off, icon(dialog, R.id.img_share_image));
        assertEquals(image ? R.drawable.ic_textshare_off : R.drawable.ic_textshare_on, icon(dialog, R.id.img_share_text));
        int chosen = reader.getResources().getColor(R.color.orange_dark);
        int other = reader.getResources().getColor(R.color.line_separator);
        assertEquals(image ? chosen : other, underline(dialog, R.id.view_share_image));
        assertEquals(image ? other : chosen, underline(dialog, R.id.view_share_text));
    }

    private int icon(Dialog dialog, int id) {
        // Uses the resource id recorded by Robolectric's drawable shadow, so icons are compared by
        // id rather than by pixels.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int underline(Dialog dialog, int id) {
        // Assumes the underline view's background is a plain ColorDrawable; any other background
        // would throw ClassCastException.
        return ((ColorDrawable) dialog.findViewById(id).getBackground()).getColor();
    }

    private Intent sent() {
        // Pops the next started activity, so each call consumes one start and two shares need two
        // calls. The share Intent is wrapped in ACTION_CHOOSER, with the ACTION_SEND Intent held
        // in EXTRA_INTENT.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private View topWindow(Dialog dialog) {
        ShadowWindowManagerImpl windows = Shadow.extract(dialog.getContext().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        // Takes the last view the window manager shadow holds as the topmost window, which during
        // the guide is expected to be the TapTargetView.
        return views.get(views.size() - 1);
    }

    private Dialog openShare() {
        // Taps the reader's own share button, then drains the main looper so the dialog is shown
        // before the latest one is fetched. A second call returns whichever dialog was shown last.
        reader.findViewById(R.id.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private ZakrView openReader() {
        // Starts ZakrView with the extras it reads: category id 1, the CategoryHisnLang
        // specification, and a name that matches the title the dialog is expected to show.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZakrView.class);
        Bundle extras = new Bundle();
        extras.putInt("CategoryID", 1);
        extras.putString("CatSpecification", Utility.CategoryHisnLang);
        extras.putString("CategoryName", "Morning and evening remembrance");
        open.putExtras(extras);
        // setup() runs create, start, resume and visible. The controller is kept so tearDown can
        // destroy it.
        ActivityController<ZakrView> c = Robolectric.buildActivity(ZakrView.class, open).setup();
        controllers.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }
}
