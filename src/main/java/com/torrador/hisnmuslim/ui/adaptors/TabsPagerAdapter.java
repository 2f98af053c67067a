/*
 * Supplies the tab fragments for a pager in one of two layouts picked by type. AZKARY_VIEW gives
 * two tabs, favourites and then own azkar, with no titles. ZEKR_SHARH gives three titled tabs,
 * each a ZekrSharhFragment that shows one text taken from sharh_data. Every call to getItem builds
 * a new fragment with its own argument bundle, and FragmentStatePagerAdapter keeps their state
 * between pages.
 */
package com.torrador.hisnmuslim.ui.adaptors;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.ui.views.fragments.AzkaryFragment;
import com.torrador.hisnmuslim.ui.views.fragments.FavoriteFragment;
import com.torrador.hisnmuslim.ui.views.fragments.ZekrSharhFragment;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {


    public static final int AZKARY_VIEW = 1;
    public static final int ZEKR_SHARH = 2;
    /**
     * Holds the texts under the keys zekr_benfits, zekr_sharh and zekr_text; it is read only for
     * ZEKR_SHARH, so other layouts may pass null.
     */
    Bundle sharh_data;
    private ApplicationSetting settings;
    int type;

    public TabsPagerAdapter(FragmentManager fm, Context context, int type, Bundle sharh_data) {
        super(fm);
        // Gives access to the saved HesnLang setting that the favourites tab needs.
        this.settings = ApplicationSetting.getInstance(context);
        this.type = type;
        this.sharh_data = sharh_data;
    }


    @Override
    public Fragment getItem(int index) {
        if (type == AZKARY_VIEW) {
            switch (index) {
                case 0: {
                    Fragment fragment = new FavoriteFragment();
                    Bundle bundle = new Bundle();
                    // The favourites fragment receives the current language setting and a fixed
                    // tabCurrentPos of 2.
                    bundle.putString("HesnLang", settings.getSetting("HesnLang"));
                    bundle.putInt("tabCurrentPos", 2);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                case 1: {
                    return new AzkaryFragment();
                }
            }
        } else {
            if (type == ZEKR_SHARH) {
                switch (index) {
                    case 0: {
                        Fragment fragment = new ZekrSharhFragment();
                        Bundle bundle = new Bundle();
                        // Tab order is benefits at 0, sharh at 1 and text at 2; the titles in
                        // getPageTitle must follow the same order.
                        bundle.putString("content", sharh_data.getString("zekr_benfits"));
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    case 1: {
                        Fragment fragment = new ZekrSharhFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", sharh_data.getString("zekr_sharh"));
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    case 2:
                    {
                        Fragment fragment = new ZekrSharhFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", sharh_data.getString("zekr_text"));
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                }
            }
        }
        // Any index or type that the cases above do not match gets null.
        return null;
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        if (type == AZKARY_VIEW)
            return 2;
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (type == AZKARY_VIEW)
            return null;
        else if (type == ZEKR_SHARH) {
            // Titles pair by position with getItem: 0 matches zekr_benfits, 1 matches zekr_sharh
            // and 2 matches zekr_text; the order of the checks does not matter.
            if (position == 0) {
                return "ما يستفاد منه";
            } else if (position == 2) {
                return "لفظ الحديث";

            } else if (position == 1) {
                return "مفردات الحديث";
            }

        }
        return null;
    }

}
