package com.torrador.hisnmuslim.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import java.util.ArrayList;

/**
 * Target of the daily alarms set by AlarmNew: posts a notification with the zekr's text, and a
 * tap opens ZakrView on that zekr's position in the full Hisn list.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String ALARM_CHANNEL_ID = "ALARM_CHANNEL_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 0 when the extra is absent.
        int zekrID = intent.getIntExtra("zekr_id", 0);

        String lang = ApplicationSetting.getInstance(context).getSetting("HesnLang");
        if (lang == null)
            lang = "ar";
        // The process may have just started, so the table names are built for the stored language.
        Utility.setLangCode(lang);

        Zekr zekr = new Zekr().getAzkarByID(context, zekrID);
        String title = context.getString(R.string.app_name);
        // Markup is removed from the plain text and surrounding whitespace trimmed before the text
        // is shown.
        String text = Html.fromHtml(AzkarParser.pureHaidth(zekr.getZekrText())).toString().trim();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel has to exist before notify on Android 8 and later.
        Utility.createNotificationChannel(notificationManager, title, ALARM_CHANNEL_ID, title);

        // With no CategoryID, ZakrView opens the Hisn list at SelectedIndex. The position saved
        // with the alarm belongs to the list it was set from (favourites differ), so the zekr is
        // found in the Hisn list, where each category takes one slot before its azkar.
        int position = 0;
        for (int catID : new Category().getAllCategoriesIdsSorted(context)) {
            ArrayList<Integer> ids = zekr.getAllAzkarIDSByCatID(context, catID);
            if (ids.contains(zekrID)) {
                // Example: category A holds 3 azkar and B holds 2. For B's second zekr, A adds 3 +
                // 1 = 4, then B adds 1 + 1, giving slot 6.
                position += ids.indexOf(zekrID) + 1;
                break;
            }
            // If the zekr is in no category, position ends at the total number of slots.
            position += ids.size() + 1;
        }
        Intent zekrIntent = new Intent(context, ZakrView.class);
        zekrIntent.putExtra("CatSpecification", Utility.CategoryHisnLang);
        zekrIntent.putExtra("SelectedIndex", position);
        // NEW_TASK is needed to start an activity from a receiver; CLEAR_TOP reuses a ZakrView
        // already running in the task.
        zekrIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The zekr id as request code keeps each alarm's tap intent and its extras apart, since
        // extras play no part in matching.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, zekrID, zekrIntent,
                Utility.getFlagOfPendingIntent());

        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ALARM_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_luncher)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Malayalam text is drawn into a bitmap in its own font.
        if (lang.equalsIgnoreCase("Ml")) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notif_alarm_ml);
            remoteViews.setImageViewResource(R.id.notif_icon, R.drawable.ic_luncher);
            remoteViews.setTextViewText(R.id.notif_title, title);
            remoteViews.setImageViewBitmap(R.id.notif_text_2, Utility.textAsBitmap(context, text));
            builder.setCustomContentView(remoteViews);
        } else {
            builder.setContentText(text);
        }

        // One notification per zekr; the next day's alarm replaces the previous one.
        notificationManager.notify(zekrID, builder.build());
    }
}
