package com.torrador.hisnmuslim.Utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the locale of a context's resources, so strings and layouts resolve in the chosen
 * language.
 */
public class AppLangauge {

    /**
     * A null code (no language stored yet) falls back to "ar", as the callers do.
     */
    public static void changelangauge(Context context, String langCode) {
        if (langCode == null) {
            langCode = "ar";
        }
        // Views already on screen keep their text; only later lookups through these resources use
        // the new locale.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // A bare language code such as "ar" gives a locale with no country.
        configuration.setLocale(new Locale(langCode));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
