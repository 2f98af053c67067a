/*
 * Callback contract: a count-finished notice carrying a boolean flag, and a page-click notice.
 */
package com.torrador.hisnmuslim.Listener;

public interface ITransferAutoListener {

         void onCountFinish(boolean isUser);

         void onPageClicked();
}
