/*
 * Builds a list of zekr ID and repeat count pairs, starting from a given zekr, in one of two ways.
 * For favourites, it reads the IDs from ZekrFavourit and looks up each repeat count through
 * Zekr.getAzkarByID. Otherwise, Zekr supplies the zekr's category and sorted index, and one
 * DBHelper query returns the rows.
 */
package com.torrador.hisnmuslim.data;

import android.content.Context;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class ZekrAudio implements Serializable {
    public int id;
    public int repeat_no;
    /**
     * Marked transient so that the serialized form of a ZekrAudio holds only id and repeat_no.
     */
    transient DBHelper helper;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRepeat_no() {
        return repeat_no;
    }

    public void setRepeat_no(int repeat_no) {
        this.repeat_no = repeat_no;
    }

    public ArrayList<ZekrAudio> getAllAzkarAudio(Context context, final int rowAudioID, final boolean isFavorit) {
        ArrayList<ZekrAudio> zekrAudios = new ArrayList<ZekrAudio>();
        if (isFavorit) {

            ZekrFavourit favourit = new ZekrFavourit(context);
            // The IDs come in the order ZekrFavourit returns them.
            ArrayList<Integer> favouriteIds = favourit.getFavoritesIDS();

            // Favorites that come after the given one
            ArrayList<Integer> followingIds = new ArrayList<Integer>(favouriteIds.subList(favouriteIds.indexOf(rowAudioID) + 1, favouriteIds.size()));
            // With favourites [4, 9, 12] and rowAudioID 9, indexOf gives 1 and the sublist is
            // [12]. With rowAudioID 12, the list is empty. An ID that is not a favourite gives -1
            // + 1 = 0, so every favourite is included.
            for (int i = 0; i < followingIds.size(); i++) {
                ZekrAudio zekrAudio = new ZekrAudio();
                zekrAudio.setId(followingIds.get(i));
                Zekr zekr = new Zekr();
                // Each favourite costs one more database open and close to read its repeat count.
                zekr = zekr.getAzkarByID(context, followingIds.get(i));
                zekrAudio.setRepeat_no(zekr.getRepeatNum());
                zekrAudios.add(zekrAudio);
            }
        } else {

            Zekr zekr = new Zekr();
            // The category ID and the sorted index come from two separate lookups on the same
            // category row. Both are 0 if the zekr has no row there.
            int categoryID = zekr.getCategoryIDByZekrID(context, rowAudioID);

            int index = zekr.getZekrIDIndexSorted(context, rowAudioID);

            helper = new DBHelper(context, Utility.DBName);
            helper.openDataBase();

            Cursor cursor = helper.getAudioIdsByCategoryID(categoryID, index);

            while (cursor.moveToNext()) {
                ZekrAudio zekrAudio = new ZekrAudio();
                zekrAudio.setId(cursor.getInt(0));
                // Column 0 is the zekr ID and column 1 is its repeat count.
                zekrAudio.setRepeat_no(cursor.getInt(1));
                zekrAudios.add(zekrAudio);

            }

            cursor.close();
            helper.close();
        }

        return zekrAudios;
    }


}
