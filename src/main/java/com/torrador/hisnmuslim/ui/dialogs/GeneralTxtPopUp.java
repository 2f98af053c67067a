/*
 * Dialog that shows a plain title and an HTML-formatted message, hiding the message view when the
 * message is too short to hold content.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.business.ApplicationSetting;

public class GeneralTxtPopUp extends Dialog{
	ApplicationSetting setting;
	Context gContext;
	public GeneralTxtPopUp(Context context, String Title, String Message) {
		super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setting = ApplicationSetting.getInstance(context);
        gContext = context;
        this.setContentView(R.layout.txt_popup);
        init(Title,Message);
	}

	private void init(String Title, String Message)
	{
		((TextView)findViewById(R.id.txtpopup_txt_title)).setText(Title);
		((TextView)findViewById(R.id.txtpopup_txt_gtxt)).setText(Html.fromHtml(Message));
		((TextView)findViewById(R.id.txtpopup_txt_title)).setTypeface(AppFont.getFont(gContext, AppFont.GeneralAppFont));
		
		// Measured on the raw string before HTML parsing; for example "" or "<b>" (length 3) hides
		// the body, while any message of four or more characters stays visible.
		if(Message.length()<=3){
			((TextView)findViewById(R.id.txtpopup_txt_gtxt)).setVisibility(View.GONE);
		}
	}
}
