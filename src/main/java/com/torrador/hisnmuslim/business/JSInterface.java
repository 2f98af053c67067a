package com.torrador.hisnmuslim.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.data.Ghareeb;
import com.torrador.hisnmuslim.ui.dialogs.GeneralTxtPopUp;

public class JSInterface {

	 OnSelectOperationListener listener;
	boolean isGhareeb = false;
	Context jContext;
	public JSInterface(Context context) {
		jContext = context;
	}

	/**
	 * The web view calls in on its own thread, so the popups are built on the activity's UI
	 * thread.
	 */
	@JavascriptInterface
	public void showHawashi(final String text) {
		((Activity) jContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				createPopUp(jContext.getString(R.string.hawashi), text).show();
			}
		});
	}

	/**
	 * Called by the ghareeb link before the page's own doClick; isGhareeb keeps that tap from
	 * counting while the popup is open, and is cleared when the popup is dismissed.
	 */
	@JavascriptInterface
	public void showGhareb(final String num, final String word) {
		isGhareeb = true;
		((Activity) jContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GeneralTxtPopUp popUp = createPopUp(word, new Ghareeb().getGhareeb(jContext, Integer.parseInt(num)));
				popUp.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						isGhareeb = false;
					}
				});
				popUp.show();
			}
		});
	}

	private GeneralTxtPopUp createPopUp(String title, String text) {
		GeneralTxtPopUp popUp = new GeneralTxtPopUp(jContext, title, text);
		popUp.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		popUp.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		popUp.setCanceledOnTouchOutside(true);
		popUp.getWindow().setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		return popUp;
	}

	@JavascriptInterface
	public void doClick() {
		if (listener != null) {
			if (isGhareeb == false) {
				listener.selectedOperation(0);
			}
		}
	}

	public void setListener(OnSelectOperationListener listener) {
		this.listener = listener;
	}

}
