/*
 * Streams one zekr's sound and then those of the azkar after it, with one MediaPlayer reused for
 * every sound. The first start command reads the extras, builds the channel and the player, loads
 * the audio list and calls playZekr. playZekr resets the player, prepares the sound asynchronously
 * and refreshes the notification; onPrepared starts it, and onCompletion either replays it or
 * moves on through playNext. The fields audioIndex, repeatCount, playedCount and isPaused carry
 * this progress between callbacks. The notification's two buttons send start commands with their
 * actions, which run playOrPause or stopPlaying. lang, category and notificationManager are only
 * set by the first start, which always comes before any notification.
 */
package com.torrador.hisnmuslim.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrAudio;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Streams the sound of a zekr repeatCount times, then the sounds of the azkar that follow it
 * (ZekrAudio), each its own repeat number of times. ACTION_NEXT is posted on EventBus at each
 * advance so ZakrView moves its pager, and ACTION_STOP at the end, on an error or on close.
 * While playing it shows a notification with play/pause and close buttons that come back here.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String ACTION_NEXT = "com.valdioveliu.valdio.audioplayer.ACTION_NEXT";
    public static final String ACTION_STOP = "com.valdioveliu.valdio.audioplayer.ACTION_STOP";
    public static final String ACTION_PLAY_PAUSE = "com.torrador.hisnmuslim.services.ACTION_PLAY_PAUSE";
    public static final String ACTION_CLOSE = "com.torrador.hisnmuslim.services.ACTION_CLOSE";
    private static final String CHANNEL_ID = "PLAYER_CHANNEL_ID";
    private static final int NOTIFICATION_ID = -1;

    private final IBinder iBinder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    private NotificationManager notificationManager;
    private ArrayList<ZekrAudio> audioList;
    /**
     * Stays -1 while the first zekr plays, so the first playNext moves to entry 0 of audioList.
     */
    private int audioIndex = -1;
    private Zekr currentZekr;
    /**
     * repeatCount is how many times the current sound plays, and playedCount counts its finished
     * plays; playZekr resets both for each new sound.
     */
    private int repeatCount;
    private int playedCount;
    /**
     * Set only by a pause, so a player that is still preparing, which is not playing either, is
     * never started early by playOrPause.
     */
    private boolean isPaused;
    private String category;
    private String lang;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts nothing.
        if (intent == null)
            return START_NOT_STICKY;

        // The notification buttons start the service again with their action.
        if (ACTION_PLAY_PAUSE.equals(intent.getAction())) {
            playOrPause();
            return START_NOT_STICKY;
        } else if (ACTION_CLOSE.equals(intent.getAction())) {
            stopPlaying();
            return START_NOT_STICKY;
        }

        // Only the first start begins playing; ZakrView starts again only after unbinding.
        if (mediaPlayer == null) {
            int zekrID = intent.getIntExtra("zekr_id", 0);
            boolean isFav = intent.getBooleanExtra("ISFAV", false);
            category = intent.getStringExtra("category");
            lang = ApplicationSetting.getInstance(this).getSetting("HesnLang");
            if (lang == null)
                lang = "ar";

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Utility.createNotificationChannel(notificationManager, getString(R.string.app_name),
                    CHANNEL_ID, getString(R.string.app_name));

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);

            // Loaded before the first sound, so playNext has the list ready when that sound ends.
            audioList = new ZekrAudio().getAllAzkarAudio(this, zekrID, isFav);
            // ZakrView sends 0 until its pager has changed page once; playZekr then takes the zekr's
            // own count.
            int count = intent.getIntExtra("repeatCount", 0);
            playZekr(zekrID, count);
        }
        return START_NOT_STICKY;
    }

    private void playZekr(int zekrID, int count) {
        currentZekr = new Zekr().getAzkarByID(this, zekrID);
        // A positive count wins; for example a count of 0 with a zekr repeat number of 3 plays the
        // sound three times.
        repeatCount = count > 0 ? count : currentZekr.getRepeatNum();
        playedCount = 0;
        isPaused = false;
        // Clears the previous sound, since MediaPlayer only accepts a new data source in its idle
        // state.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(Utility.AzkarSoundsURL + currentZekr.getSoundUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stopPlaying();
            return;
        }
        // isPaused is false here, so the notification shows the pause icon while the sound
        // prepares.
        showNotification();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playedCount++;
        // A completed player can be started again without preparing; with repeatCount 3, the first
        // two completions replay and the third calls playNext.
        if (playedCount < repeatCount) {
            mp.start();
        } else {
            playNext();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stopPlaying();
        // Returning true marks the error as handled, so onCompletion is not called after it.
        return true;
    }

    private void playNext() {
        audioIndex++;
        if (audioList != null && audioIndex < audioList.size()) {
            // Posted before the next sound is prepared, so the pager moves as that sound begins.
            EventBus.getDefault().post(ACTION_NEXT);
            playZekr(audioList.get(audioIndex).getId(), audioList.get(audioIndex).getRepeat_no());
        } else {
            stopPlaying();
        }
    }

    /**
     * Does nothing while the sound is still being prepared.
     */
    private void playOrPause() {
        if (mediaPlayer == null)
            return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
        } else if (isPaused) {
            mediaPlayer.start();
            isPaused = false;
        }
        // Redrawn so the button shows play after a pause and pause after a resume.
        showNotification();
    }

    /**
     * ZakrView answers ACTION_STOP by unbinding, so the service ends once both are done.
     */
    private void stopPlaying() {
        if (mediaPlayer != null)
            mediaPlayer.reset();
        EventBus.getDefault().post(ACTION_STOP);
        stopSelf();
    }

    private void showNotification() {
        RemoteViews remoteViews;
        String text = Html.fromHtml(AzkarParser.pureHaidth(currentZekr.getZekrText())).toString().trim();
        // Malayalam text is drawn into a bitmap in its own font.
        if (lang.equalsIgnoreCase("Ml")) {
            remoteViews = new RemoteViews(getPackageName(), R.layout.notif_view_ml);
            remoteViews.setImageViewBitmap(R.id.notif_text_2, Utility.textAsBitmap(this, text));
        } else {
            remoteViews = new RemoteViews(getPackageName(), R.layout.notification_view);
            remoteViews.setTextViewText(R.id.notif_text, text);
        }
        remoteViews.setImageViewResource(R.id.notif_icon, R.drawable.ic_luncher);
        // The title is the category text from the first start intent.
        remoteViews.setTextViewText(R.id.notif_title, category);
        remoteViews.setImageViewResource(R.id.notif_play_pause,
                isPaused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        // Each button gets its own action and request code, so the two PendingIntents do not
        // replace each other.
        remoteViews.setOnClickPendingIntent(R.id.notif_play_pause, getActionIntent(ACTION_PLAY_PAUSE, 1));
        remoteViews.setOnClickPendingIntent(R.id.notif_close, getActionIntent(ACTION_CLOSE, 2));

        // Ongoing keeps it from being swiped away while playing, and only-alert-once keeps the
        // redraws on pause and resume from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_luncher)
                .setCustomContentView(remoteViews)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent getActionIntent(String action, int requestCode) {
        Intent intent = new Intent(this, MediaPlayerService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, requestCode, intent, Utility.getFlagOfPendingIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and removes the notification, whether playback ended by itself, by
        // an error or by the close button.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }
}
