/*
 * Hosts two tabs over a ViewPager fed by TabsPagerAdapter in AZKARY_VIEW mode: favourites at index
 * 0 and the user's azkary at index 1. Each tab uses a custom view whose icon background shows its
 * on or off state. A page swipe selects the matching tab, and a tab selection sets the activity
 * title, swaps the icons through changeSelection and moves the pager, so the two listeners keep
 * tabs and pages in step. The screen opens on tab 1. While the AZKARY_HELP preference is 0, a
 * two-step tap-target guide points at a placeholder button and at the favourites tab, and
 * finishing it stores 1.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.ui.adaptors.TabsPagerAdapter;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class AzkaryMainView extends Fragment {
    TabsPagerAdapter myAdapter;
    ViewPager pager;
    TabLayout tabs;

    View rootView;
    /**
     * The custom tab views are kept in fields so the help guide can target the favourites tab
     * directly.
     */
    View favouriteTabView;
    View azkaryTabView;
    AppBarLayout bar;
    /**
     * Held for the guide, which needs a context for the tap-target sequence and the font.
     */
    Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.azkary_main_view, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HisnActivity) getActivity()).showORHideTitle(true);
        activity = getActivity();
        bar = rootView.findViewById(R.id.bar);
        tabs = rootView.findViewById(R.id.tabs);
        pager = rootView.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        myAdapter = new TabsPagerAdapter(getChildFragmentManager(), getActivity(), TabsPagerAdapter.AZKARY_VIEW, null);
        pager.setAdapter(myAdapter);

        favouriteTabView = getActivity().getLayoutInflater().inflate(R.layout.custom_tab_view, null);
        View tab0 = favouriteTabView.findViewById(R.id.icon);
        // The starting icons, favourite off and azkary on, match the tab that is selected a few
        // lines below.
        tab0.setBackgroundResource(R.drawable.ic_favourite_taboff);
        tabs.addTab(tabs.newTab().setCustomView(favouriteTabView));

        azkaryTabView = getActivity().getLayoutInflater().inflate(R.layout.custom_tab_view, null);
        View tab1 = azkaryTabView.findViewById(R.id.icon);
        tab1.setBackgroundResource(R.drawable.ic_azkary_tabon);
        tabs.addTab(tabs.newTab().setCustomView(azkaryTabView));
        // Icons, pager and tab are set to index 1 before any listener is attached, so this initial
        // selection does not change the activity title.
        changeSelection(1);
        pager.setCurrentItem(1);
        tabs.getTabAt(1).select();

        // A swipe selects the tab, onTabSelected then sets the same page again, and the cycle
        // stops because the tab is already selected and the pager is already on that page.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // No need to override this
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No need to override this
            }

            @Override
            public void onPageSelected(int position) {
                // Page position equals tab index because the tabs were added in page order, 0 then
                // 1.
                tabs.getTabAt(position).select();
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the selected position rather than the tab argument; any position other
                // than 1 is handled as the favourites tab.
                if (tabs.getSelectedTabPosition() == 1) {

                    ((HisnActivity) getActivity()).changeTitle(getString(R.string.azkary), false, false);
                    changeSelection(1);
                    pager.setCurrentItem(1);
                } else {
                    ((HisnActivity) getActivity()).changeTitle(getString(R.string.favourite), false, false);
                    changeSelection(0);
                    pager.setCurrentItem(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A stored value of 0, which is also the default when nothing has been stored, means the
        // guide has not been finished yet.
        if (Prefs.getInt("AZKARY_HELP", 0) == 0) {
            // The placeholder button is shown only so the first guide step has a view to point at;
            // it is hidden again when the guide finishes.
            rootView.findViewById(R.id.fab_temp).setVisibility(View.VISIBLE);
            addGuidView();
        }
    }


    /**
     * Handles exactly two tabs: Pos 0 sets favourite on and azkary off. Any other value gives tab
     * Pos the azkary-on icon and tab 0 the off icon, so the icons are correct only for Pos 1.
     */
    private void changeSelection(int Pos) {
        if (Pos == 0) {
            View tab = tabs.getTabAt(Pos).getCustomView();
            View imTab = tab.findViewById(R.id.icon);
            imTab.setBackgroundResource(R.drawable.ic_favourite_tabon);

            View tab1 = tabs.getTabAt(1).getCustomView();
            View imTab1 = tab1.findViewById(R.id.icon);
            imTab1.setBackgroundResource(R.drawable.ic_azkary_taboff);
        } else {
            View tab = tabs.getTabAt(Pos).getCustomView();
            View imTab = tab.findViewById(R.id.icon);
            imTab.setBackgroundResource(R.drawable.ic_azkary_tabon);

            View tab1 = tabs.getTabAt(0).getCustomView();
            View imTab1 = tab1.findViewById(R.id.icon);
            imTab1.setBackgroundResource(R.drawable.ic_favourite_taboff);
        }
    }

    private void resetTabs() {
        // Sets the TabLayout icon of each tab, which is separate from the custom-view icon
        // backgrounds that changeSelection changes.
        tabs.getTabAt(1).setIcon(R.drawable.ic_azkary_taboff_test);
        tabs.getTabAt(0).setIcon(R.drawable.ic_favourite_taboff_test);
    }


    public void addGuidView() {
        // Targets are shown in order, the placeholder button first and then the favourites tab.
        // considerOuterCircleCanceled makes a tap outside count as a cancel, and continueOnCancel
        // moves on to the next target instead of ending, so dismissing both steps still reaches
        // onSequenceFinish.
        TapTargetSequence sequence = new TapTargetSequence(activity)
                .targets(

                        TapTarget.forView(rootView.findViewById(R.id.fab_temp), getString(R.string.add_Azkary_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                .outerCircleColor(R.color.help_color_black)               // Specify a color for the outer circle
                                .tintTarget(false)                   // Whether to tint the target view's color
                                .cancelable(true)                   // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)
                                .targetCircleColor(android.R.color.white),
                        TapTarget.forView(favouriteTabView, getString(R.string.fav_main_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                .outerCircleColor(R.color.help_color_black)               // Specify a color for the outer circle
                                .tintTarget(false)                   // Whether to tint the target view's color
                                .cancelable(true)                   // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)
                                .targetCircleColor(android.R.color.white))
                .considerOuterCircleCanceled(true)
                .continueOnCancel(true)
                .listener(new TapTargetSequence.Listener() {
                    // Marks the help as shown once the whole sequence is finished
                    @Override
                    public void onSequenceFinish() {
                        // If the user leaves before the sequence finishes, the value stays 0 and
                        // the guide appears again on the next visit.
                        Prefs.putInt("AZKARY_HELP", 1);
                        rootView.findViewById(R.id.fab_temp).setVisibility(View.GONE);
                    }

                    @Override
                    public void onSequenceStep(TapTarget tapTarget, boolean b) {
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                });

        sequence.start();
    }

}
