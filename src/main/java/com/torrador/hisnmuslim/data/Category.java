package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

import java.util.ArrayList;

/**
 * Row of the HSN_Categories_<lang> table (Utility.TBCategories); columns are read by index: 0 id,
 * 1 name, 2 sort. The data methods run on any instance and build fresh instances for results.
 */
public class Category {

    public int CategoryID;
    /**
     * Starts as "" so a Category that no row has filled has a non-null name.
     */
    public String CategoryName = "";
    public int Sort;
    DBHelper helper;

    public Category() {
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * With no match this returns an empty Category (id 0, name "") rather than null.
     */
    public Category getCategoryByID(Context context, int id) {
        Category category = new Category();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnCondition(Utility.TBCategories, "CategoryID", id + "");
        // The last matching row wins; with none, the empty Category built above is returned.
        while (cursor.moveToNext()) {
            category.setCategoryID(cursor.getInt(0));
            category.setCategoryName(cursor.getString(1));
            category.setSort(cursor.getInt(2));
        }
        cursor.close();
        helper.close();

        return category;
    }

    /**
     * Ids of Utility.TBCategories in sort order.
     */
    public ArrayList<Integer> getAllCategoriesIdsSorted(Context context) {
        ArrayList<Integer> categoriesIDS = new ArrayList<Integer>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        Cursor cursor = helper.getAllCategoriesIds();
        // Only column 0, the id, is read.
        while (cursor.moveToNext()) {
            categoriesIDS.add(cursor.getInt(0));
        }
        cursor.close();
        helper.close();
        return categoriesIDS;
    }

    /**
     * All categories of tableName in sort order; groupID and type take no part in the query.
     */
    public ArrayList<Category> getCategoriesFromGroup(Context context, int groupID, int type, String tableName) {
        ArrayList<Category> categories = new ArrayList<Category>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();
        // Rows are ordered by the sort column, which is read back as column 2.
        Cursor cursor = helper.getAllDataFromTableOrderByCol(tableName, "sort");
        while (cursor.moveToNext()) {
            // A fresh Category for each row, so list entries never share state.
            Category category = new Category();
            category.setCategoryID(cursor.getInt(0));
            category.setCategoryName(cursor.getString(1));
            category.setSort(cursor.getInt(2));
            categories.add(category);
        }
        cursor.close();
        helper.close();
        return categories;
    }

    /**
     * "ar" in any case searches the SearchText column; any other code searches the name.
     */
    public ArrayList<Category> getSearchResults(Context context, String txt, String lang) {
        ArrayList<Category> categories = new ArrayList<Category>();
        helper = new DBHelper(context, Utility.DBName);
        helper.openDataBase();

        // lang must not be null; equalsIgnoreCase is called on it.
        Cursor cursor = null;
        if (lang.equalsIgnoreCase("ar"))
            cursor = helper.getSearchResults(Utility.TBCategories, txt);
        else
            cursor = helper.getCategoriesSearchResultsNotArabic(Utility.TBCategories, txt);

        // Results keep the order the helper's query returns them in.
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.setCategoryID(cursor.getInt(0));
            category.setCategoryName(cursor.getString(1));
            category.setSort(cursor.getInt(2));
            categories.add(category);
        }
        cursor.close();
        helper.close();
        return categories;
    }
}
