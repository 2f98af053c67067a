/*
 * Stores and reads favourite adhkar through DBHelper, and turns favourite rows and zekr rows into
 * objects. Each database method builds a new DBHelper in the shared dbHelper field, opens it, uses
 * one cursor or one insert, then closes everything before it returns, so no connection outlives a
 * call. Favourite-table methods open Utility.DBUser, while getFavorites opens Utility.DBName to
 * fetch full Zekr rows for a list of ids, such as the list getFavoritesIDS returns.
 */
package com.torrador.hisnmuslim.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

import java.util.ArrayList;

public class ZekrFavourit {

    private int id;
    public int ZekrID;
    public String zekrLangCode;
    /**
     * Every DBHelper gets this context, and the no-arg constructor leaves it null, so objects
     * built that way only carry row data.
     */
    Context favContext;
    DBHelper dbHelper;
    public int getZekrID() {
        return ZekrID;
    }

    public void setZekrID(int zekrID) {
        ZekrID = zekrID;
    }

    public String getZekrLangCode() {
        return zekrLangCode;
    }

    public void setZekrLangCode(String zekrLangCode) {
        this.zekrLangCode = zekrLangCode;
    }

    public ZekrFavourit() {
    }

    public ZekrFavourit(Context context) {
        favContext = context;
    }


    /**
     * Keeps column 0 of the last row the cursor yields and treats any non-zero value as a
     * favourite; with no rows id stays 0 and the result is false.
     */
    public boolean isFavourite(int zekrID) {
        dbHelper = new DBHelper(favContext, Utility.DBUser);
        dbHelper.openDataBase();
        Cursor c = dbHelper.getIfISFavorite(zekrID);
        int id = 0;
        while (c.moveToNext()) {
            id = c.getInt(0);
        }
        c.close();
        dbHelper.close();

        return id != 0;
    }

    /**
     * When IsFavourite reports a value above 0, that value is returned and nothing is written; for
     * example, if it reports 4 for zekr 12, the call returns 4. Otherwise ZekarID, Language and
     * CatID are inserted and insertInToTable's result is returned.
     */
    public long AddFavourite(int favouritID, String langcode,int catId) {
        long isFavourite = IsFavourite(favouritID,langcode);
        if (isFavourite > 0) {

        }
        else {
            dbHelper = new DBHelper(favContext, Utility.DBUser);
            dbHelper.openDataBase();
            ContentValues values = new ContentValues();

            values.put("ZekarID", favouritID);
            values.put("Language", langcode);
            values.put("CatID", catId);

            isFavourite = dbHelper.insertInToTable(values, Utility.TBFavouriteName);
            dbHelper.close();
        }
        return isFavourite;
    }

    /**
     * Walks the cursor the same way as isFavourite but returns the raw column 0 value of the last
     * row, or 0 when there is no row; the lookup uses favouritID alone.
     */
    public int IsFavourite(int favouritID, String langcode) {


        dbHelper = new DBHelper(favContext, Utility.DBUser);
        dbHelper.openDataBase();
        Cursor c = dbHelper.getIfISFavorite(favouritID);
        int id=0;
        while(c.moveToNext()){
            id = c.getInt(0);
        }

        c.close();
        dbHelper.close();
        return id;
    }

    public void RemoveFavourite(String id) {
        dbHelper = new DBHelper(favContext, Utility.DBUser);
        dbHelper.openDataBase();
        dbHelper.removeItemFromTable(id, "ZekarID", Utility.TBFavouriteName);
        dbHelper.close();
    }


    /**
     * Builds one Zekr per row, in the order getFavourites returns them, and gives an empty list
     * when there are no rows.
     */
    public ArrayList<Zekr> getFavorites(ArrayList<Integer> ids) {
        ArrayList<Zekr> fav = new ArrayList<>();

        dbHelper = new DBHelper(favContext, Utility.DBName);
        dbHelper.openDataBase();
        Cursor c =dbHelper.getFavourites(ids);
        while (c.moveToNext()) {
            Zekr zekr = new Zekr();
            // Fields are read by column position, so the column order of DBHelper's query must
            // match these indexes.
            zekr.setID(c.getInt(0));
            zekr.setZekrText(c.getString(1));
            zekr.setType(c.getInt(2));
            zekr.setRepeatNum(c.getInt(3));
            zekr.setInfo(c.getString(4));
            zekr.setSoundUrl(c.getString(5));
            zekr.setTabweb(c.getString(6));

            zekr.setSearchTxt(c.getString(8));

            fav.add(zekr);
        }
        c.close();
        dbHelper.close();
        return fav;
    }

    public ArrayList<ZekrFavourit> getazkarFavourits(String LangCode, int Category) {
        ArrayList<ZekrFavourit> azkarFav = new ArrayList<>();
        dbHelper = new DBHelper(favContext, Utility.DBUser);
        dbHelper.openDataBase();
        // The category is concatenated into a string, so category 3 is matched as "3" together
        // with the language code.
        Cursor c = dbHelper.getDataFromTableBasedOnTwoCondition(Utility.TBFavouriteName, "Language", LangCode, "CatID", "" + Category);
        while (c.moveToNext()) {
            ZekrFavourit zekrFavourit = new ZekrFavourit();
            zekrFavourit.setId(c.getInt(0));
            zekrFavourit.setZekrID(c.getInt(1));
            zekrFavourit.setZekrLangCode(c.getString(2));
            azkarFav.add(zekrFavourit);
        }
        c.close();
        dbHelper.close();
        return azkarFav;

    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * Gathers column 0 of every row from getIds in cursor order, and gives an empty list when
     * there are no rows.
     */
    public ArrayList<Integer> getFavoritesIDS() {
        ArrayList<Integer> favoritesIds = new ArrayList<>();

        dbHelper = new DBHelper(favContext, Utility.DBUser);
        dbHelper.openDataBase();
        Cursor c =dbHelper.getIds();

        while (c.moveToNext()) {
            favoritesIds.add(c.getInt(0));
        }
        c.close();
        dbHelper.close();

        return favoritesIds;
    }

}
