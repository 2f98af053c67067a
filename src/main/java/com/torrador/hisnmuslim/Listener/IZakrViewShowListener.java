/*
 * Single-method callback contract, notified with no arguments when its button is clicked.
 */
package com.torrador.hisnmuslim.Listener;

public interface IZakrViewShowListener {
     void viewBtnClicked();
}
