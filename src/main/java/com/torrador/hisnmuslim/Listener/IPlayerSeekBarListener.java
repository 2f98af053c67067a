/*
 * Callback contract taking an integer maximum and a progress value, plus a completion notice.
 */
package com.torrador.hisnmuslim.Listener;

public interface IPlayerSeekBarListener {
    void setMax(int maxVal);

    void setProgress(int progress);

    void onZekrComplete();
}
