package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

/**
 * Footnotes of the AzkarFootNotes table, read by index: 0 id, 1 language code, 2 footnote text,
 * 3 Hisn al-Muslim footnote text. Both lookups return "" when no row matches.
 */
public class AzkarFootNote {

    DBHelper helper;

    /**
     * A null language (none stored yet) falls back to "ar".
     */
    public String getZekrFootNote(Context context, int id, String lang) {
        String footNote = "";
        if (lang == null)
            lang = "ar";
        // Footnotes come from Utility.DBName, not the user database.
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnTwoCondition(Utility.TBAzkarFootNotesName, "FootNoteID", id + "", "LangCode", lang);
        // The last matching row wins; with no match the "" set above is returned.
        while (cursor.moveToNext()) {
            footNote = cursor.getString(2);
        }
        cursor.close();
        helper.close();

        return footNote;
    }

    /**
     * Takes the row with this id in the language of the tables in use (Utility.LangCode).
     */
    public String getZekrFootNoteForHisnMusilm(Context context, int id) {
        String footNote = "";
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        // Utility.LangCode must already be set, or the lookup uses whatever code it holds.
        Cursor cursor = helper.getDataFromTableBasedOnTwoCondition(Utility.TBAzkarFootNotesName, "FootNoteID", id + "", "LangCode", Utility.LangCode);
        while (cursor.moveToNext()) {
            footNote = cursor.getString(3);
        }
        cursor.close();
        helper.close();

        return footNote;
    }
}
