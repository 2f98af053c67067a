package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

public class Ghareeb {
    public String ghareebtext;
    DBHelper helper;
    public int id;

    /**
     * Opens the database for each call and closes it before returning; if no row matches, the
     * empty string is returned.
     */
    public String getGhareeb(Context context, int i) {
        String str = "";
        this.helper = new DBHelper(context, Utility.DBName);
        this.helper.openDataBase();
        // The id is passed as a string, built by appending i to the empty string.
        Cursor dataFromTableBasedOnCondition = this.helper.getDataFromTableBasedOnCondition(Utility.TBGhareebName, "GhareebID", str + i);
        // If several rows match, the last row's second column wins.
        while (dataFromTableBasedOnCondition.moveToNext()) {
            str = dataFromTableBasedOnCondition.getString(1);
        }
        dataFromTableBasedOnCondition.close();
        this.helper.close();
        return str;
    }
}
