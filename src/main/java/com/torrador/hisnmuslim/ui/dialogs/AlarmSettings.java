/*
 * Dialog that lets the user pick a time and schedules an alarm for one remembrance through
 * AlarmNew, identified by the zekr ID and position given to the constructor. The constructor
 * resolves the language code, applies it, then sets the layout and wires the views; the save
 * button schedules and confirms in that language, while cancel only closes. The time picker's
 * wheels are recoloured by reaching into platform internals once the views are found.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.AlarmNew;

import java.lang.reflect.Field;

public class AlarmSettings extends Dialog{


	TimePicker timePicker;
	TextView txt_repeatittion;
	ImageButton btnSave;
	Context alContext;	
	
	String mLanguageCode;
	ApplicationSetting settings;
	int zekr_id,category_id,repetition=0,zekr_pos;
	public AlarmSettings(Context context, int zekr_id, int category_id,int zekr_pos) {
		super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alContext = context;
        settings = ApplicationSetting.getInstance(context);
        // With no stored language the code falls back to Arabic, used for both the language change
        // and the confirmation toast.
        if(settings.getSetting("HesnLang") == null)
        	mLanguageCode = "ar";
        else
        	mLanguageCode = settings.getSetting("HesnLang");  
        AppLangauge.changelangauge(alContext, mLanguageCode);

        this.setContentView(R.layout.alarm_view);
        this.category_id = category_id;
        this.zekr_id = zekr_id;
        this.zekr_pos=zekr_pos;
        // Must run after setContentView, since it looks up views from that layout.
        initializeView();
        initalize();
	}
	private void initializeView() {
		btnSave = (ImageButton)findViewById(R.id.save_alarm);
		timePicker = (TimePicker) findViewById(R.id.time_picker);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlarmNew an = new AlarmNew(alContext);
				// getHour and getMinute exist from API 23; older releases only offer the
				// getCurrent variants, which return the same hour-of-day and minute values.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
					an.setAlarm(zekr_id,timePicker.getHour(), timePicker.getMinute(),1,zekr_pos);
				}else{
					an.setAlarm(zekr_id,timePicker.getCurrentHour(), timePicker.getCurrentMinute(),1,zekr_pos);
				}
				Toast.makeText(alContext, Utility.getStringWithCurrentLang(alContext, R.string.alarm_set, mLanguageCode), Toast.LENGTH_SHORT).show();
				AlarmSettings.this.dismiss();
			}
		});
		findViewById(R.id.cancel_alarm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlarmSettings.this.dismiss();
			}
		});
		TextView title = (TextView) findViewById(R.id.alarmdialog_txt_title);
		title.setTypeface(AppFont.getFont(alContext,
				AppFont.GeneralAppFont));
		
		// Runs after timePicker is assigned, as it searches for the wheels inside that view.
		set_timepicker_text_colour();
	}

	private String modifyHoursAndMinutesText(int hourOfDay) {
		String addZeroTime = "";
		if (hourOfDay < 10)
			addZeroTime = "0" + hourOfDay;
		else
			addZeroTime = hourOfDay + "";

		return addZeroTime;

	}	
	
	private void initalize() {

	}
	private void set_timepicker_text_colour(){
		Resources system = Resources.getSystem();
		// The hour, minute and AM/PM wheels are looked up by platform resource names, as the
		// picker does not expose them through public methods.
		int hour_numberpicker_id = system.getIdentifier("hour", "id", "android");
		int minute_numberpicker_id = system.getIdentifier("minute", "id","android");
		int ampm_numberpicker_id = system.getIdentifier("amPm", "id", "android");
		NumberPicker hour_numberpicker = (NumberPicker) timePicker.findViewById(hour_numberpicker_id);
		NumberPicker minute_numberpicker = (NumberPicker) timePicker.findViewById(minute_numberpicker_id);
		NumberPicker ampm_numberpicker = (NumberPicker) timePicker.findViewById(ampm_numberpicker_id);
		
		set_numberpicker_text_colour(hour_numberpicker);
		set_numberpicker_text_colour(minute_numberpicker);
		set_numberpicker_text_colour(ampm_numberpicker);
}
	/**
	 * Sets the wheel's private selector paint, which draws the values around the selection, and
	 * the text colour of each child, then redraws; if the field cannot be found or read, the
	 * exception is swallowed and the default colours remain.
	 */
	private void set_numberpicker_text_colour(NumberPicker number_picker){
		final int count = number_picker.getChildCount();
		final int color = alContext.getResources().getColor(R.color.text_color_black);
		for(int i = 0;i<count;i++){
			View child = number_picker.getChildAt(i);
			try{
				Field selectorWheelPaintField = number_picker.getClass()
						.getDeclaredField("mSelectorWheelPaint");
				selectorWheelPaintField.setAccessible(true);
				((Paint)selectorWheelPaintField.get(number_picker)).setColor(color);
				((EditText)child).setTextColor(color);
				number_picker.invalidate();
			}
			catch(NoSuchFieldException e){
			}
			catch(IllegalAccessException e){
			}
			catch(IllegalArgumentException e){
			}
		}
	}

}
