/*
 * Pages through CategoryWithZekrFragment instances, one for each entry in ids, which setAzkar must
 * fill before the pager calls getCount. For Arabic or Farsi the first pager position shows the
 * last entry, so swiping follows right-to-left reading order. Auto-count and page-click events
 * from each page are passed on to autoListener. setPrimaryItem records the visible page so that
 * setEnabled and isPlayingZekr reach only that page, and getItemPosition makes the pager rebuild
 * every page after a data change.
 */
package com.torrador.hisnmuslim.ui.adaptors;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.Listener.ITransferAutoListener;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.data.CategoryAndAzkarIds;
import com.torrador.hisnmuslim.ui.views.fragments.CategoryWithZekrFragment;

import java.util.ArrayList;

public class ZekrFragmentAdapter extends FragmentStatePagerAdapter {

    Context mContext;
    Fragment fragment = null;
    FragmentManager fManager;
    /**
     * With the three-argument constructor srchText stays null, langCode is taken from
     * Utility.LangCode and currLang from the saved HesnLang, which defaults to "ar".
     */
    String srchText, langCode, currLang;
    Bundle bundle;
    ArrayList<CategoryAndAzkarIds> ids;
    boolean isEnabled;
    ITransferAutoListener autoListener;

    /**
     * The page currently shown; it stays null until the pager first calls setPrimaryItem.
     */
    Fragment primaryFragment;

    public ZekrFragmentAdapter(FragmentManager fragmentManager, Context context,
                               String search_text, Bundle b, String lang, String selectedLang) {


        super(fragmentManager);
        mContext = context;
        fManager = fragmentManager;
        srchText = search_text;
        langCode = lang;
        bundle = b;
        currLang = selectedLang;


    }

    public ZekrFragmentAdapter(FragmentManager fM, Bundle b, Context context) {
        super(fM);
        fManager = fM;
        mContext = context;
        bundle = b;
        langCode = Utility.LangCode;
        currLang = Prefs.getString("HesnLang", "ar");
    }

    public void setAzkar(ArrayList<CategoryAndAzkarIds> data) {
        ids = data;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arg = new Bundle();

        fragment = new CategoryWithZekrFragment();

        // right-to-left languages show the pages in reverse order
        if (currLang.equalsIgnoreCase("ar") || currLang.equalsIgnoreCase("fa")) {
            // Reverse mapping: with 5 ids, position 0 reads ids[4] and position 4 reads ids[0];
            // item_pos stores the index into ids, not the pager position.
            arg.putInt("id", ids.get(ids.size() - 1 - position).getId());
            arg.putSerializable("Type", ids.get(ids.size() - 1 - position).getType());
            arg.putInt("item_pos", ids.size() - 1 - position);

        } else {
            arg.putSerializable("id", ids.get(position).getId());
            arg.putSerializable("Type", ids.get(position).getType());
            arg.putInt("item_pos", position);


        }


        // items_no, langCode, searchText and the caller's bundle are the same for every page.
        arg.putInt("items_no", getCount());
        arg.putString("langCode", langCode);
        arg.putString("searchText", srchText);
        arg.putBundle("bundle", bundle);

        fragment.setArguments(arg);
        ((CategoryWithZekrFragment) fragment).setAutoListener(new ITransferAutoListener() {
            @Override
            public void onCountFinish(boolean isFinished) {
                if (autoListener != null)
                    autoListener.onCountFinish(isFinished);

            }

            @Override
            public void onPageClicked() {
                if (autoListener != null)
                    autoListener.onPageClicked();
            }
        });


        System.runFinalization();
        System.gc();

        return fragment;
    }

    public Object instantiateItem(ViewGroup container, int position) {

        System.runFinalization();
        System.gc();
        return super.instantiateItem(container, position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.gc();

        Runtime.getRuntime().gc();
        Fragment fragment = (Fragment) object;
        ViewPager viewPager = (ViewPager) container;
        // Detaches the page's view from the pager before the superclass removes the fragment.
        viewPager.removeView(fragment.getView());
        try {
            super.destroyItem(container, position, object);
        } catch (IllegalStateException e) {
        } catch (Exception e) {

        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        Fragment fragment = (Fragment) object;

        if (fragment instanceof CategoryWithZekrFragment) {
            this.primaryFragment = (CategoryWithZekrFragment) fragment;
        }

        System.runFinalization();
        System.gc();


    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE marks every page as stale on notifyDataSetChanged, so all pages are built
        // again through getItem.
        return POSITION_NONE;
    }

    public void setAutoListener(ITransferAutoListener autoListener) {
        this.autoListener = autoListener;
    }

    /**
     * isEnabled is stored only when a visible page exists, so getEnabled reports the last value
     * actually given to a page, and false before any.
     */
    public void setEnabled(boolean isEnabled) {

        if (primaryFragment != null) {
            ((CategoryWithZekrFragment) primaryFragment).setEnabled(isEnabled);
            this.isEnabled = isEnabled;
        }


    }

    /**
     * Passes the playback state to the visible page only; the call does nothing before a page has
     * become primary.
     */
    public void isPlayingZekr(boolean isPlaying) {
        if (primaryFragment != null) {
            ((CategoryWithZekrFragment) primaryFragment).isPlayingZekr(isPlaying);

        }
    }

    public boolean getEnabled() {
        return this.isEnabled;
    }
}
