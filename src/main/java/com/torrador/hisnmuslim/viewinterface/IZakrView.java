/*
 * Callbacks through which a zakr screen receives its pager's ids, favourite and alarm flags, and a
 * title.
 */
package com.torrador.hisnmuslim.viewinterface;

import com.torrador.hisnmuslim.data.CategoryAndAzkarIds;

import java.util.ArrayList;

public interface IZakrView {

    void onGetDataOfPAger(ArrayList<CategoryAndAzkarIds> allIdsOfCategory);
    void onGetIfZakrHasFavourite(boolean favourite);
    void onGetIfZakrHasAlarm(boolean hasAlarm);
    void  onGetPreInitalize(String title);


}
