/*
 * Sets up the application process at startup: it installs the default EventBus with the generated
 * index, builds the Prefs store, and sets the process-wide night mode from the saved NightState.
 * Prefs must be built in initData before any Prefs call, so the order in onCreate matters. It also
 * clears SEBHA_NO on every process start.
 */
package com.torrador.hisnmuslim.ui.views;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.torrador.hisnmuslim.MyEventBusIndex;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.business.ApplicationSetting;

import org.greenrobot.eventbus.EventBus;

public class AzkarApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The default EventBus uses MyEventBusIndex; installing throws if a default already exists.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        // This must run before the Prefs reads below, because Prefs is only usable once it has
        // been built.
        initData(this);

          ApplicationSetting.getInstance(getApplicationContext());
        // A WebView is created up front only when NightState is "1"; any exception from that is
        // logged and ignored.
        if (Prefs.getString("NightState", "0").equalsIgnoreCase("1")) {
            Log.d("ContentValues", "Manually instantiating WebView to avoid night mode issue.");


            try {
                new WebView(getApplicationContext());
            } catch (Exception e) {
                Log.e("ContentValues", "Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem.", e);
            }
        }

        // A NightState of "0", which is also the default when unset, sets the process default to
        // MODE_NIGHT_YES; any other value sets MODE_NIGHT_NO.
        if (Prefs.getString("NightState", "0").equalsIgnoreCase("0")) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    Prefs.putInt("SEBHA_NO",0);

    }

    public void initData(Context context){
        // Preferences are stored in a private file named after the package rather than the default
        // shared preferences.
        new Prefs.Builder()
                .setContext(context)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(context.getPackageName())
                .setUseDefaultSharedPreference(false)
                .build();
    }
}
