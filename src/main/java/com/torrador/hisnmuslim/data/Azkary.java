package com.torrador.hisnmuslim.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.db.DBHelper;

import java.util.ArrayList;

/**
 * The user's own azkar, kept in the Azkary table of the user database (Utility.DBUser) with the
 * same first 12 columns as the HSN tables. SearchText holds the plain text shown in the list.
 */
public class Azkary extends Zekr {

    /**
     * Same as setRepeatNum, under another name.
     */
    public void setRepeatnum(int repeatnum) {
        setRepeatNum(repeatnum);
    }

    /**
     * With no match this returns an empty zekr with ID 0 rather than null.
     */
    public Zekr getAzkaryByID(Context context, int id) {
        Zekr zekr = new Zekr();
        // The user database, not Utility.DBName where the Hisn azkar live.
        helper = new DBHelper(context, Utility.DBUser);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition(Utility.TBAzkaryName, "ZekarID", id + "");

        // The last matching row wins; with no match the zekr keeps its defaults.
        while (cursor.moveToNext()) {
            readZekr(cursor, zekr);
        }

        cursor.close();
        helper.close();

        return zekr;
    }

    /**
     * Rows come in table order, the same order as getAllAzkaryIDS.
     */
    public ArrayList<Zekr> getAzkaryinAzkar(Context context) {
        ArrayList<Zekr> azkarList = new ArrayList<Zekr>();
        helper = new DBHelper(context, Utility.DBUser);
        helper.openDataBase();
        Cursor cursor = helper.getAllDataFromTable(Utility.TBAzkaryName);

        while (cursor.moveToNext()) {
            Zekr zekr = new Zekr();
            readZekr(cursor, zekr);
            azkarList.add(zekr);
        }
        cursor.close();
        helper.close();

        return azkarList;
    }

    public ArrayList<Integer> getAllAzkaryIDS(Context context) {
        ArrayList<Integer> azkarIDS = new ArrayList<Integer>();

        helper = new DBHelper(context, Utility.DBUser);
        helper.openDataBase();

        // Only column 0, the id, is read from each row.
        Cursor cursor = helper.getAllAzkaryIds(Utility.TBAzkaryName);
        while (cursor.moveToNext()) {
            azkarIDS.add(cursor.getInt(0));
        }
        cursor.close();
        helper.close();
        return azkarIDS;
    }

    /**
     * Inserts this object's text and repeat count; the search text is the plain text of the zekr.
     */
    public long addZekr(Context context) {
        helper = new DBHelper(context, Utility.DBUser);
        helper.openDataBase();
        ContentValues values = new ContentValues();
        // Only text, repeat count and search text are written; type, info, sound and the other
        // columns are not set here.
        values.put("ZekarText", getZekrText());
        values.put("RepeatNumber", getRepeatNum());
        // The search text is built again on every insert and update here, so it follows ZekarText.
        values.put("SearchText", AzkarParser.pureHaidth(getZekrText()));
        long id = helper.insertInToTable(values, Utility.TBAzkaryName);
        helper.close();
        return id;
    }

    public int updatezekr(Context context, String zekrText, String id, String repeatNum) {
        helper = new DBHelper(context, Utility.DBUser);
        helper.openDataBase();
        ContentValues values = new ContentValues();
        values.put("ZekarText", zekrText);
        // The repeat count is put as a String here, unlike the int in addZekr.
        values.put("RepeatNumber", repeatNum);
        values.put("SearchText", AzkarParser.pureHaidth(zekrText));
        // The row count from the helper is returned unchanged.
        int rows = helper.updateItemIntoTable(Utility.TBAzkaryName, values, "ZekarID", id);
        helper.close();
        return rows;
    }

    /**
     * Deletes by the ZekarID column.
     */
    public void removeZekr(Context context, String id) {
        helper = new DBHelper(context, Utility.DBUser);
        helper.openDataBase();
        helper.removeItemFromTable(id, "ZekarID", Utility.TBAzkaryName);
        helper.close();
    }

    /**
     * Same column mapping as the Zekr readers; column 7 is skipped.
     */
    private void readZekr(Cursor cursor, Zekr zekr) {
        zekr.setID(cursor.getInt(0));
        zekr.setZekrText(cursor.getString(1));
        zekr.setType(cursor.getInt(2));
        zekr.setRepeatNum(cursor.getInt(3));
        zekr.setInfo(cursor.getString(4));
        zekr.setSoundUrl(cursor.getString(5));
        zekr.setTabweb(cursor.getString(6));
        // Column 8 is the search text, column 9 onward the sharh, hadeth and benefits.
        zekr.setSearchTxt(cursor.getString(8));
        zekr.setZekrSharh(cursor.getString(9));
        zekr.setZekrHadeth(cursor.getString(10));
        zekr.setZekrBenfits(cursor.getString(11));
    }
}
