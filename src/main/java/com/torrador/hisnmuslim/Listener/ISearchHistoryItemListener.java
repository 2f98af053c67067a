/*
 * Callback contract of two no-argument notifications, for delete and item clicks.
 */
package com.torrador.hisnmuslim.Listener;

public interface ISearchHistoryItemListener {

      void deleteClicked();

      void itemClicked();
}
