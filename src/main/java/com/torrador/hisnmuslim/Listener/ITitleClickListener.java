/*
 * Callback contract of two no-argument notifications, for reset and back presses.
 */
package com.torrador.hisnmuslim.Listener;

public interface ITitleClickListener {

         void onResetPressed();

         void onBackPressed();
}
