/*
 * Saves and reads search history rows in the SearchHistory table of the Utility.DBUser database,
 * which is not the database the other loaders open. Each database method first calls openDB to
 * create and open the helper, then does one insert, query or delete, and closes the helper before
 * returning. The helper is therefore only usable inside one of these calls.
 */
package com.torrador.hisnmuslim.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

import java.util.ArrayList;

public class SearchHistory {

    /**
     * Kept so that openDB, and every SearchHistory made while reading rows, can build its own
     * helper.
     */
    Context searchContext;
    public int ID;
    public String lang;
    public String searchText;
    DBHelper helper;

    public SearchHistory(Context self) {
        searchContext = self;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Writes the current lang and searchText fields as a new row, so both setters must run first.
     * The ID field is not written.
     */
    public void addSearchText() {
        openDB();
        ContentValues cv = new ContentValues();
        cv.put("lang", getLang());
        cv.put("searchText", getSearchText());
        helper.insertInToTable(cv, "SearchHistory");
        helper.close();
    }

    /**
     * Maps column 0 to ID, column 1 to lang and column 2 to searchText. Each returned object
     * shares this object's context.
     */
    public ArrayList<SearchHistory> getAllSearchText() {
        ArrayList<SearchHistory> history = new ArrayList<SearchHistory>();
        openDB();
        Cursor cursor = helper.getAllDataFromTable("SearchHistory");
        while (cursor.moveToNext()) {
            SearchHistory his = new SearchHistory(searchContext);
            his.setID(cursor.getInt(0));
            his.setLang(cursor.getString(1));
            his.setSearchText(cursor.getString(2));
            history.add(his);
        }
        cursor.close();
        helper.close();
        return history;
    }

    /**
     * Uses the same mapping as getAllSearchText, but only for rows whose lang column equals the
     * given value.
     */
    public ArrayList<SearchHistory> getAllSearchTextWithLang(String lang) {
        ArrayList<SearchHistory> history = new ArrayList<SearchHistory>();
        openDB();
        Cursor cursor = helper.getDataFromTableBasedOnCondition("SearchHistory", "lang", lang);
        while (cursor.moveToNext()) {
            SearchHistory his = new SearchHistory(searchContext);
            his.setID(cursor.getInt(0));
            his.setLang(cursor.getString(1));
            his.setSearchText(cursor.getString(2));
            history.add(his);
        }
        cursor.close();
        helper.close();
        return history;
    }

    /**
     * Removes the rows whose id column equals the given string.
     */
    public void deleteSearchText(String id) {
        openDB();
        helper.removeItemFromTable(id, "id", "SearchHistory");
        helper.close();
    }

    public void openDB() {
        helper = new DBHelper(searchContext, Utility.DBUser);
        helper.openDataBase();
    }
}
