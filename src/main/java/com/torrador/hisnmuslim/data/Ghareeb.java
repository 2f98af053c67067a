/*
 * Looks up a single text entry by id: getGhareeb opens a DBHelper on the database named by
 * Utility.DBName, queries the table named by Utility.TBGhareebName for rows whose GhareebID
 * matches, and closes both the cursor and the helper before returning.
 */
package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

public class Ghareeb {
    public String ghareebtext;
    DBHelper helper;
    public int id;

    public String getGhareeb(Context context, int ghareebId) {
        String ghareebText = "";
        this.helper = new DBHelper(context, Utility.DBName);
        this.helper.openDataBase();
        Cursor cursor = this.helper.getDataFromTableBasedOnCondition(Utility.TBGhareebName, "GhareebID", "" + ghareebId);
        // Keeps column 1 of the last matching row. If no row matches, the method returns the
        // initial empty string.
        while (cursor.moveToNext()) {
            ghareebText = cursor.getString(1);
        }
        cursor.close();
        this.helper.close();
        return ghareebText;
    }
}
