/*
 * A compound view with a play button, two repeat toggles and a seek bar, which plays a zekr's
 * sound file through SoundPlayer and reports progress to an IPlayerListener. playZekr must run
 * first: it creates the player and attaches a bar listener whose onZekrComplete replays the sound
 * while repeats remain and then hands off to the listener. The repeat and play_netak buttons only
 * flip flags that are read at completion time, and releasing the seek bar seeks the current
 * player. reset_player and checkAndStopSound can drop the player, after which play clicks do
 * nothing until the next playZekr.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.torrador.hisnmuslim.Listener.IPlayerListener;
import com.torrador.hisnmuslim.Listener.IPlayerSeekBarListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.InternertChecker;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.player.SoundPlayer;

import java.io.File;
import java.util.ArrayList;

public class SoundPlayerView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    ImageButton play;
    ImageButton repeat;
    ImageButton play_netak;
    SeekBar bar;
    SoundPlayer soundPlayer;
    Zekr zekr;
    ArrayList<Zekr> azkarHasSound;
    /**
     * Read only when a playback completes, so toggling it mid-play affects the next completion.
     */
    boolean willRepeatSound = true;
    boolean willRepeatNetak = false;
    /**
     * Remaining plays of the current zekr; it starts at the zekr's repeat number and drops by one
     * on each completion.
     */
    int repeatCount;
    ProgressDialog mProgressDialog;
    Context pContext;
    int downloadAllCount; //Download All Number of items;
    IPlayerListener listener;
    boolean dialogAutoDismissed = true;

    public void setZekr(Zekr zekr) {
        this.zekr = zekr;
    }

    public Zekr getZekr() {
        return this.zekr;
    }

    public SoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.player_view, this);
        this.pContext = context;
        // Both constructors inflate the layout into this view before initPlayer, because the
        // findViewById calls there need the children to exist.
        initPlayer();

    }

    public SoundPlayerView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.player_view, this);
        this.pContext = context;
        initPlayer();
    }

    public void initPlayer() {
        play = (ImageButton) findViewById(R.id.player_btn_play);
        repeat = (ImageButton) findViewById(R.id.player_btn_repeat);
        play_netak = (ImageButton) findViewById(R.id.player_btn_repeat_netak);
        bar = (SeekBar) findViewById(R.id.player_seekBar);
        // The bar stays disabled until a locally stored file actually starts playing.
        bar.setEnabled(false);
        play.setOnClickListener(this);
        repeat.setOnClickListener(this);
        play_netak.setOnClickListener(this);
        bar.setOnSeekBarChangeListener(this);

    }

    public SeekBar getBar() {
        return bar;
    }

    public void setListener(IPlayerListener listener) {
        this.listener = listener;
    }

    public void reset_player() {
        // Only an existing player is stopped and the bar cleared, but the view is hidden in either
        // case.
        if (soundPlayer != null) {
            bar.setProgress(0);
            bar.setEnabled(false);
            soundPlayer.stopAudio();
            soundPlayer.finishPlayer();
        }
        this.setVisibility(View.GONE);
        // Clicking play after this does nothing until playZekr makes a new player.
        soundPlayer = null;
    }

    @Override
    public void onClick(View v) {
        if (v == play) {
            // Does nothing until playZekr has made a player.
            if (soundPlayer != null && !soundPlayer.isNull()) {
                if (listener != null)
                    listener.onPlayClicked();

                // The listener is notified before the state changes, and the click then toggles
                // between pause and resume.
                if (soundPlayer.isPlaying()) {
                    soundPlayer.pauseAudio();
                } else {
                    soundPlayer.resumeAudio();
                }
            }
        } else if (v == repeat) {
            // Only the flag flips; no playback starts or stops here.
            if (willRepeatSound) {
                willRepeatSound = false;
            } else
                willRepeatSound = true;

        } else if (v == play_netak) {
            if (willRepeatNetak) {
                willRepeatNetak = false;
            } else
                willRepeatNetak = true;
        }
    }

    public void playZekr(final Zekr currZekr) {

        // An empty sound URL means the zekr has no audio, and the call returns without touching
        // the current player.
        boolean existed = CheckIFZekrSoundURLExist(currZekr);
        if (existed) {
            // This stops the player of an earlier zekr before a new one replaces it.
            if (soundPlayer != null)
                soundPlayer.stopAudio();
            soundPlayer = new SoundPlayer(pContext);
            repeatCount = currZekr.getRepeatNum();

            File fileDBPath = new File(Utility.InternalDBPath);

            // Creates the storage directory so the path exists even before any file has been
            // stored.
            if (!fileDBPath.exists()) {
                fileDBPath.mkdirs();
            }

            // The sound URL is appended to InternalDBPath with no separator added, so the two
            // strings must join into a valid path.
            File file = new File(Utility.InternalDBPath + currZekr.getSoundUrl());
            // When the file is not stored locally nothing is played here; the user gets a toast
            // only if the internet check fails.
            if (!file.exists()) {
                InternertChecker netChecker = new InternertChecker(pContext);
                boolean can = netChecker.CheckInternetToContinueDownload();
                if (!can) {
                    Toast.makeText(pContext, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                }


            } else //file found locally
            {
                bar.setEnabled(true);
                soundPlayer.playOrStreamAudio(Utility.InternalDBPath + currZekr.getSoundUrl());
            }

            // The listener is attached even when nothing started playing, and it keeps currZekr so
            // that replays can rebuild the same path.
            soundPlayer.setBarListener(new IPlayerSeekBarListener() {

                @Override
                public void setMax(int max) {
                    bar.setMax(max);
                }

                @Override
                public void setProgress(int progress) {
                    if (bar != null)
                        bar.setProgress(progress);
                    else {
                        soundPlayer.stopAudio();
                        soundPlayer = null;
                    }
                }

                @Override
                public void onZekrComplete() {

                    if (soundPlayer != null) {
                        // Rewinds the bar to 0; stopping releases the player, so a repeat
                        // starts a new one from the beginning.
                        bar.setProgress(0);
                        soundPlayer.seekToPosition(bar.getProgress());
                        soundPlayer.stopAudio();

                    }
                    // Example: with a repeat number of 3, the first two completions leave 2 and 1
                    // and replay the file, and the third leaves 0 and ends the zekr; a repeat
                    // number of 0 becomes -1 and ends after a single play.
                    repeatCount--;
                    if (willRepeatSound) // will repeat sound
                    {
                        if (repeatCount > 0)// Is repeat Count greater than 0
                        {
                            soundPlayer.playOrStreamAudio(Utility.InternalDBPath + currZekr.getSoundUrl());
                            // Re-attaches this same listener so that the next completion runs this
                            // logic again.
                            soundPlayer.setBarListener(this);

                        } else // no repeats left
                        {
                            // With repeat on and no plays left, the netak flag decides between
                            // onRepeatNetakClicked and onCompleteZekr.
                            if (willRepeatNetak) // case for repeat netak
                            {

                                if (soundPlayer != null) //Stop Current Player
                                    soundPlayer.finishPlayer();

                                if (listener != null)
                                    listener.onRepeatNetakClicked();
                            } else {
                                if (listener != null) //complete zekr
                                    listener.onCompleteZekr();
                            }


                        }
                    } else // repeat is false
                    {
                        // With repeat off, repeatCount is ignored and the first completion ends
                        // the zekr by the same rule.
                        if (willRepeatNetak) {
                            if (soundPlayer != null) //Stop Current Player
                                soundPlayer.finishPlayer();

                            if (listener != null)
                                listener.onRepeatNetakClicked();
                        } else {
                            if (listener != null) //complete zekr
                                listener.onCompleteZekr();
                        }
                    }

                }
            });
        }
    }




    /**
     * Reports the zekr as completed and then removes the given file if it exists.
     */
    private void downloadCancelled(File fileSoundzipPath) {
        if (listener != null)
            listener.onCompleteZekr();
        if (fileSoundzipPath.exists())
            fileSoundzipPath.delete();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the released position; the bar's range comes from the player's setMax callback.
        // If audio is not playing, only the listener is notified and playback is not resumed here.
        if (soundPlayer != null) {
            soundPlayer.seekToPosition(seekBar.getProgress());
            if (!soundPlayer.isPlaying() && listener != null)
                listener.onPlayClicked();
        }
    }

    public void checkAndStopSound() {
        if (soundPlayer != null) {
            // A paused player is left in place; only a playing one is stopped and dropped.
            if (soundPlayer.isPlaying()) {
                soundPlayer.stopAudio();
                soundPlayer = null;
            }
        }

    }

    boolean CheckIFZekrSoundURLExist(Zekr pzekr) {
        // Any non-empty URL counts, whether or not the file is on disk.
        if (!pzekr.getSoundUrl().equalsIgnoreCase(""))
            return true;
        else
            return false;
    }

    /**
     * Lowers downloadAllCount by one for each zekr in azkarHasSound whose file already exists,
     * then shows the progress dialog; e.g. a total of 10 with 3 files present leaves 7.
     * azkarHasSound must be set and downloadAllCount must hold the full total before the call.
     */
    void StartDownloadAll(Zekr currentZekr) {

        // already downloaded sounds don't count
        for (int i = 0; i < azkarHasSound.size(); i++)
            if (new File(Utility.InternalDBPath + azkarHasSound.get(i).getSoundUrl()).exists())
                downloadAllCount--;
        showPrograssDialoge(pContext);

    }

    /**
     * Shows a horizontal progress dialog scaled from 0 to 100 and keeps it in mProgressDialog.
     * Because it is not cancelable, the back key does not close it, and the user can close it only
     * with its cancel button.
     */
    public void showPrograssDialoge(Context context) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getResources().getString(R.string.download_zekr));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        mProgressDialog.show();
    }


}
