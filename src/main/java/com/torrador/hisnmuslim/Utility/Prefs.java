package com.torrador.hisnmuslim.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file. Builder.build() must run once (AzkarApp does it)
 * before any getter or setter is used.
 */
public final class Prefs {

    /**
     * Null until Builder.build() runs, so any getter or setter called earlier throws
     * NullPointerException.
     */
    private static SharedPreferences mPrefs;

    private Prefs() {
    }

    /**
     * Returns defValue, which may be null, when the key is absent.
     */
    public static String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return mPrefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but getters see the new value at once.
        mPrefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        // After removal, the getters return whatever default their caller passes.
        mPrefs.edit().remove(key).apply();
    }

    public static class Builder {

        private Context mContext;
        /**
         * Private unless setMode is called before build().
         */
        private int mMode = Context.MODE_PRIVATE;
        private String mPrefsName;
        private boolean mUseDefault = false;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            mPrefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            mUseDefault = useDefault;
            return this;
        }

        /**
         * The default file is the one Android names "<package>_preferences"; without a name the
         * package name is used.
         */
        public void build() {
            String name = mPrefsName;
            // The default file wins even when a name was also set.
            if (mUseDefault) {
                name = mContext.getPackageName() + "_preferences";
            } else if (name == null) {
                name = mContext.getPackageName();
            }
            // Calling build() again switches every accessor to the new file.
            mPrefs = mContext.getSharedPreferences(name, mMode);
        }
    }
}
