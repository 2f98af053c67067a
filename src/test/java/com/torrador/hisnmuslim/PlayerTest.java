/*
 * Tests azkar audio with Robolectric's ShadowMediaPlayer. ZakrView starts MediaPlayerService,
 * which plays each zekr its repeat count and then moves on or stops. The service posts action
 * strings on the default EventBus, and the Recorder subscriber collects them. setUp runs
 * AsyncTasks inline, registers 1000 ms fake media for three sound URLs and keeps the newest shadow
 * player in player. play() wires a real service instance in by hand, and idle() advances virtual
 * time so completion callbacks fire. Further tests cover SoundPlayer, SoundPlayerView, the
 * .nomedia marker and the no-network dialog.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.Listener.IPlayerListener;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;
import com.torrador.hisnmuslim.player.SoundPlayer;
import com.torrador.hisnmuslim.services.MediaPlayerService;
import com.torrador.hisnmuslim.ui.customcomponents.SoundPlayerView;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Event strings the service posts on EventBus when it moves to the next zekr or stops. Tests
     * compare Recorder's list against these.
     */
    private static final String NEXT = "com.valdioveliu.valdio.audioplayer.ACTION_NEXT";
    private static final String STOP = "com.valdioveliu.valdio.audioplayer.ACTION_STOP";

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Every String event seen by Recorder, in posting order. The SoundPlayerView test also writes
     * "complete" here from its listener.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Saved so tearDown can restore the path after the SoundPlayerView test points it at the app's
     * files folder.
     */
    private final String dbPath = Utility.InternalDBPath;
    private Application app;
    private ShadowMediaPlayer player;
    private ServiceController<MediaPlayerService> service;

    public class Recorder {
        @Subscribe
        public void on(String event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        ApplicationSetting.getInstance(app).changeSetting("HesnLang", "en");
        Prefs.putBoolean(Utility.IS_FIRST_USE, false);
        Utility.setLangCode("en");
        setNetwork(true);
        // The reader loads its azkar in an AsyncTask; run it inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The create listener swaps in each new shadow as a MediaPlayer is built, so assertions
        // read the player made most recently.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        // MediaInfo(1000, 0) gives each sound a 1000 ms duration and no preparation delay. A zekr
        // that repeats three times therefore ends 3000 ms after it starts.
        for (String sound : new String[]{"002.mp3", "003.mp3", "004.mp3"})
            ShadowMediaPlayer.addMediaInfo(sound(sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        ShadowMediaPlayer.resetStaticState();
        Utility.InternalDBPath = dbPath;
        // The next test's Application installs the default EventBus before @Before runs.
        TestSupport.resetStatics();
    }

    @Test
    public void playsZekrRepeatTimesThenNextOfCategoryThenStops() throws Exception {
        // Category 2 opens on zekr 3 (repeat 3, item 4 of the list); zekr 4 follows it.
        ZakrView view = openCategory(2);
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        // The start intent names the zekr on screen and its repeat count, both 3 here.
        Intent started = play(view);
        assertEquals(3, started.getIntExtra("zekr_id", 0));
        assertEquals(3, started.getIntExtra("repeatCount", 0));
        assertEquals(View.VISIBLE, currentPage(view).findViewById(R.id.sound_btn_stop).getVisibility());
        assertEquals(sound("003.mp3"), player.getDataSource());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playback posts exactly one notification, and its channel has no sound, so playing does
        // not chime.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertNull(notifications.getNotificationChannel("PLAYER_CHANNEL_ID").getSound());

        // Tracing the timing: three repeats of 1000 ms end at 3000 ms. At 2500 ms nothing has been
        // posted. After 3500 ms NEXT has been posted, the pager has moved from item 4 to item 5,
        // and 004.mp3 is loaded.
        idle(2500);
        assertTrue(events.isEmpty());
        idle(1000);
        assertEquals(List.of(NEXT), events);
        assertEquals(5, pager.getCurrentItem());
        assertEquals(sound("004.mp3"), player.getDataSource());

        // One more second ends zekr 4. With nothing after it in the category, the service posts
        // STOP, stops itself, and the page shows play again.
        idle(1000);
        assertEquals(List.of(NEXT, STOP), events);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(View.VISIBLE, currentPage(view).findViewById(R.id.sound_btn_play).getVisibility());
        // The player is released (END) and the notification removed only when the service is
        // destroyed.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void favouritesPlayInTheirOrderUntilTheStopButton() throws Exception {
        // Zekr 2 ends its category, but zekr 3 follows it in the favourites.
        new ZekrFavourit(app).AddFavourite(2, "en", 2);
        new ZekrFavourit(app).AddFavourite(3, "en", 2);
        Intent intent = new Intent(app, ZakrView.class);
        // Opens the favourites list at its first entry rather than at a category.
        intent.putExtra("CatSpecification", Utility.CategoryFavorite);
        intent.putExtra("SelectedIndex", 0);
        ZakrView view = open(intent);
        // ISFAV tells the service to follow the favourites order instead of the category order.
        assertTrue(play(view).getBooleanExtra("ISFAV", false));
        assertEquals(sound("002.mp3"), player.getDataSource());

        // By 3500 ms zekr 2 has ended. The service moves on to zekr 3 from the favourites instead
        // of stopping at the end of zekr 2's category.
        idle(3500);
        assertEquals(List.of(NEXT), events);
        assertEquals(sound("003.mp3"), player.getDataSource());
        // The stop button stops the service even though a next favourite would remain.
        currentPage(view).findViewById(R.id.sound_btn_stop).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(View.VISIBLE, currentPage(view).findViewById(R.id.sound_btn_play).getVisibility());
    }

    @Test
    public void theNoMediaMarkerGoesIntoTheSoundFolder() {
        // Creates the sound folder first, so the test checks only that the marker file lands
        // inside it.
        new File(Utility.Sdcard_path).mkdirs();
        Utility.CreatNoMediaFile();
        assertTrue(new File(Utility.Sdcard_path, ".nomedia").exists());
    }

    @Test
    public void withoutNetworkAsksAndStartsNothing() throws Exception {
        // Wi-Fi is turned off before the reader opens, so the play tap sees no connection.
        setNetwork(false);
        ZakrView view = openCategory(2);
        View page = currentPage(view);
        page.findViewById(R.id.sound_btn_play).performClick();
        ShadowLooper.idleMainLooper();

        // No service start is recorded. Instead a dialog titled no_internet is showing, and the
        // play button stays visible.
        assertNull(shadowOf(app).getNextStartedService());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_internet), ((TextView) dialog.findViewById(R.id.askdialog_txt_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sound_btn_play).getVisibility());
    }

    @Test
    public void soundPlayerReleasesOnStopWhilePausedAndOnBadFile() {
        SoundPlayer sound = new SoundPlayer(app);
        // Streams 002.mp3 and stops 300 ms into its 1000 ms. Stopping while paused still takes the
        // player to END.
        sound.playOrStreamAudio(Utility.AzkarSoundsURL + "002.mp3");
        idle(300);
        sound.pauseAudio();
        sound.stopAudio();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        // addException makes setting this data source throw IOException, and SoundPlayer must end
        // with no player held.
        ShadowMediaPlayer.addException(sound("missing.mp3"), new IOException());
        sound.playOrStreamAudio(Utility.AzkarSoundsURL + "missing.mp3");
        assertTrue(sound.isNull());
    }

    @Test
    public void soundPlayerViewIgnoresEarlyPlayThenPlaysLocalZekrItsRepeats() throws Exception {
        SoundPlayerView view = new SoundPlayerView(app);
        // A tap before any listener or zekr is set must be ignored without failing.
        view.findViewById(R.id.player_btn_play).performClick();
        view.setListener(new IPlayerListener() {
            public void onPlayClicked() {
            }

            public void onRepeatNetakClicked() {
            }

            public void onCompleteZekr() {
                events.add("complete");
            }
        });
        // Points InternalDBPath at the files folder and creates 002.mp3 there. Media info is
        // registered for that local path rather than the URL, so playback uses the file.
        Utility.InternalDBPath = app.getFilesDir() + "/";
        new File(Utility.InternalDBPath + "002.mp3").createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Utility.InternalDBPath + "002.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Zekr zekr = new Zekr();
        zekr.SoundUrl = "002.mp3";
        zekr.RepeatNum = 2;
        view.playZekr(zekr);
        // Two repeats of 1000 ms end at 2000 ms. So there is no completion at 1500 ms and exactly
        // one by 2500 ms.
        idle(1500);
        assertTrue(events.isEmpty());
        idle(1000);
        assertEquals(List.of("complete"), events);
    }

    private static DataSource sound(String file) {
        return DataSource.toDataSource(Utility.AzkarSoundsURL + file);
    }

    /** Taps play on the current page and runs the service it starts and binds. */
    private Intent play(ZakrView view) {
        // create() runs only onCreate; the start intent is delivered later through startCommand.
        service = Robolectric.buildService(MediaPlayerService.class).create();
        // Any bindService call for MediaPlayerService now receives the binder of this same service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                service.get().onBind(null));
        currentPage(view).findViewById(R.id.sound_btn_play).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric only records started services, so the intent the tap produced is fetched
        // here and delivered below by hand.
        Intent started = shadowOf(app).getNextStartedService();
        // The recorder is registered before startCommand so every event from playback reaches the
        // events list.
        EventBus.getDefault().register(new Recorder());
        service.withIntent(started).startCommand(0, 1);
        return started;
    }

    private void idle(long ms) {
        // idleFor moves the paused looper's clock forward by the span and runs every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Wi-Fi on or off and no mobile data; InternertChecker also reads the type name. */
    private void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The two booleans passed as connected set the Wi-Fi entry's availability and connection
        // state.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected, connected);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Removing the mobile entry leaves Wi-Fi as the only network the checker can find.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    private ZakrView openCategory(int categoryId) throws Exception {
        Intent intent = new Intent(app, ZakrView.class);
        intent.putExtra("CategoryID", categoryId);
        intent.putExtra("CatSpecification", Utility.CategoryHisnLang);
        intent.putExtra("CategoryName", "Remembrance before sleeping");
        return open(intent);
    }

    private ZakrView open(Intent intent) throws Exception {
        ActivityController<ZakrView> c = Robolectric.buildActivity(ZakrView.class, intent);
        controllers.add(c);
        ZakrView view = c.setup().get();
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        ShadowLooper.idleMainLooper();
        return view;
    }

    private View currentPage(ZakrView view) {
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        // Asks the adapter for the fragment at the current pager item and returns its root view,
        // where the sound buttons live.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
