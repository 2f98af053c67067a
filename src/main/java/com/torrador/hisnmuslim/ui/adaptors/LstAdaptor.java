/*
 * Turns one of several data lists into rows for an Android list, with the kind of list fixed by
 * the integer type given to the constructor. The caller must pass the matching data through a
 * setter before the list asks for rows: getCount measures the list that belongs to that type, and
 * getView builds a new custom row view from it for each position. Rows for favourites, own azkar
 * and search history report user actions through one OnSelectOperationListener set with
 * setListener. Search history rows send DELETE or CLICKED so that listener can tell the two
 * actions apart.
 */
package com.torrador.hisnmuslim.ui.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrador.hisnmuslim.Listener.ISearchHistoryItemListener;
import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.HisnLang;
import com.torrador.hisnmuslim.data.SearchHistory;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.customcomponents.AzkaryItem;
import com.torrador.hisnmuslim.ui.customcomponents.CategoryItem;
import com.torrador.hisnmuslim.ui.customcomponents.FavouriteItem;
import com.torrador.hisnmuslim.ui.customcomponents.GeneralItem;
import com.torrador.hisnmuslim.ui.customcomponents.LanguageItem;
import com.torrador.hisnmuslim.ui.customcomponents.SearchHistoryItem;
import com.torrador.hisnmuslim.ui.customcomponents.SpItem;

import java.util.ArrayList;

public class LstAdaptor extends BaseAdapter {
   /**
    * Operation codes sent to the listener by search history rows: DELETE when the delete control
    * is tapped, CLICKED when the row itself is tapped.
    */
   public static final int DELETE = 1;
   public static final int CLICKED = 2;
    ArrayList<Zekr> azkar;
    ArrayList<Category> categories;
    ArrayList<Category> daycategories;
    Context adaptorContext;
    /**
     * type picks the data list and row view; pos is the search position that comes with the
     * general data for type 1.
     */
    int type, dir, pos;
    String langCode, search_text;
    ArrayList<HisnLang> langs;
    private OnSelectOperationListener listener;
    /**
     * Passed to every FavouriteItem; only the three-argument constructor sets it, so it is false
     * otherwise.
     */
    boolean myfav;
    private String selectedLangCode;

    ArrayList<Object> generalObject;
    ArrayList<Zekr> azkarInGroup;
    ArrayList<SearchHistory> searchHistory;
    ArrayList<String> langauges;

    public LstAdaptor(Context context, int typeCode) {
        super();
        adaptorContext = context;
        type = typeCode;
    }


    public LstAdaptor(Context context, int typeCode, boolean myfav) {
        super();
        adaptorContext = context;
        type = typeCode;
        this.myfav = myfav;
    }


    /**
     * Backs types 11 and 14; selectedLangCode reaches only the LanguageItem rows of type 14.
     */
    public void setHisnLang(ArrayList<HisnLang> data, String selectedLangCode) {
        langs = data;
        this.selectedLangCode = selectedLangCode;

    }


    public void setHesnmuslimCategory(ArrayList<Category> data, String lang) {
        categories = data;
        langCode = lang;
    }

    /**
     * Backs both type 5 and type 9, which read the same azkar list.
     */
    public void setZekrData(ArrayList<Zekr> data) {
        azkar = data;
    }

    /**
     * Backs type 1; searchText and SearchPos are handed to every GeneralItem row.
     */
    public void setGeneralData(ArrayList<Object> data, String searchText, int SearchPos) {
        generalObject = data;
        search_text = searchText;
        pos = SearchPos;
    }

    public void setZekrInGroupData(ArrayList<Zekr> data) {
        azkarInGroup = data;
    }

    public void setSearchHistory(ArrayList<SearchHistory> data) {
        searchHistory = data;
    }


    /**
     * Returns the size of the list tied to type, so that list's setter must have run first or
     * size() is called on null; a type not listed gives zero rows.
     */
    public int getCount() {
        if (type == 1)
            return generalObject.size();

        else if (type == 3) {

            return categories.size();
        } else if (type == 4) {
            return daycategories.size();

        } else if (type == 5) {
            return azkar.size();
        } else if (type == 8) {

            return azkarInGroup.size();

        } else if (type == 9) {

            return azkar.size();
        }
        else if (type == 11 ||
                type == 14) {
            return langs.size();
        } else if (type == 15) {
            return searchHistory.size();
        }
        return 0;
    }


    /**
     * Returns null for every position, and getItemId returns 0, so callers must read row data from
     * the lists they passed in.
     */
    public Object getItem(int position) {
        return null;
    }


    public long getItemId(int position) {
        return 0;
    }

    /**
     * One listener serves every row; the row wrappers read this field when an event fires, so
     * replacing it also affects rows already built.
     */
    public void setListener(OnSelectOperationListener listener) {
        this.listener = listener;

    }

    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each handled type builds a new view, so a recycled convertView is never filled in again.
        View myVi = convertView;

        if (type == 1) {
            // showFromIndex counts how far past pos the row lies: with pos 3, row 5 gets 2 and
            // rows 0 to 3 get 0.
            int showFromIndex = 0;
            if (position > pos)
                showFromIndex = (position - pos);
            myVi = new GeneralItem(adaptorContext, this.generalObject.get(position), search_text, showFromIndex, position, pos);
        } else if (type == 3) {
            myVi = new CategoryItem(adaptorContext, categories.get(position), langCode);

        } else if (type == 5) {
            FavouriteItem fItem = new FavouriteItem(adaptorContext, azkar.get(position), position, myfav);
            myVi = fItem;
            // Relays the row's operation code to the adapter listener and drops it when no
            // listener is set.
            fItem.setListener(new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operation) {
                    if (listener != null) {
                        listener.selectedOperation(operation);
                    }
                }
            });

        } else if (type == 9) {

            AzkaryItem item = new AzkaryItem(adaptorContext, azkar.get(position));
            myVi = item;
            item.setListener(new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operation) {
                    if (listener != null)
                        listener.selectedOperation(operation);
                }
            });
        } else if (type == 11) {
            myVi = new SpItem(adaptorContext, langs.get(position).getName());
        } else if (type == 14) {
            myVi = new LanguageItem(adaptorContext, langs.get(position), selectedLangCode);
        } else if(type==15) {
            // Maps the row's two callbacks to DELETE and CLICKED so the single listener can tell
            // them apart.
            myVi = new SearchHistoryItem(adaptorContext, searchHistory.get(position), new ISearchHistoryItemListener() {
                @Override
                public void deleteClicked() {
                    if (listener != null) {
                        listener.selectedOperation(DELETE);
                    }
                }

                @Override
                public void itemClicked() {
                    if (listener != null)
                        listener.selectedOperation(CLICKED);
                }
            });

        }
        return myVi;
    }

}
