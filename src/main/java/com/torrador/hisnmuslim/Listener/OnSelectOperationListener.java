/*
 * Single-method callback contract that receives an integer operation code.
 */
package com.torrador.hisnmuslim.Listener;

public interface OnSelectOperationListener {
    void selectedOperation(int operation);
}
