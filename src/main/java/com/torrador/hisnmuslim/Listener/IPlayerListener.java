/*
 * Callback contract of three no-argument notifications for an implementing listener.
 */
package com.torrador.hisnmuslim.Listener;

public interface IPlayerListener {
   void onPlayClicked();
   void onRepeatNetakClicked();
   void onCompleteZekr();
}
