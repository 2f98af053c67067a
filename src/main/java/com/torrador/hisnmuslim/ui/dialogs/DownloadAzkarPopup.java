/*
 * Builds a dialog without a title that the back key cannot dismiss, with download and cancel
 * buttons and two radio buttons. Setup applies the app's general font to all four controls and
 * resolves a language code from the stored "Language" setting. The radio group gets a change
 * listener whose body is empty.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.business.ApplicationSetting;

public class DownloadAzkarPopup extends Dialog {

    Button btnDownload;
    Button btnCancel;
    RadioGroup radioGroup;
    RadioButton rdCurrentZekr;
    RadioButton rdAllAzkar;
    Context myContext;
     ApplicationSetting setting;

     String mLanguageCode="";
     int checkID;

    public DownloadAzkarPopup(Context context) {
        super(context);

        // Android requires requestWindowFeature before any content is set, so it comes first in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setting = ApplicationSetting.getInstance(context);
        this.myContext = context;
        setCancelable(false);
        initalize(context);

    }


    private void initalize(Context context){
        btnDownload.setTypeface(AppFont.getFont(myContext, AppFont.GeneralAppFont));
        btnCancel.setTypeface(AppFont.getFont(myContext, AppFont.GeneralAppFont));
        rdCurrentZekr.setTypeface(AppFont.getFont(myContext, AppFont.GeneralAppFont));
        rdAllAzkar.setTypeface(AppFont.getFont(myContext, AppFont.GeneralAppFont));
        setting = ApplicationSetting.getInstance(context);
        // A missing Language setting falls back to "ar"; otherwise the stored code is used as is.
        if (setting.getSetting("Language") == null)
            mLanguageCode = "ar";
        else
            mLanguageCode = setting.getSetting("Language");


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


            }
        });

    }

}
