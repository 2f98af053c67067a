/*
 * Shows a web page in a full-screen WebView below a title bar. The "url" extra gives the address
 * to load. The "title_id" extra gives a string looked up in the language saved under "HesnLang".
 * The back button closes the screen.
 */
package com.torrador.hisnmuslim.ui.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;

public class WebActivity extends Activity {

	WebView wvDisplay;
	private ApplicationSetting settings;
	String mURL;
	String title;
	int title_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		settings = ApplicationSetting.getInstance(WebActivity.this);
		setContentView(R.layout.webview_activity);
		mURL = getIntent().getExtras().getString("url");
		// Both extras are read without checks, so callers must supply a Bundle; a missing title_id
		// reads as 0.
		title_id = getIntent().getExtras().getInt("title_id");
		((TextView) findViewById(R.id.zekr_title)).setTypeface(AppFont.getFont(WebActivity.this, AppFont.GeneralAppFont));
				((TextView) findViewById(R.id.zekr_title))
						.setText(Utility.getStringWithCurrentLang(WebActivity.this, title_id, settings.getSetting("HesnLang")));
		findViewById(R.id.zekr_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		wvDisplay = (WebView) findViewById(R.id.wvDisplay);
		initWevView();
		wvDisplay.loadUrl(mURL);
	}
	
	private void initWevView(){
		// Cancels any long press already pending before the listener below starts consuming new
		// ones.
		wvDisplay.cancelLongPress();
		// consume long presses so no text selection menu appears
		wvDisplay.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
