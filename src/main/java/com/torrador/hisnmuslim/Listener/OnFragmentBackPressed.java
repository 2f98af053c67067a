/*
 * Single-method contract that answers a back press with a boolean result.
 */
package com.torrador.hisnmuslim.Listener;

public interface OnFragmentBackPressed {
    boolean backPressed();
}
