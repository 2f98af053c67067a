/*
 * Manages a prebuilt SQLite database shipped under assets/databases. openDataBase copies that
 * asset into the app's database folder when no readable copy exists. For the database named
 * Utility.DBName, it also copies when the version stored in the db_version preferences differs
 * from the static version. It then opens the file read-write in myDataBase. Every query and write
 * method runs against myDataBase, so openDataBase must succeed before any of them is called, and
 * close releases it. Queries return cursors that the caller owns and must close.
 */
package com.torrador.hisnmuslim.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrador.hisnmuslim.Utility.Utility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Supplies the assets to copy from, the db_version preferences and deleteDatabase after a
     * failed copy.
     */
    private final Context myContext;
    /**
     * Null until openDataBase succeeds. The query methods use it without a null check, so they
     * depend on that call having succeeded.
     */
    private SQLiteDatabase myDataBase;
    /**
     * Folder of the app's databases as the context reports it (on a device
     * /data/data/com.torrador.hisnmuslim/databases/); every open and copy in this class resolves
     * files under it. The ATTACH in attachAndSelect still names its own fixed path.
     */
    String DB_PATH;
    String dbName;
    /**
     * Passed to SQLiteOpenHelper and compared with the stored preference. Raising it makes the
     * next openDataBase copy the Utility.DBName asset over the existing file. The empty onUpgrade
     * migrates nothing.
     */
    static int version = 5;

    public DBHelper(Context context, String dbName) {
        super(context, dbName, null, DBHelper.version);
        this.myContext = context;
        this.dbName = dbName;
        // getParent has no trailing separator, hence the added slash. Example: dbName x.sqlite
        // gives DB_PATH + dbName = <databases folder>/x.sqlite.
        this.DB_PATH = context.getDatabasePath(dbName).getParent() + "/";
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDataBase() {
        // Stays null when opening throws, so a missing or unreadable file reports false. A
        // successful open is closed at once because it serves only as the existence test.
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + dbName;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte-stream.
     */
    public void copyDataBase() throws IOException {
        // Every failure, including a missing asset, reaches the caller as an IOException.
        try {
            // Open your local db as the input stream
            InputStream myInput = myContext.getAssets().open("databases/"
                    + dbName);
            String outFileName = DB_PATH + dbName;
            OutputStream myOutput = new FileOutputStream(outFileName);
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // length bytes actually read, so a short final chunk is copied exactly.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Schema and data come from the copied asset file, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean checkDatabaseVersion() {
        SharedPreferences prefs = myContext.getSharedPreferences("db_version", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing was stored yet, so the first run always mismatches version 5
        // and triggers a copy of the Utility.DBName database.
        int dbVersion = prefs.getInt("db_version", 0);
        return DBHelper.version == dbVersion;

    }

    private void setDatabaseVersion(int version) {
        SharedPreferences prefs = myContext.getSharedPreferences("db_version", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("db_version", version);
        editor.apply();
        editor.commit();
    }

    public void openDataBase() throws SQLException {

        // Copies when the file cannot be opened. It also copies when the version differs, but only
        // for Utility.DBName; other databases are copied only when missing.
        if (!checkDataBase()
                || (!checkDatabaseVersion() && dbName.equals(Utility.DBName))) {
            // Lets SQLiteOpenHelper create the databases folder and a file at the path, so
            // copyDataBase has a directory to write into. super.close then drops that helper
            // connection before the file is overwritten.
            this.getReadableDatabase();
            try {
                super.close();
                this.copyDataBase();
                // A failed copy skips the version and the open, and its file is deleted, so the
                // next open copies again.
                this.setDatabaseVersion(DBHelper.version);
                // The version is recorded before this open, so an open that throws SQLException
                // still leaves the copy counted as current.
                String myPath = DB_PATH + dbName;
                myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (IOException e) {
                e.printStackTrace();
                myContext.deleteDatabase(dbName);
            }
        } else {
            String myPath = DB_PATH + dbName;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public boolean isOpen() {
        // Needs a prior successful openDataBase, since myDataBase is null before it.
        return myDataBase.isOpen();
    }

    @Override
    public synchronized void close() {

        // Does nothing when no database was opened. The helper's own connection from
        // getReadableDatabase was already closed by openDataBase before the copy.
        if (myDataBase != null) {
            myDataBase.close();
            super.close();
        }
    }

    public long insertInToTable(ContentValues cv, String tableName) {

        // Returns the new row ID, or -1 when the insert fails.
        return myDataBase.insert(tableName, null, cv);
    }

    public int updateItemIntoTable(String tableName, ContentValues cv,
                                   String columnName, String id) {

        // The ID is bound as a parameter rather than spliced into the SQL. Returns the number of
        // rows changed, 0 when none match.
        return myDataBase.update(tableName, cv, columnName + "=?",
                new String[]{String.valueOf(id)});
    }

    public void removeItemFromTable(String rowID, String colomnName,
                                    String tableName) {
        // rowID is placed into the SQL text unquoted, so it must be a numeric or otherwise valid
        // SQL literal.
        myDataBase.delete(tableName, colomnName + "=" + rowID, null);
    }

    public int deleteAllItemsFromTable(String tableName) {
        // A null where clause deletes every row; the return value is the number removed.
        return myDataBase.delete(tableName, null, null);
    }

    public Cursor getAllDataFromTable(String tableName) {
        String sql = "select * from " + tableName;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor attachAndSelect(Context mContext) {

        // Makes the tables of that file reachable under the otherDB prefix on this connection.
        String sql = "ATTACH '/data/data/com.torrador.hisnmuslim/databases/testdb.sqlite' AS otherDB";
        myDataBase.execSQL(sql);

        // Joins each azkrgroups row to the zakr row whose id equals its zakrid; rows without a
        // match are dropped.
        sql = "SELECT * FROM azkrgroups, otherDB.zakr "
                + "WHERE azkrgroups.zakrid = otherDB.zakr.id ";

        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAllDataFromTableOrderByCol(String tableName,
                                                String orderColName) {
        // Column names are placed into the SQL text; the sort is ascending.
        String sql = "select * from " + tableName + " order by " + orderColName;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAllDataFromTableOrderByTwoCol(String tableName,
                                                   String orderColName, String orderColName2) {
        String sql = "select * from " + tableName + " order by " + orderColName
                + " , " + orderColName2;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTable(String tableName) {
        String sql = "SELECT * FROM " + tableName;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTableBasedOnCondition(String tableName,
                                                   String colName, String condition) {
        String sql = "SELECT * FROM " + tableName + " where " + colName + "=?";
        // Only the value is bound; the table and column names go into the SQL text.
        return myDataBase.rawQuery(sql, new String[]{String.valueOf(condition)});
    }

    public Cursor getSharhDataFromAzkarBasedOnId(String condition) {
        // Returns the three text columns of the HSN_Ar row(s) whose ZekarID equals condition,
        // inserted unquoted.
        String sql = "select ZekarSharh , ZekarHadeth ,ZekarBenefit from HSN_Ar where ZekarID = " + condition;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTableBasedOnConditionLimitBy1(String tableName,
                                                           String colName, String condition) {
        String sql = "SELECT * FROM " + tableName + " where " + colName
                + "=? LIMIT 1";
        return myDataBase.rawQuery(sql, new String[]{String.valueOf(condition)});
    }

    public Cursor getAllDataFromBook(String tableName) {
        // Excludes groups 1 and 10. Each GroupID=n term is 0 or 1 and sorts ascending, so rows
        // matching an earlier term go later. Trace: the unlisted groups come first, such as 4,
        // then 2, 3, 5, 6, 7, 8, 9, 11 and last 12.
        String sql = "select * from " + tableName
                + " where GroupID NOT IN (1,10)  order by GroupID=12 ,GroupID=11,GroupID=9,GroupID=8,GroupID=7,GroupID=6,GroupID=5,GroupID=3,GroupID=2";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTableBasedOnGreaterThanCondition(String tableName,
                                                              String colName, String condition) {
        // condition is inserted unquoted, so a numeric value compares numerically, for example
        // colName > 5.
        String sql = "SELECT * FROM " + tableName + " where " + colName + " > "
                + condition;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTableBasedOnConditionOrdered(String tableName,
                                                          String colName, String condition, String colName2) {
        String sql = "SELECT * FROM " + tableName + " where " + colName + "="
                + condition + " order by " + colName2;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTableInRange(String tableName, String colName,
                                          String conditionString) {
        // conditionString must be a comma-separated list. For example, 3,5,8 gives "in (3,5,8)".
        String sql = "SELECT * FROM " + tableName + " where " + colName + " in ("
                + conditionString + ")";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getDataFromTableBasedOnTwoCondition(String tableName,
                                                      String colName, String condition, String colName2,
                                                      String condition2) {
        // The first value is inserted unquoted, while the second is bound as a parameter.
        String sql = "SELECT * FROM " + tableName + " where " + colName + "="
                + condition + " and " + colName2 + "=?";
        return myDataBase.rawQuery(sql, new String[]{String.valueOf(condition2)});
    }

    public Cursor getDataFromTableBasedOnTwoConditionOrdered(String tableName,
                                                             String colName, String condition, String colName2,
                                                             String condition2, String colName3) {
        String sql = "SELECT * FROM " + tableName + " where " + colName + "="
                + condition + " and " + colName2 + "=" + condition2
                + " order by " + colName3;
        return myDataBase.rawQuery(sql, null);
    }

    //////Favourite

    public Cursor getIfISFavorite(int id) {
        // A non-empty cursor means the zekr has a Favourite row.
        String sql = "SELECT id FROM Favourite where  " + "ZekarID"
                + "=" + id + " ";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getIds() {
        String sql = "SELECT ZekarID FROM Favourite order by ZekarID";
        return myDataBase.rawQuery(sql, null);
    }



    public Cursor getFavourite(String Category, int catIndex) {
        // Joins the zekr table named by Utility.TBAZkarOrHsn with Favourite on ZekarID and keeps
        // rows whose favourite CatID equals catIndex.
        String sql = "SELECT *  FROM " + Utility.TBAZkarOrHsn + ", "
                + "Favourite" + " where " + Utility.TBAZkarOrHsn + "."
                + "ZekarID" + "=" + "Favourite" + "."
                + "ZekarID" + " and " + "Favourite" + "."
                + "CatID" + " =" + catIndex;
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getFavourites(ArrayList<Integer> zekrIds) {
        // The list's toString gives text like [1, 2, 3], which the two replacements turn into (1,
        // 2, 3) for the IN clause.
        String zekrIdString = zekrIds.toString();
        zekrIdString = zekrIdString.replace("[", "(");
        zekrIdString = zekrIdString.replace("]", ")");
        String sql = "SELECT *  FROM " + Utility.TBAZkarOrHsn + " where "
                + "ZekarID" + " in " + zekrIdString;
        return myDataBase.rawQuery(sql, null);
    }

    //////Notes
    public Cursor getAzkarNote(String Category, int catIndex) {
        // Same join as getFavourite, but against the notes table and its CatID.
        String sql = "SELECT *  FROM " + Utility.TBAZkarOrHsn + ","
                + "notes" + " where " + Utility.TBAZkarOrHsn + "."
                + "ZekarID" + "=" + "notes" + "."
                + "ZekarID" + " and  " + "notes"
                + "." + "CatID" + " =" + catIndex + " ";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAzkarFromHasnElmuslimCategory(String categoryId) {
        // Returns the zekr rows linked to categoryId in the category table, in that table's sort
        // order.
        String sql = "SELECT * FROM " + Utility.TBAZkarOrHsn + " ,"
                + Utility.TBCategoriesAzkarORHsn + " where "
                + Utility.TBAZkarOrHsn + "." + "ZekarID"
                + "=" + Utility.TBCategoriesAzkarORHsn + "."
                + "ZekarID" + " and  "
                + Utility.TBCategoriesAzkarORHsn + "." + "CategoryID" + " ="
                + categoryId + " order by " + Utility.TBCategoriesAzkarORHsn + "."
                + "sort";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAllAzkarIds() {
        String sql = "SELECT " + "ZekarID" + " FROM " + Utility.TBAZkarOrHsn + " order by " + Utility.TBAZkarOrHsn + "." + "ZekarID";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAllAzkarIdsByCategoryID(int categoryId) {
        String sql = "SELECT " + "ZekarID" + " FROM " + Utility.TBCategoriesAzkarORHsn + " " +
         "where " + Utility.TBCategoriesAzkarORHsn + "." + "CategoryID" + " ="
                        + categoryId + " order by " + Utility.TBCategoriesAzkarORHsn +"."+"sort";


        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAudioIdsByCategoryID(int categoryId, int from) {
        // Returns ZekarID and RepeatNumber for the category's zekrs whose sort value exceeds from.
        // Passing an item's sort value therefore yields only the items after it, in order.
        String sql = "SELECT " + Utility.TBCategoriesAzkarORHsn +"." + "ZekarID" + " , RepeatNumber FROM " + Utility.TBCategoriesAzkarORHsn +" , "
                +Utility.TBAZkarOrHsn+" " +
                "where " + Utility.TBCategoriesAzkarORHsn + "." + "CategoryID" + " ="
                + categoryId + " and " + Utility.TBCategoriesAzkarORHsn +"."+"sort" +" "
                + " > " + from + " and " + Utility.TBCategoriesAzkarORHsn +"."+"ZekarID"
                +" = "+Utility.TBAZkarOrHsn+"."+"ZekarID"
                + " order by " + Utility.TBCategoriesAzkarORHsn +"."+"sort";


        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getAllAzkaryIds(String table) {
        String sql = "SELECT ZekarID FROM " + table;
        return myDataBase.rawQuery(sql, null);
    }
    public Cursor getAllCategoriesIds() {
        // Category IDs in the order of their sort column.
        String sql = "SELECT "+"CategoryID"+" FROM " + Utility.TBCategories+" order by "+Utility.TBCategories+"."+"sort";
        return myDataBase.rawQuery(sql, null);
    }

    public Cursor getFirstZekrOfCatID(int categoryId) {
        // Returns every ZekarID of the category in sort order with no LIMIT; the first row of the
        // cursor is the first zekr.
        String sql = "SELECT " + "ZekarID"
                + " FROM " + Utility.TBCategoriesAzkarORHsn + " where "
                + Utility.TBCategoriesAzkarORHsn + "." + "CategoryID" + " ="
                + categoryId + " order by " + Utility.TBCategoriesAzkarORHsn + "."
                + "sort" ;
        return myDataBase.rawQuery(sql, null);
    }

    /****************************        Search   ***************************/

    public Cursor getSearchResults(String TableName, String searchWord) {
        String sql = "select * from " + TableName + " where " + TableName + "."
                + "SearchText" + " like ?";
        // The % on both sides matches the word anywhere in SearchText. A % or _ inside searchWord
        // also acts as a wildcard. SQLite's LIKE ignores case only for ASCII letters.
        return myDataBase.rawQuery(sql, new String[]{"%" + searchWord + "%"});
    }

    public Cursor getSearchResultsIds(String TableName, String searchWord) {
        String sql = "select " + "ZekarID" + " from " + TableName + " where " + TableName + "."
                + "SearchText" + " like ?";
        return myDataBase.rawQuery(sql, new String[]{"%" + searchWord + "%"});
    }

    public Cursor getCategoriesSearchResultsNotArabic(String table,
                                                      String searchWord) {
        String sql = "select * from " + table + " where " + table + "."
                + "Category" + " like ?";
        return myDataBase.rawQuery(sql, new String[]{"%" + searchWord + "%"});
    }

    public Cursor getSearchResultsNotArabic(String table, String searchWord) {
        String sql = "select * from " + table + " where " + table + "."
                + "ZekarText" + " like ?";
        return myDataBase.rawQuery(sql, new String[]{"%" + searchWord + "%"});
    }

    public Cursor getFilterResults(String TableName, String Column,
                                   String filterWord) {
        String sql = "select * from " + TableName + " where " + TableName + "."
                + Column + " like ?";
        // Only a trailing % is added, so this is a prefix match on the chosen column.
        return myDataBase.rawQuery(sql, new String[]{filterWord + "%"});
    }

    public Cursor getAzkarHasSound() {
        // DISTINCT drops rows that are identical in every column. Rows with a NULL SoundURL are
        // excluded too, because a comparison with NULL is never true.
        String sql = "select DISTINCT * from HSN_AR where SoundURL != ''";
        return myDataBase.rawQuery(sql, null);

    }

}
