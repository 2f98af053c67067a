/*
 * Holds one zekr's text, repeat count, sound URL and explanation fields, and runs the queries that
 * fill such objects from the Utility.DBName database. Each query method opens a DBHelper, walks
 * the cursor, and closes the cursor and helper before returning a list, a single object or IDs.
 * The list loaders map the same columns: 0 to 6, then 8 to 11. ZekrAudio uses getAzkarByID,
 * getCategoryIDByZekrID and getZekrIDIndexSorted to find repeat counts and a zekr's place in its
 * category.
 */
package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class Zekr implements Serializable {

    public int ID;
    public String ZekrText;
    public int Type;
    public int RepeatNum;
    public String info;
    public String SoundUrl;
    /**
     * Marked transient so that serializing a Zekr leaves out the database helper. After
     * deserialization the field is null until a query method assigns a new helper.
     */
    transient DBHelper helper;
    private String tabweb;
    /**
     * getZekrCatID uses this field to pick the category row. None of the loaders here set it, so
     * setCatID must run before that call.
     */
    private int catID;
    private String searchTxt;

    private String zekrSharh;
    private String zekrHadeth;
    private String zekrBenfits;

    public String getZekrBenfits() {
        return zekrBenfits;
    }

    public void setZekrBenfits(String zekrBenfits) {
        this.zekrBenfits = zekrBenfits;
    }

    public String getZekrSharh() {
        return zekrSharh;
    }

    public void setZekrSharh(String zekrSharh) {
        this.zekrSharh = zekrSharh;
    }

    public String getZekrHadeth() {
        return zekrHadeth;
    }

    public void setZekrHadeth(String zekrHadeth) {
        this.zekrHadeth = zekrHadeth;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getZekrText() {
        return ZekrText;
    }

    public void setZekrText(String zekrText) {
        ZekrText = zekrText;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getRepeatNum() {
        return RepeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        RepeatNum = repeatNum;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        SoundUrl = soundUrl;
    }

    /**
     * Column 0 is the ID, 1 the text, 2 the type, 3 the repeat count, 4 info, 5 the sound URL and
     * 6 tabweb. Column 8 is the search text and 9 to 11 are sharh, hadeth and benefits; column 7
     * is not read. The category ID is passed to the query as a string.
     */
    public ArrayList<Zekr> getAzkarFromGroupAndCategory(Context context, int catID, String groupID) {
        ArrayList<Zekr> azkarList = new ArrayList<Zekr>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getAzkarFromHasnElmuslimCategory(catID + "");

        while (cursor.moveToNext()) {
            Zekr zekr = new Zekr();
            zekr.setID(cursor.getInt(0));
            zekr.setZekrText(cursor.getString(1));
            zekr.setType(cursor.getInt(2));
            zekr.setRepeatNum(cursor.getInt(3));
            zekr.setInfo(cursor.getString(4));
            zekr.setSoundUrl(cursor.getString(5));
            zekr.setTabweb(cursor.getString(6));
            zekr.setSearchTxt(cursor.getString(8));

            zekr.setZekrSharh(cursor.getString(9));
            zekr.setZekrHadeth(cursor.getString(10));
            zekr.setZekrBenfits(cursor.getString(11));

            azkarList.add(zekr);
        }
        cursor.close();
        helper.close();

        return azkarList;
    }

    /**
     * Builds the same list as getAzkarFromGroupAndCategory for the given category, with the same
     * column mapping.
     */
    public ArrayList<Zekr> getAzkarFromGroupAndCategoryLangauge(Context context, int catID) {
        ArrayList<Zekr> azkarList = new ArrayList<Zekr>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getAzkarFromHasnElmuslimCategory(catID + "");

        while (cursor.moveToNext()) {
            Zekr zekr = new Zekr();
            zekr.setID(cursor.getInt(0));
            zekr.setZekrText(cursor.getString(1));
            zekr.setType(cursor.getInt(2));
            zekr.setRepeatNum(cursor.getInt(3));
            zekr.setInfo(cursor.getString(4));
            zekr.setSoundUrl(cursor.getString(5));
            zekr.setTabweb(cursor.getString(6));
            zekr.setSearchTxt(cursor.getString(8));

            zekr.setZekrSharh(cursor.getString(9));
            zekr.setZekrHadeth(cursor.getString(10));
            zekr.setZekrBenfits(cursor.getString(11));

            azkarList.add(zekr);
        }
        cursor.close();
        helper.close();

        return azkarList;
    }

    /**
     * Fills a single Zekr from the Utility.TBAzkarName rows whose ZekarID matches. If several rows
     * match, the last row's values remain. With no match, the object keeps ID 0 and null texts.
     */
    public Zekr getAzkarByID(Context context, int id) {
        Zekr zekr = new Zekr();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition(Utility.TBAzkarName, "ZekarID", id + "");

        while (cursor.moveToNext()) {
            zekr.setID(cursor.getInt(0));
            zekr.setZekrText(cursor.getString(1));
            zekr.setType(cursor.getInt(2));
            zekr.setRepeatNum(cursor.getInt(3));
            zekr.setInfo(cursor.getString(4));
            zekr.setSoundUrl(cursor.getString(5));
            zekr.setSearchTxt(cursor.getString(8));
            zekr.setTabweb(cursor.getString(6));
            zekr.setZekrSharh(cursor.getString(9));
            zekr.setZekrHadeth(cursor.getString(10));
            zekr.setZekrBenfits(cursor.getString(11));
        }

        cursor.close();
        helper.close();

        return zekr;
    }

    /**
     * Reads column 0 of the Utility.TBCategoriesAzkarORHsn row for this zekr as its category ID,
     * or returns 0 when no row matches. It uses a local helper, so the helper field is left as it
     * was.
     */
    public int getCategoryIDByZekrID(Context context, int zekrID) {
        int categoryID = 0;
        DBHelper helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition(Utility.TBCategoriesAzkarORHsn, "ZekarID", zekrID + "");
        while (cursor.moveToNext()) {
            categoryID = cursor.getInt(0);
        }
        cursor.close();
        helper.close();

        return categoryID;
    }

    /**
     * Does the same lookup as getCategoryIDByZekrID but returns column 2, the zekr's sorted
     * position within its category. ZekrAudio passes this value, together with the category ID, to
     * getAudioIdsByCategoryID.
     */
    public int getZekrIDIndexSorted(Context context, int zekrID) {
        int index = 0;
        DBHelper helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition(Utility.TBCategoriesAzkarORHsn, "ZekarID", zekrID + "");
        while (cursor.moveToNext()) {
            index = cursor.getInt(2);
        }
        cursor.close();
        helper.close();

        return index;
    }

    /**
     * Takes column 0 of the first row returned for the category, or 0 if the cursor is empty.
     */
    public int getFirstZekrByCatID(Context context, int arabID) {
        int id = 0;
        DBHelper helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getFirstZekrOfCatID(arabID);
        if (cursor.moveToNext()) {
            id = cursor.getInt(0);
        }
        cursor.close();
        helper.close();
        return id;
    }

    /**
     * Passes the zekr ID and language to AzkarFootNote and returns the footnote text it gives
     * back.
     */
    public String getZekrInfo(Context context, int ID, String lang) {
        AzkarFootNote footNote = new AzkarFootNote();
        return footNote.getZekrFootNote(context, ID, lang);
    }

    public int getCatID() {
        return catID;
    }

    public void setCatID(int catID) {
        this.catID = catID;
    }

    public String getTabweb() {
        return tabweb;
    }

    public void setTabweb(String tabweb) {
        this.tabweb = tabweb;
    }

    /**
     * Picks the query by language: "ar" in any letter case uses getSearchResults, and any other
     * code uses getSearchResultsNotArabic. lang must not be null, because equalsIgnoreCase is
     * called on it. The rows are then mapped like those of the other list loaders.
     */
    public ArrayList<Zekr> getSearchResults(Context context, String txt, String lang) {
        ArrayList<Zekr> azkarList = new ArrayList<Zekr>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();

        Cursor cursor = null;
        if (lang.equalsIgnoreCase("ar"))
            cursor = helper.getSearchResults(Utility.TBAzkarName, txt);
        else
            cursor = helper.getSearchResultsNotArabic(Utility.TBAzkarName, txt);

        while (cursor.moveToNext()) {
            Zekr zekr = new Zekr();
            zekr.setID(cursor.getInt(0));
            zekr.setZekrText(cursor.getString(1));
            zekr.setType(cursor.getInt(2));
            zekr.setRepeatNum(cursor.getInt(3));
            zekr.setInfo(cursor.getString(4));
            zekr.setSoundUrl(cursor.getString(5));
            zekr.setSearchTxt(cursor.getString(8));
            zekr.setTabweb(cursor.getString(6));
            zekr.setZekrSharh(cursor.getString(9));
            zekr.setZekrHadeth(cursor.getString(10));
            zekr.setZekrBenfits(cursor.getString(11));

            azkarList.add(zekr);
        }
        cursor.close();
        helper.close();
        return azkarList;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    /**
     * Lists the azkar returned by getAzkarHasSound, mapped with the same columns as the category
     * loaders.
     */
    public ArrayList<Zekr> getAzkarHasSound(Context context) {
        ArrayList<Zekr> azkarList = new ArrayList<Zekr>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getAzkarHasSound();

        while (cursor.moveToNext()) {
            Zekr zekr = new Zekr();
            zekr.setID(cursor.getInt(0));
            zekr.setZekrText(cursor.getString(1));
            zekr.setType(cursor.getInt(2));
            zekr.setRepeatNum(cursor.getInt(3));
            zekr.setInfo(cursor.getString(4));
            zekr.setSoundUrl(cursor.getString(5));
            zekr.setTabweb(cursor.getString(6));
            zekr.setSearchTxt(cursor.getString(8));

            zekr.setZekrSharh(cursor.getString(9));
            zekr.setZekrHadeth(cursor.getString(10));
            zekr.setZekrBenfits(cursor.getString(11));

            azkarList.add(zekr);
        }
        cursor.close();
        helper.close();

        return azkarList;
    }

    /**
     * Builds the table name from the language, so lang "en" gives Azkar_Categories_en, and picks
     * the row by the catID field. Returns column 6 of the last matching row, or 0 if none match.
     */
    public int getZekrCatID(Context context, String lang) {
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition("Azkar_Categories_" + lang, "CategoryID", catID + "");
        int id = 0;
        while (cursor.moveToNext()) {
            id = cursor.getInt(6);
        }
        cursor.close();
        helper.close();
        return id;
    }

    /**
     * Reads column 12 of the first HSN_Ar row with this ZekarID. Returns an empty string when no
     * row matches.
     */
    public String getArabicZekr(Context context, int ID) {
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition("HSN_Ar", "ZekarID", ID + "");
        String arabicZekr = "";
        if (cursor.moveToNext()) {
            arabicZekr = cursor.getString(12);
        }
        cursor.close();
        helper.close();

        return arabicZekr;
    }

    /**
     * Collects column 0 of each row from getAllAzkarIds, in cursor order.
     */
    public ArrayList<Integer> getAllAzkarIDS(Context context) {
        ArrayList<Integer> azkarIDS = new ArrayList<Integer>();

        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();

        Cursor cursor = helper.getAllAzkarIds();
        while (cursor.moveToNext()) {
            azkarIDS.add(cursor.getInt(0));
        }
        cursor.close();
        helper.close();
        return azkarIDS;
    }

    /**
     * Works like getAllAzkarIDS, but only for the given category's rows.
     */
    public ArrayList<Integer> getAllAzkarIDSByCatID(Context context, int catID) {
        ArrayList<Integer> azkarIDS = new ArrayList<Integer>();

        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();

        Cursor cursor = helper.getAllAzkarIdsByCategoryID(catID);
        while (cursor.moveToNext()) {
            azkarIDS.add(cursor.getInt(0));
        }
        cursor.close();
        helper.close();
        return azkarIDS;
    }


    /**
     * Picks the same search query as getSearchResults for the same language rule, but keeps only
     * column 0 of each row. In that method's mapping, column 0 is the zekr ID.
     */
    public ArrayList<Integer> getSearchReslutsIDS(Context context, String txt, String lang) {
        ArrayList<Integer> azkarIDS = new ArrayList<Integer>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();

        Cursor cursor = null;
        if (lang.equalsIgnoreCase("ar"))
            cursor = helper.getSearchResults(Utility.TBAzkarName, txt);
        else
            cursor = helper.getSearchResultsNotArabic(Utility.TBAzkarName, txt);

        while (cursor.moveToNext()) {
            azkarIDS.add(cursor.getInt(0));
        }
        cursor.close();
        helper.close();
        return azkarIDS;
    }

    public String ReformateZekr(String z) {

        return "";
    }

    public String getTranslation(int id, String lang) {
        return "";
    }

    /**
     * Sets ID from the argument, and sharh, hadeth and benefits from columns 0 to 2, but only when
     * a row exists. Otherwise the object keeps ID 0 and null texts. If there are several rows, the
     * last one wins.
     */
    public Zekr getZekrSharhForNonArabic(Context context, int id) {
        Zekr zekr = new Zekr();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getSharhDataFromAzkarBasedOnId(id + "");
        while (cursor.moveToNext()) {
            zekr.setID(id);
            zekr.setZekrSharh(cursor.getString(0));
            zekr.setZekrHadeth(cursor.getString(1));
            zekr.setZekrBenfits(cursor.getString(2));
        }
        cursor.close();
        helper.close();
        return zekr;
    }


}
