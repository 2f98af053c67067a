/*
 * Yes/no confirmation dialog that shows a caller-supplied title and message in the app's general
 * font and reports the choice through an optional listener: 1 for yes, 0 for no. Either button
 * closes the dialog after the listener returns; without a listener the dialog simply closes.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;

public class AskDialog extends Dialog {
	Context ackContext;
	OnSelectOperationListener listener;
	public AskDialog(Context context, String Title, String Message) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.ask_popup);
		ackContext = context;
		initalize(Title, Message);

	}

	private void initalize(String Title, String Message) {
		((TextView) findViewById(R.id.askdialog_txt_msg)).setText(Message);
		((TextView) findViewById(R.id.askdialog_txt_title)).setText(Title);
		// fonts
		((TextView) findViewById(R.id.askdialog_txt_msg))
				.setTypeface(AppFont.getFont(ackContext,
						AppFont.GeneralAppFont));
		((TextView) findViewById(R.id.askdialog_txt_title))
		.setTypeface(AppFont.getFont(ackContext,
				AppFont.GeneralAppFont));
		((Button) findViewById(R.id.askdialog_btn_no))
		.setTypeface(AppFont.getFont(ackContext,
				AppFont.GeneralAppFont));
		((Button) findViewById(R.id.askdialog_btn_yes))
		.setTypeface(AppFont.getFont(ackContext,
				AppFont.GeneralAppFont));
		
		// Buttons Handle
		((Button) findViewById(R.id.askdialog_btn_yes))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The listener is read at click time, so setListener may be called any
						// time before the user taps.
						if (listener != null)
							listener.selectedOperation(1);
						// Dismissing after the callback lets the listener act while the dialog is
						// still showing.
						AskDialog.this.dismiss();
					}
				});
		((Button) findViewById(R.id.askdialog_btn_no))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (listener != null)
							listener.selectedOperation(0);
						AskDialog.this.dismiss();
					}
				});

	}

	/**
	 * Replaces any earlier listener; passing null makes both buttons only dismiss the dialog.
	 */
	public void setListener(OnSelectOperationListener listener) {
		this.listener = listener;

	}
}
