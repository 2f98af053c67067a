/*
 * Lists the languages from HisnLang with the saved one marked. A tap stores the chosen code in
 * Utility and in the "HesnLang" setting before the screen leaves. The int extra "from" picks the
 * exit path. From the start flow the screen closes and opens HisnActivity unless back or menu was
 * pressed first. From settings it also applies the language through AppLangauge and then reopens
 * HisnActivity.
 */
package com.torrador.hisnmuslim.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.HisnLang;
import com.torrador.hisnmuslim.databinding.LanguagesPageBinding;
import com.torrador.hisnmuslim.ui.adaptors.LstAdaptor;

import java.util.ArrayList;

public class LanguageAcivity extends Activity {

    ApplicationSetting setting;
    String mLanguageCode;
    LstAdaptor adaptor;
    HisnLang hisnLang;
    /**
     * Set by the back and menu keys in onKeyDown; when true, the FROM_START paths close without
     * opening HisnActivity.
     */
    boolean isBackPressed;
    ArrayList<HisnLang> langs;
    /**
     * Static, so the value from the latest onCreate is shared by every instance and read by the
     * click listener and onBackPressed.
     */
    static int mFrom;
    public static final int FROM_SETTINGS = 2;
    public static final int FROM_START = 1;
    private LanguagesPageBinding binding;
    public static final String FROM = "from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = LanguagesPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Callers must start this screen with extras. A value matching neither constant means a
        // tap saves the language but no exit path runs.
        mFrom = getIntent().getExtras().getInt(FROM);
        setting = ApplicationSetting.getInstance(LanguageAcivity.this);
        // Without a saved language, the empty string is handed to the adaptor as the current code.
        if (setting.getSetting("HesnLang") != null) {
            mLanguageCode = setting.getSetting("HesnLang");
        } else {
            mLanguageCode = "";
        }

        binding.hisnmuslimTxtSelectlang.setTypeface(AppFont.getFont(LanguageAcivity.this, AppFont.GeneralAppFont));
        binding.hisnmuslimTxtSelectlangEng.setTypeface(AppFont.getFont(LanguageAcivity.this, AppFont.GeneralAppFont));
        drawLanguages();
    }

    private void drawLanguages() {
        // populate list of languages
        hisnLang = new HisnLang();
        langs = hisnLang.getLanguages(LanguageAcivity.this);
        adaptor = new LstAdaptor(LanguageAcivity.this, 14);
        adaptor.setHisnLang(langs, mLanguageCode);
        binding.languageviewLstLangs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The list the adaptor shows is the one indexed here, so tapping the third row
                // stores langs.get(2).getCode() in both places before navigating.
                Utility.setLangCode(langs.get(position).getCode());
                setting.changeSetting("HesnLang", langs.get(position).getCode());
                switch (mFrom) {
                    case FROM_START:
                        // finish() comes first, but startActivity still launches HisnActivity
                        // unless a key press was recorded.
                        finish();
                        if (!isBackPressed)
                            startActivity(new Intent(LanguageAcivity.this, HisnActivity.class));
                        break;
                    case FROM_SETTINGS:
                        AppLangauge.changelangauge(LanguageAcivity.this, langs.get(position).getCode());
                        startActivity(new Intent(LanguageAcivity.this, HisnActivity.class));
                        finish();
                        break;

                }
            }
        });
        binding.languageviewLstLangs.setAdapter(adaptor);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default handling; from the start flow it also opens HisnActivity unless
        // the key handler set isBackPressed.
        switch (mFrom) {
            case FROM_START:
                finish();
                if (!isBackPressed) {
                    startActivity(new Intent(LanguageAcivity.this, HisnActivity.class));
                }
                break;
            case FROM_SETTINGS:
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu both mark isBackPressed and close the screen, returning true so the
        // default handler is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBackPressed = true;
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            isBackPressed = true;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
