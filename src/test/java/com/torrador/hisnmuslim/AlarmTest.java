/*
 * Robolectric tests for the daily reminder that the reader screen (ZakrView) sets on a single
 * zekr. A test taps the alarm button and picks a time in the dialog. It then checks the toast, the
 * button icon and the AlarmManager entry. It fires the alarm's PendingIntent, reads the resulting
 * notification and opens that notification's intent to see which pager item the reader lands on.
 * Cancelling, either through the dialog or by a second tap, must leave no scheduled alarm and no
 * stored one. Every activity goes through open, which keeps its controller for tearDown and idles
 * the main looper so the pager has settled before a test reads it.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TimePicker;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.AlarmNew;
import com.torrador.hisnmuslim.data.ZekrFavourit;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Each activity built by open, in order, so tearDown can take every one of them through its
     * lifecycle.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Clears static singletons so state left by an earlier test cannot leak in.
        TestSupport.resetStatics();
        context = RuntimeEnvironment.getApplication();
        // The stored language and Utility's code are both set to "en", and the first-use flag is
        // cleared so the app does not take its first-run path.
        ApplicationSetting.getInstance(context).changeSetting("HesnLang", "en");
        Prefs.putBoolean(Utility.IS_FIRST_USE, false);
        Utility.setLangCode("en");
        // The reader loads its azkar in an AsyncTask; run it inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        // pause, stop, destroy follows the real lifecycle order.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        // The next test's Application installs the default EventBus before @Before runs.
        TestSupport.resetStatics();
    }

    @Test
    public void reminderIsScheduledNotifiesAndCancels() throws Exception {
        // Category 2 opens on its first zekr, id 3, which is item 4 of the whole list.
        ZakrView view = openCategory(2);
        ImageButton alarmButton = view.findViewById(R.id.btn_alarm);
        alarmButton.performClick();
        // Lets the click's posted work run so the reminder dialog exists before it is looked up.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.time_picker);
        picker.setHour(7);
        picker.setMinute(30);
        dialog.findViewById(R.id.save_alarm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(context.getString(R.string.alarm_set), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_alarm_on, shadowOf(alarmButton.getDrawable()).getCreatedFromResId());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger must be in the future. If 07:30 has already passed today, the only way to
        // pass is for the alarm to be set for tomorrow; at 09:00, for example, it fires the next
        // day at 07:30.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // The alarm fires, as in a fresh process with no table names set; its broadcast reaches
        // the receiver named in the manifest.
        Utility.setLangCode("");
        // Sends the PendingIntent directly instead of moving the clock forward.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("In Your name, O Allah, I die and I live",
                shadowOf(notifications.get(0)).getContentText().toString());
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(4, pager(open(tap)).getCurrentItem());

        // A second tap on the same button cancels the reminder.
        alarmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_alarm_off, shadowOf(alarmButton.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
        // After cancelling, the lookup for zekr 3 reports id 0, the same as in the cancel test
        // where no alarm was ever saved.
        assertEquals(0, new AlarmNew(context).getAlarmWithID(3).getId());
    }

    @Test
    public void cancelClosesTheReminderDialogAndSetsNoAlarm() throws Exception {
        ZakrView view = openCategory(2);
        ImageButton alarmButton = view.findViewById(R.id.btn_alarm);
        alarmButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_alarm).performClick();
        ShadowLooper.idleMainLooper();

        // Cancel must close the dialog and store nothing.
        assertFalse(dialog.isShowing());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
        assertEquals(0, new AlarmNew(context).getAlarmWithID(3).getId());
        assertEquals(R.drawable.ic_alarm_off, shadowOf(alarmButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reminderSetFromFavouritesOpensItsZekrInTheHisnList() throws Exception {
        // Favourites hold zekrs 1 and 4. SelectedIndex 1 opens the reader on the second of them.
        new ZekrFavourit(context).AddFavourite(1, "en", 2);
        new ZekrFavourit(context).AddFavourite(4, "en", 2);
        Intent intent = new Intent(context, ZakrView.class);
        intent.putExtra("CatSpecification", Utility.CategoryFavorite);
        intent.putExtra("SelectedIndex", 1);
        ZakrView view = open(intent);
        view.findViewById(R.id.btn_alarm).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saves with the picker's default time, since only where the notification leads is
        // checked.
        dialog.findViewById(R.id.save_alarm).performClick();
        ShadowLooper.idleMainLooper();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires whichever alarm is next, which is the one just saved.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notificationManager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Zekr 4 is second in the favourites but item 5 of the whole list.
        assertEquals(5, pager(open(tap)).getCurrentItem());
    }

    /**
     * Opens the reader on one Hisn category. CategoryName is only the title text.
     */
    private ZakrView openCategory(int categoryId) throws Exception {
        Intent intent = new Intent(context, ZakrView.class);
        intent.putExtra("CategoryID", categoryId);
        intent.putExtra("CatSpecification", Utility.CategoryHisnLang);
        intent.putExtra("CategoryName", "Remembrance before sleeping");
        return open(intent);
    }

    private ZakrView open(Intent intent) throws Exception {
        ActivityController<ZakrView> c = Robolectric.buildActivity(ZakrView.class, intent);
        controllers.add(c);
        // setup runs create, start and resume. The controller is recorded first so tearDown still
        // reaches it.
        ZakrView view = c.setup().get();
        pager(view);
        return view;
    }

    /**
     * Idles the main looper before returning so posted page changes have run and getCurrentItem
     * reads the settled page.
     */
    private ViewPager pager(ZakrView view) throws Exception {
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        ShadowLooper.idleMainLooper();
        return pager;
    }
}
