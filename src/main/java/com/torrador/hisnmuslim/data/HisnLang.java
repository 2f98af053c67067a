/*
 * Loads language rows from the Languages table of the Utility.DBName database into HisnLang
 * objects, and finds a language's ID from its code. Each query method creates and opens a new
 * DBHelper in the shared helper field, reads the cursor, then closes the cursor and the helper
 * before it returns. An instance can therefore act both as a loader and as one language record.
 */
package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

import java.util.ArrayList;

public class HisnLang {

    int langID;
    String name;
    String code;
    private int drection;
    String org_name;
    DBHelper helper;

    /**
     * Builds one HisnLang per row, mapping columns 0 to 4 to ID, name, code, direction and
     * org_name in that order. An empty table gives an empty list.
     */
    public ArrayList<HisnLang> getLanguages(Context context) {
        ArrayList<HisnLang> languages = new ArrayList<HisnLang>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getAllDataFromTable("Languages");

        while (cursor.moveToNext()) {
            HisnLang lang = new HisnLang();
            lang.setLangID(cursor.getInt(0));
            lang.setName(cursor.getString(1));
            lang.setCode(cursor.getString(2));
            lang.setDrection(cursor.getInt(3));
            lang.setOrg_name(cursor.getString(4));
            languages.add(lang);
        }

        cursor.close();
        helper.close();
        return languages;
    }

    /**
     * Returns column 0 of the Languages row whose LanguageCode matches. If several rows match, the
     * last one wins; if none match, the result stays 0.
     */
    public int getLangauge_postion(Context context, String code) {
        int position = 0;

        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition("Languages", "LanguageCode", code);
        while (cursor.moveToNext()) {
            position = cursor.getInt(0);
        }
        cursor.close();
        helper.close();

        return position;
    }

    public int getLangID() {
        return langID;
    }

    public void setLangID(int langID) {
        this.langID = langID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDrection() {
        return drection;
    }

    public void setDrection(int drection) {
        this.drection = drection;
    }

    /**
     * Converting this object to a string gives its name, which is null until setName runs.
     */
    @Override
    public String toString() {
        return getName();
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }
}
