/*
 * Acts as the launch screen. It writes defaults for the "change_manaul" and "NightState" settings,
 * then either hands over to the language screen or runs SplashTask. SplashTask opens and closes
 * the database off the UI thread and waits 1.5 seconds. It then closes the splash and opens
 * HisnActivity unless back or menu was pressed meanwhile.
 */
package com.torrador.hisnmuslim.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.db.DBHelper;

public class SplashView extends Activity {

    /**
     * Written by onKeyDown and read in onPostExecute, both on the UI thread.
     */
    boolean isBackPressed;
    ApplicationSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Placed before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.splash);
        setting = ApplicationSetting.getInstance(getApplicationContext());
        intialize();
    }

    void intialize() {
        // Each default is written only when its key is missing, so values saved earlier survive
        // later launches.
        if (setting.getSetting("change_manaul") == null) {
            setting.changeSetting("change_manaul", "0");
        }
        if (setting.getSetting("NightState") == null) {
            setting.changeSetting("NightState", "0");
        }
        // No saved language: the language screen (FROM_START = 1) takes over and opens
        // HisnActivity itself, so the splash task is skipped and the splash closes.
        if (setting.getSetting("HesnLang") == null) {
            Intent intent = new Intent(SplashView.this, LanguageAcivity.class);
            // The key and value match LanguageAcivity.FROM and FROM_START.
            intent.putExtra("from", 1);
            startActivity(intent);
            finish();
        } else {
            new SplashTask().execute();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    class SplashTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Opening and closing the database here keeps that work off the UI thread while the
            // splash is visible.
            DBHelper db = new DBHelper(SplashView.this, Utility.DBName);
            db.openDataBase();
            db.close();
            try {
                // The splash stays up for at least 1500 ms plus the database time; an interrupt
                // only ends the wait early.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // If a key press already closed the splash, HisnActivity is not started.
            finish();
            if (!isBackPressed)
                startActivity(new Intent(SplashView.this, HisnActivity.class));
        }
    }
}
