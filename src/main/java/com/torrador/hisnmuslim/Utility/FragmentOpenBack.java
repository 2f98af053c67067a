/*
 * Keeps its own back stack of fragments beside the FragmentManager: fragmentStack holds instances
 * and fragmentStackNames their class names, both pushed at the end so the last entry is the top.
 * showFragment and showFragmentWithRepeat hide the old top and push the new one, reCreateFragment
 * moves an already stacked class back to the top, and backFragmentsTag pops the top and reveals
 * the entry below, reporting to the ActivityInterface. Each method commits its own transaction and
 * records the shown fragment in currentFragment.
 */
package com.torrador.hisnmuslim.Utility;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrador.hisnmuslim.ui.views.fragments.AzkaryMainView;
import com.torrador.hisnmuslim.ui.views.fragments.FavoriteFragment;
import com.torrador.hisnmuslim.ui.views.fragments.HisnElmuslimFragment;
import com.torrador.hisnmuslim.ui.views.fragments.Settings.SettingsFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentOpenBack {
    private int fragmentContainerId;
    private Fragment currentFragment;
    /**
     * Instances in push order, with the last one the top; showFragmentWithRepeat can put several
     * instances of one class on it.
     */
    private ArrayList<Fragment> fragmentStack;
    private ArrayList<String> fragmentStackNames;
    private ActivityInterface activityInterface;
    FragmentManager supportFragmentManager;

    public static String PREVIOUS_FRAGMS_BUNDLES = "PREVIOUS_FRAGMS_BUNDLES";
    public static String PREVIOUS_FRAGMS_NAMES = "PREVIOUS_FRAGMS_NAMES";


    /**
     * Appends to the current lists without clearing them. Each map key is a fragment class name
     * and its value is an optional arguments Bundle; only four classes are recognised.
     */
    public void setFragsArr(ArrayList<HashMap<String, Bundle>> fragmArr) {
        if (fragmArr != null) {

            for (int i = 0; i < fragmArr.size(); i++) {

                HashMap<String, Bundle> frag = fragmArr.get(i);
                Fragment fragment = null;

                // A map normally holds one entry; any extra entries each become a stack entry, in
                // HashMap iteration order.
                for (String fragmName : frag.keySet()) {
                    Bundle bundle = frag.get(fragmName);

                    if (fragmName.equals(HisnElmuslimFragment.class.getName())) {
                        fragment = new HisnElmuslimFragment();
                    } else if (fragmName.equals(FavoriteFragment.class.getName())) {
                        fragment = new FavoriteFragment();
                    } else if (fragmName.equals(AzkaryMainView.class.getName())) {
                        fragment = new AzkaryMainView();
                    } else if (fragmName.equals(SettingsFragment.class.getName())) {
                        fragment = new SettingsFragment();
                    }

                    if (bundle != null)
                        fragment.setArguments(bundle);

                    fragmentStackNames.add(fragmName);
                    fragmentStack.add(fragment);
                }

            }

            // Only the top entry is added to the FragmentManager, and lower entries stay
            // unattached until backFragmentsTag adds them as they are revealed. At least one entry
            // is required, otherwise get(-1) throws.
            showCommitFragment(fragmentStack.get(fragmentStack.size() -1));
        }

    }


    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    public int getFragmentContainerId() {
        return fragmentContainerId;
    }

    public void setFragmentContainerId(int fragmentContainerId) {
        this.fragmentContainerId = fragmentContainerId;
    }

    public void setSupportFragmentManager(FragmentManager supportFragmentManager) {
        this.supportFragmentManager = supportFragmentManager;
    }

    public ArrayList<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    public void setFragmentStack(ArrayList<Fragment> fragmentStack) {
        this.fragmentStack = fragmentStack;
    }

    public ArrayList<String> getFragmentStackNames() {
        return fragmentStackNames;
    }

    public void setFragmentStackNames(ArrayList<String> fragmentStackNames) {
        this.fragmentStackNames = fragmentStackNames;
    }

    public FragmentOpenBack(FragmentManager supportFragmentManager, int fragmentContainerId, ActivityInterface activityInterface) {
        this.supportFragmentManager = supportFragmentManager;
        this.fragmentContainerId = fragmentContainerId;
        this.activityInterface = activityInterface;
        this.fragmentStack = new ArrayList<>();
        this.fragmentStackNames = new ArrayList<>();
    }

    /**
     * backFragmentsTag calls switchActivityUIByFragment after revealing an entry, and calls
     * noBackFragments when fewer than two entries are stacked.
     */
    public interface ActivityInterface {
        void switchActivityUIByFragment(Fragment fragment);

        void noBackFragments();
    }

    /**
     * Adds without hiding anything or touching the stack lists; setFragsArr uses it for a top that
     * is already stacked.
     */
    public void showCommitFragment(Fragment fragment) {

        String fragmName = fragment.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(getFragmentContainerId(), fragment, fragmName);
        ft.commit();
        setCurrentFragment(fragment);

    }


    /**
     * Always pushes, even when the class is already stacked. The old top gets onPause called by
     * hand, because hiding leaves a fragment resumed, and the new fragment is added over it rather
     * than replacing it, so a back press can show it again.
     */
    public void showFragmentWithRepeat(Fragment fragment) {

        String fragmName = fragment.getClass().getName();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (fragmentStack.size() > 0) {
                fragmentStack.get(fragmentStack.size() - 1).onPause();
                ft.hide(fragmentStack.get(fragmentStack.size() - 1));
        }

            ft.add(getFragmentContainerId(),fragment,fragmName);
            fragmentStackNames.add(fragmName);
            fragmentStack.add(fragment);


        ft.commit();
        setCurrentFragment(fragment);

    }

    /**
     * Hides the top only if its class differs. A class not yet stacked is pushed through replace,
     * which drops every fragment added to the container from the FragmentManager while the lists
     * keep them; a stacked class goes to reCreateFragment. Example: stack [A, B] and
     * showFragment(C) gives [A, B, C], then showFragment(A, false) gives [B, C, A], reusing A's
     * old instance.
     */
    public void showFragment(Fragment fragment, boolean reCreate) {

        String fragmName = fragment.getClass().getName();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (fragmentStack.size() > 0) {
            if (!fragmentStack.get(fragmentStack.size() - 1).getClass().getName()
                    .equals(fragmName)) {
                fragmentStack.get(fragmentStack.size() - 1).onPause();
                ft.hide(fragmentStack.get(fragmentStack.size() - 1));
            }
        }

        if (!fragmentStackNames.contains(fragmName)) {
            ft.replace(getFragmentContainerId(),fragment,fragmName);
            fragmentStackNames.add(fragmName);
            fragmentStack.add(fragment);
            ft.commit();
            setCurrentFragment(fragment);
            return;
        }

        reCreateFragment(ft, fragment, reCreate);

    }

    /**
     * Requires a fragment to have been shown already, since currentFragment is dereferenced. With
     * reCreate true the same instance is both removed and added in one transaction.
     */
    public void reOpenLastFragment(boolean reCreate) {

        Fragment fragment = getCurrentFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        reCreateFragment(ft, fragment, reCreate);
    }



    /**
     * Moves the last stack entry of fragment's class to the top. When reCreate is true the old
     * instance is removed and fragment is added; otherwise the old instance is shown again. With
     * no entry of the class on the stack, fragment itself is added. Only the first matching name
     * is removed from the names list.
     */
    private void reCreateFragment(FragmentTransaction ft, Fragment fragment, boolean reCreate) {
        String fragmName = fragment.getClass().getName();

        fragmentStackNames.remove(fragmName);

        int delIndex = -1;
        Fragment delFragm = fragment;
        // Scanning down from the top picks the most recently pushed instance of the class.
        for (int i = (fragmentStack.size() - 1); i >= 0; i--) {
            if (fragmentStack.get(i).getClass().getName().equals(fragmName)) {
                delIndex = i;
                delFragm = fragmentStack.get(i);
                break;
            }
        }

        if (delIndex >= 0) {
            fragmentStack.remove(delIndex);
        }


        if (reCreate) {

            ft.remove(delFragm);
            ft.add(getFragmentContainerId(),fragment,fragmName);
            fragmentStackNames.add(fragmName);
            fragmentStack.add(fragment);

        } else {

            // The direct onResume mirrors the manual onPause done when the fragment was hidden. An
            // entry that replace detached, or one setFragsArr never added, takes the add branch.
            if (delFragm.isAdded()) {
                ft.show(delFragm);
                delFragm.onResume();
            } else {
                ft.add(getFragmentContainerId(),delFragm,fragmName);
            }
            fragmentStackNames.add(fragmName);
            fragmentStack.add(delFragm);

        }


        ft.commit();
        setCurrentFragment(reCreate ? fragment : delFragm);
    }


    /**
     * Returns the new top's class name, or an empty string with the stack untouched when fewer
     * than two entries exist. Example: [A, Fav, Settings] pops Settings, shows Fav and returns
     * FavoriteFragment's name.
     */
    public String backFragmentsTag() {

        String nextBackFrName = "";

        if (fragmentStack.size() >= 2) {

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            fragmentStack.get(fragmentStack.size() - 1).onPause();
            fragmentStackNames.remove(fragmentStackNames.size() - 1);
            ft.remove(fragmentStack.get(fragmentStack.size() - 1));
            fragmentStack.remove(fragmentStack.size() - 1);

            // When the entry below is a HisnElmuslimFragment it is swapped for a fresh instance.
            // The first transaction, which removes both the popped top and the old instance, is
            // committed here and a new one begun, so [X, Hisn, Fav] ends as [X, new Hisn] with the
            // new instance added below.
            if (fragmentStackNames.get(fragmentStackNames.size() - 1).equals(HisnElmuslimFragment.class.getName())) {
                ft.remove(fragmentStack.get(fragmentStack.size() - 1)).commit();
                fragmentStack.remove(fragmentStack.size() - 1);
                fragmentStackNames.remove(fragmentStackNames.size() - 1);
                ft = getSupportFragmentManager().beginTransaction();
                fragmentStackNames.add(HisnElmuslimFragment.class.getName());
                fragmentStack.add(new HisnElmuslimFragment());
            }

            if (fragmentStack.get(fragmentStack.size() - 1).isAdded()) {
                ft.show(fragmentStack.get(fragmentStack.size() - 1));
            } else {
                Fragment bfm = fragmentStack.get(fragmentStack.size() - 1);
                String frname = fragmentStack.get(fragmentStack.size() - 1).getClass().getName();
                ft.add(getFragmentContainerId(),bfm,frname);
            }

            nextBackFrName = fragmentStack.get(fragmentStack.size() - 1).getClass().getName();
            ft.commit();
            setCurrentFragment(fragmentStack.get(fragmentStack.size() - 1));

            // commit only schedules the transaction, so a fragment added in this call is normally
            // not attached yet; onResume is called by hand only for one that was already attached.
            if (fragmentStack.get(fragmentStack.size() - 1).isAdded()) {
                fragmentStack.get(fragmentStack.size() - 1).onResume();
            }

            activityInterface.switchActivityUIByFragment(fragmentStack.get(fragmentStack.size() - 1));

        } else {

            activityInterface.noBackFragments();

        }
        return nextBackFrName;
    }

    /**
     * Empties both lists from the top down and removes every instance in one transaction;
     * currentFragment still points to the last shown fragment.
     */
    public void removeAllFragments(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = (fragmentStack.size() - 1); i >= 0; i--) {
            String fragmName = fragmentStack.get(i).getClass().getName();
            fragmentStackNames.remove(fragmName);
            ft.remove(fragmentStack.get(i));
            fragmentStack.remove(i);
        }

        ft.commit();
    }

    public void removeFragment(String fragName){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = (fragmentStackNames.size() - 1); i >= 0; i--) {
            if (fragName.equals(fragmentStackNames.get(i))) {
                // remove(Object) drops the first occurrence, but each match visited removes one
                // copy and nothing past the cursor matches afterwards, so every copy goes: [X, A,
                // X] becomes [A, X], then [A].
                fragmentStackNames.remove(fragName);
            }
        }

        for (int i = (fragmentStack.size() - 1); i >= 0; i--) {
            String fragmName = fragmentStack.get(i).getClass().getName();
            if (fragmName.equals(fragName)) {
                ft.remove(fragmentStack.get(i));
                fragmentStack.remove(i);
            }
        }
        ft.commit();

    }

}
