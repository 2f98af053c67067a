/*
 * Feeds a ViewPager with one ZakrFragment per zekr in a list supplied through setAzkar. getItem
 * builds each fragment's arguments, reversing the page order when the selected language is "ar",
 * and attaches a listener wrapper that forwards auto-transfer and click events to whatever
 * listener the adapter holds at that moment. setPrimaryItem tracks the visible fragment so
 * setEnabled can act on it. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes
 * the pager recreate every page.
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
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.views.fragments.ZakrFragment;

import java.util.ArrayList;

/**
 * Pager adapter showing the azkar one zekr per page (viewer mode)
 */
public class FragmntAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the fragment most recently built by getItem.
     */
    Fragment fragment = null;
    FragmentManager fManager;
    Context mContext;
    ArrayList<Zekr> lAzkar;
    String srchText, langCode;
    ITransferAutoListener autoListener;
    Bundle bundle;
    String currLang;
    /**
     * The page the pager currently shows; setEnabled acts on this fragment.
     */
    Fragment primaryFragment;
    boolean isEnabled;

    public FragmntAdapter(FragmentManager fm, Context ctx, String searchText, Bundle bundle, String langCode, String selectedLang) {
        super(fm);
        this.fManager = fm;
        this.mContext = ctx;
        this.srchText = searchText;
        this.langCode = langCode;
        this.bundle = bundle;
        this.currLang = selectedLang;
    }

    /**
     * Takes the language from the stored HesnLang preference, defaulting to "ar", and the language
     * code from Utility.LangCode.
     */
    public FragmntAdapter(FragmentManager fm, Bundle bundle, Context ctx) {
        super(fm);
        this.fManager = fm;
        this.mContext = ctx;
        this.bundle = bundle;
        this.langCode = Utility.LangCode;
        this.currLang = Prefs.getString("HesnLang", "ar");
    }

    public void setAzkar(ArrayList<Zekr> lAzkarParam) {
        this.lAzkar = lAzkarParam;
    }

    /**
     * Requires setAzkar to have been called; otherwise the list is null and this throws.
     */
    @Override
    public int getCount() {
        return lAzkar.size();
    }


    /**
     * In "ar" mode, page positions map to list indices from the end, so right-to-left swiping
     * follows the list order. For example, with 5 azkar, position 0 shows index 4 and position 4
     * shows index 0. In other languages the index equals the position.
     */
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        fragment = new ZakrFragment();
        if (currLang.equalsIgnoreCase("ar")) {
            bundle.putSerializable("zekr", lAzkar.get(lAzkar.size() - 1 - position));
            bundle.putInt("item_pos", lAzkar.size() - 1 - position);
        } else {
            bundle.putSerializable("zekr", lAzkar.get(position));
            bundle.putInt("item_pos", position);
        }

        bundle.putInt("items_no", getCount());
        bundle.putString("searchText", srchText);
        bundle.putString("langCode", langCode);
        // Always holds the reversed index, whatever the language, so for 5 azkar at position 1 it
        // is 3.
        bundle.putInt("pos_for_notify", lAzkar.size() - 1 - position);
        bundle.putBundle("bundle", this.bundle);
        fragment.setArguments(bundle);
        ((ZakrFragment) fragment).setAutoListener(new ITransferAutoListener() {
            @Override
            public void onCountFinish(boolean done) {
                if (autoListener != null) {
                    autoListener.onCountFinish(done);
                }
            }

            @Override
            public void onPageClicked() {
                if (autoListener != null) {
                    autoListener.onPageClicked();
                }
            }
        });
        System.runFinalization();
        System.gc();
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        System.runFinalization();
        System.gc();
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.gc();
        Runtime.getRuntime().gc();
        Fragment fragment = (Fragment) object;
        ((ViewPager) container).removeView(fragment.getView());
        try {
            super.destroyItem(container, position, object);
        } catch (Exception ex) {
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof ZakrFragment) {
            primaryFragment = (ZakrFragment) object;
        }
        System.runFinalization();
        System.gc();
    }

    public void setAutoListener(ITransferAutoListener autoListener) {
        this.autoListener = autoListener;
    }

    /**
     * The flag is stored only when a visible fragment exists, so getEnabled returns false until
     * the first successful call.
     */
    public void setEnabled(boolean isEnabled) {
        ZakrFragment f = (ZakrFragment) primaryFragment;
        if (f != null) {
            f.setEnabled(isEnabled);
            this.isEnabled = isEnabled;
        }
    }

    public boolean getEnabled() {
        return isEnabled;
    }
}
