/*
 * Hosts a tabbed pager of explanation pages and a button that hands control back to a registered
 * listener. onActivityCreated finds the views and builds a TabsPagerAdapter in ZEKR_SHARH mode
 * from this fragment's arguments. It then opens page 2, ties the tabs to the pager, and applies
 * the app font.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.Listener.IZakrViewShowListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.ui.adaptors.TabsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ZekrSharhView extends Fragment {

    public ZekrSharhView() {

    }

    ViewPager pager;
    TabsPagerAdapter myAdapter;

    View rootView;
    Button btn_return_to_zekr;
    TabLayout tabs;

    IZakrViewShowListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.zekr_sharh, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btn_return_to_zekr = (Button) rootView.findViewById(R.id.btn_return_to_zekr);
        // The listener field is read at click time, so setListener may run before or after this;
        // with no listener the click does nothing.
        btn_return_to_zekr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.viewBtnClicked();
            }
        });

        pager = (ViewPager) rootView.findViewById(R.id.pager_sharh);
        // Pages live in the child fragment manager and belong to this fragment; the adapter
        // receives this fragment's own arguments Bundle.
        myAdapter = new TabsPagerAdapter(getChildFragmentManager(), getActivity(), TabsPagerAdapter.ZEKR_SHARH, getArguments());
        pager.setAdapter(myAdapter);
        // Opens on index 2, the last of the three pages, which holds the zekr text.
        pager.setCurrentItem(2);
        tabs = (TabLayout) rootView.findViewById(R.id.tabs_sharh);
        // Runs after setAdapter, so the tabs are built from an adapter already attached to the
        // pager.
        tabs.setupWithViewPager(pager);
        LinearLayout linear_layout = (LinearLayout) rootView.findViewById(R.id.sharh_container);
        AppFont.changeTextFont(linear_layout, getActivity());

    }

    public void setListener(IZakrViewShowListener listener) {
        this.listener = listener;

    }

}
