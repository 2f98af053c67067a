/*
 * Stores user display and language settings as strings in Prefs and supplies a default for each
 * key. One shared instance is created lazily by getInstance, and each read and write goes straight
 * to Prefs, so no setting values are cached here.
 */
package com.torrador.hisnmuslim.business;

import android.content.Context;

import com.torrador.hisnmuslim.Utility.Prefs;

import java.util.HashMap;

public class ApplicationSetting {
    Context appContext;
    static ApplicationSetting instance;

  //Settings Keys:
    public static final String FontSize = "FontSize";
    private final static int FontSizeDefault =5;

    public static String  FontColor = "FontColor";
    private final static int ColorDefault =1;

    public static final String FontType = "FontType";

    public static final String NightState = "NightState";

    public static final String TashkelState = "TashkelState";

    public static final String Language = "Language";


    /**
     * The first caller's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static ApplicationSetting getInstance(Context appContext) {
        if (instance == null) {
            instance = new ApplicationSetting(appContext);
        }
        return instance;
    }

    private ApplicationSetting(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Uses the defaults from loadSettings as the fallback; a key not listed there falls back to
     * null.
     */
    public String getSetting(String settingItem){
        HashMap settings = loadSettings();
       return Prefs.getString(settingItem,(String) settings.get(settingItem));
    }

    /**
     * Each value is the stored string or its default: FontSize "5", FontColor "1", FontType "1",
     * NightState "0", TashkelState "1", Language "ar".
     */
    public HashMap<String, String> loadSettings() {
        HashMap<String, String> allSettings = new HashMap<String, String>();
        allSettings.put(FontSize,Prefs.getString(FontSize,String.valueOf(FontSizeDefault)));
        allSettings.put(FontColor,Prefs.getString(FontColor,String.valueOf(ColorDefault)));
        allSettings.put(FontType,Prefs.getString(FontType,"1"));
        allSettings.put(NightState,Prefs.getString(NightState,"0"));
        allSettings.put(TashkelState,Prefs.getString(TashkelState,"1"));
        allSettings.put(Language,Prefs.getString(Language,"ar"));
        return allSettings;
    }

    public void changeSetting(String settingItem,String arg){
        Prefs.putString(settingItem,arg);
    }

    /**
     * Stores "1" or "0", the same string form used by the NightState and TashkelState defaults.
     */
    public void enableOrDisableState(String kind , boolean state){
        if (state)
            Prefs.putString(kind,"1");
        else
            Prefs.putString(kind,"0");

    }

    /**
     * Language is not removed, so it keeps its stored value while the other five return to their
     * loadSettings defaults on the next read.
     */
    public void resetToDefaults() {
        Prefs.remove(FontSize);
        Prefs.remove(FontColor);
        Prefs.remove(FontType);
        Prefs.remove(NightState);
        Prefs.remove(TashkelState);
    }
}
