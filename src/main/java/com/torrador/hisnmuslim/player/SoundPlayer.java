/*
 * Plays one audio source at a time through a single MediaPlayer and reports its progress to an
 * optional seek-bar listener. playOrStreamAudio creates and prepares the player asynchronously.
 * When preparation ends, onPrepared seeks to 0, and once that seek completes, startRightNow begins
 * playback, sends the duration to the listener, and starts a Handler loop that posts the position
 * every 100 ms. pauseAudio saves the position and stops the loop, while resumeAudio seeks back to
 * that position. finishPlayer tears everything down, including the listener. Callers share one
 * object through getInstance.
 */
package com.torrador.hisnmuslim.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.torrador.hisnmuslim.Listener.IPlayerSeekBarListener;

public class SoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    MediaPlayer mp;
    int currentPosition = 0;
    Context context;
    IPlayerSeekBarListener barListener;
    private static SoundPlayer instance;
    /**
     * Times in milliseconds: finalTime is the duration, startTime the current position, and
     * remainingTime is duration minus position.
     */
    int finalTime, startTime, remainingTime;
    private Handler myHandler;
    String fName;

    public SoundPlayer(Context context) {
        this.context = context;
    }


    /**
     * @param context
     * @return singleton instance of SoundPlayer
     */
    public static SoundPlayer getInstance(Context context) {
        if (instance == null)
            instance = new SoundPlayer(context);
        return instance;
    }


    /**
     * Reposts itself every 100 ms while a listener is set. Once the listener is cleared, it
     * removes its callbacks and drops the handler, which ends the loop on its next run.
     */
    private Runnable UpdateAudioTime = new Runnable() {
        public void run() {
            if (mp != null) {
                startTime = mp.getCurrentPosition();
                remainingTime = mp.getDuration() - mp.getCurrentPosition();
            }
            if (barListener != null) {
                barListener.setProgress(startTime);
                if (myHandler != null)
                    myHandler.postDelayed(this, 100);
            } else
                if (myHandler != null) {
                myHandler.removeCallbacks(UpdateAudioTime);
                myHandler = null;
            }
        }
    };

    /**
     * Playback does not start here; it begins in the seek-complete callback registered below,
     * after the seek to 0 has finished.
     */
    public void onPrepared(MediaPlayer player) {
        Log.i("StreamAudioDemo", "prepare finished");
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

            public void onSeekComplete(MediaPlayer mp) {

                long totalMillis = ((0) * 60 + 0) * 1000;
                new CountDownTimer(totalMillis - (0), 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        pauseAudio();
                    }
                }.start();
                startRightNow(mp);

            }
        });
        player.seekTo(0);
    }

    /**
     * The listener's maximum is set to the duration so the position values later passed to
     * setProgress fit that range.
     */
    private void startRightNow(MediaPlayer player) {
        player.start();
        finalTime = player.getDuration();
        startTime = player.getCurrentPosition();
        remainingTime = finalTime - startTime;
        myHandler = new Handler();
        if (barListener != null) {
            barListener.setMax(finalTime);
        }
        myHandler.postDelayed(UpdateAudioTime, 100);
    }

    /**
     * With an existing player, this call only resumes it, and the new fName is ignored. A fresh
     * source therefore needs stopAudio first.
     */
    public void playOrStreamAudio(String fName) {
        if (mp == null) {
            try {
                this.fName = fName;
                mp = new MediaPlayer();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setOnPreparedListener(this);
                mp.setOnErrorListener(this);
                mp.setDataSource(fName);
                mp.prepareAsync();
                mp.setOnCompletionListener(this);
            } catch (Exception e) {
                Log.e("StreamAudioDemo", String.valueOf(e.getMessage()));
                mp.release();
                mp = null;
            }

        } else {
            resumeAudio();
        }
    }

    /**
     * Releases the player, playing or paused.
     */
    public void stopAudio() {
        if (mp != null)
            finishPlayer();
    }

    /**
     * Does nothing unless audio is actually playing. The saved position is what resumeAudio later
     * seeks back to.
     */
    public void pauseAudio() {
        if (mp != null && mp.isPlaying()) {
            currentPosition = mp.getCurrentPosition();
            mp.pause();
            if (myHandler != null) {
                myHandler.removeCallbacks(UpdateAudioTime);
                myHandler = null;
            }
        }
    }

    public void resumeAudio() {
        if (mp != null && !mp.isPlaying()) {
            mp.seekTo(currentPosition);
            mp.start();
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, which makes it call
     * onCompletion.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (barListener != null) {
            barListener.setProgress(0);
            barListener.onZekrComplete();
        }

    }


    /**
     * Also stores the position, so a later resumeAudio continues from the point the user sought
     * to.
     */
    public void seekToPosition(int currentPosition) {
        if (mp != null) {
            this.currentPosition = currentPosition;
            mp.seekTo(currentPosition);
        }
    }

    /**
     * Stops, resets and releases the player, ends the progress loop and clears the listener. After
     * this, the next playOrStreamAudio call builds a new player.
     */
    public void finishPlayer() {
        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }
        if (myHandler != null) {
            myHandler.removeCallbacks(UpdateAudioTime);
            myHandler = null;
        }
        barListener = null;
        mp = null;
    }

    public boolean isPlaying() {
        if (mp != null)
            return mp.isPlaying();
        return false;
    }

    public boolean isNull() {
        return mp == null;
    }

    /**
     * True whenever a player object exists, whether it is preparing, playing or paused.
     */
    public boolean isBuffering() {
        return mp != null;
    }

    public void setBarListener(IPlayerSeekBarListener barListener) {
        this.barListener = barListener;
    }


}
