/*
 * Hosts the app's four bottom-navigation tabs (home, sebha, azkary, settings) in one container
 * managed by FragmentOpenBack, below a custom title bar with back and reset actions. A tab
 * selection goes through switchTab, which applies the saved language, sets the title and calls
 * openFragment, and openFragment decides whether a new fragment is pushed. Back presses walk the
 * FragmentOpenBack stack and keep the selected tab in sync, or close the whole task. The night
 * theme comes from the NightState preference and must be applied before super.onCreate.
 */
package com.torrador.hisnmuslim.ui.views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrador.hisnmuslim.Listener.ITitleClickListener;
import com.torrador.hisnmuslim.Listener.OnFragmentBackPressed;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.FragmentOpenBack;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.databinding.ActivityHisnBinding;
import com.torrador.hisnmuslim.ui.views.fragments.AzkaryMainView;
import com.torrador.hisnmuslim.ui.views.fragments.HisnElmuslimFragment;
import com.torrador.hisnmuslim.ui.views.fragments.SebhaFragment;
import com.torrador.hisnmuslim.ui.views.fragments.Settings.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HisnActivity extends AppCompatActivity implements FragmentOpenBack.ActivityInterface {

    private ActivityHisnBinding binding;
    FragmentTransaction transaction;
    FragmentOpenBack fragmentOpenBack;
    ApplicationSetting settings;

    OnFragmentBackPressed fragmentBackPressed;

    /**
     * Key under which the class name of the last opened tab fragment is stored in the activity's
     * intent extras.
     */
    public static String SelectedFragment="SelectedFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The night mode is applied before super.onCreate so the delegate inflates with the right
        // theme from the start.
        setCurrentTheme();
        super.onCreate(savedInstanceState);
        settings= ApplicationSetting.getInstance(getApplicationContext());

        binding = ActivityHisnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The request code 100 only tags this POST_NOTIFICATIONS request; the runtime
                    // check is needed on API 33 and above.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                }

        }

        changeTitle(getString(R.string.app_name), false,false );

        binding.hisnTitle.setOnTitleClickListener(new ITitleClickListener() {
            @Override
            public void onBackPressed() {
                HisnActivity.this.onBackPressed();
            }

            @Override
            public void onResetPressed() {

                // The night state is read before the reset, because resetToDefaults would
                // otherwise hide whether the theme changes.
                String currentNightStatet=settings.getSetting("NightState");
                settings.resetToDefaults();
                ((SettingsFragment)fragmentOpenBack.getCurrentFragment()).getSettingsPresenter().loadSettings();
                // When night mode was on, the activity is recreated. The NightState extra makes
                // the new onCreate open the settings tab again.
                if(currentNightStatet.equalsIgnoreCase("1")){
                    recreate();
                    getIntent().putExtra("NightState","1");

                }
            }
        } );

        binding.bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switchTab(item.getItemId());
                return true;
            }
        });

        fragmentOpenBack = new FragmentOpenBack(getSupportFragmentManager(), R.id.hisn_container, this);

        // Tab 0 is opened first and tab 3 on top of it, so after a theme-driven restart the user
        // is back on settings with home underneath.
        if(getIntent().hasExtra("NightState")){
            switchTab(binding.bnve.getMenu().getItem(0).getItemId());
            switchTab(binding.bnve.getMenu().getItem(3).getItemId());
        }else{
            switchTab(binding.bnve.getMenu().getItem(0).getItemId());

        }

    }

    public void changeTitle(String title, boolean isShowReset,boolean isShowSettingTitle) {

         binding.hisnTitle.intializeComponent(title, isShowReset, isShowSettingTitle);

    }

    public FragmentOpenBack getFragmentOpenBack() {
        return fragmentOpenBack;
    }


    @Override
    public void switchActivityUIByFragment(Fragment fragment) {


    }

    public void switchTab(int tabId) {

        // Writing HesnLang back with its own value and then applying it makes every tab switch
        // reassert the saved language.
        settings.changeSetting("HesnLang", settings.getSetting("HesnLang"));
        AppLangauge.changelangauge(this,settings.getSetting("HesnLang"));

        // Titles are matched against localized menu strings. Only the settings and azkary tabs
        // change the title here, and the sebha tab hides the title bar altogether.
        MenuItem menuItem = binding.bnve.getMenu().findItem(tabId);
        if (menuItem.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.setting_menu))) {
            changeTitle(getString(R.string.settings), false,true);

        } else {
            if (menuItem.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.azkary_menu))) {
                changeTitle(getString(R.string.azkary), false,false);

            }

        }

        if (tabId == R.id.main_navigation_home) {
            openFragment(new HisnElmuslimFragment());
        } else if (tabId == R.id.main_navigation_favourite) {
            showORHideTitle(false);
            openFragment(new SebhaFragment());
        } else if (tabId == R.id.main_navigation_azkary) {
            openFragment(new AzkaryMainView());
        } else if (tabId == R.id.main_navigation_setting) {
            openFragment(new SettingsFragment());
        }

    }

    public void showORHideTitle(boolean isShow){
        if(isShow)
            binding.hisnTitle.setVisibility(View.VISIBLE);
        else
            binding.hisnTitle.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        if (getFragmentOpenBack().getCurrentFragment() != null) {


            // On the home tab, a registered OnFragmentBackPressed decides the outcome. A true
            // result quits the app; a false result reloads home and drops the listener, so the
            // next back press quits.
            if (getFragmentOpenBack().getCurrentFragment().getClass().getName().equals(HisnElmuslimFragment.class.getName())) {
                    if (fragmentBackPressed != null) {
                        if (fragmentBackPressed.backPressed()) {
                            getFragmentOpenBack().removeAllFragments();
                            // SEBHA_NO is cleared on every path that ends the app from here.
                            Prefs.putInt("SEBHA_NO",0);
                            finishAffinity();//forceFinish
                        }else{
                            switchTab(binding.bnve.getMenu().getItem(0).getItemId());
                            fragmentBackPressed=null;
                        }
                    } else {
                        getFragmentOpenBack().removeAllFragments();
                        Prefs.putInt("SEBHA_NO",0);
                        finishAffinity();//forceFinish
                    }

            } else {
                // backFragmentsTag gives the class name of the fragment being returned to, and the
                // bottom bar selection is updated to match.
                onBacksetSelectedTab(getFragmentOpenBack().backFragmentsTag());
            }
        } else {
            Prefs.putInt("SEBHA_NO",0);
            finishAffinity();
        }
    }

    /**
     * setSelectedItemId fires the bottom bar's selection listener, so this also runs switchTab for
     * that tab. A tag that matches none of the four classes leaves the selection unchanged.
     */
    public void onBacksetSelectedTab(String fragmentTag) {

        if (fragmentTag.equals(HisnElmuslimFragment.class.getName())) {
            binding.bnve.setSelectedItemId(R.id.main_navigation_home);
        } else if (fragmentTag.equals(AzkaryMainView.class.getName())) {
            binding.bnve.setSelectedItemId(R.id.main_navigation_azkary);
        } else if (fragmentTag.equals(SebhaFragment.class.getName())) {
            binding.bnve.setSelectedItemId(R.id.main_navigation_favourite);
        } else if (fragmentTag.equals(SettingsFragment.class.getName())) {
            binding.bnve.setSelectedItemId(R.id.main_navigation_setting);
        }


    }

    @Override
    public void noBackFragments() {
        // FragmentOpenBack calls this when its stack is empty, and the whole task is closed.
        finishAffinity();//forceFinish

    }

    public void openFragment(Fragment fragment) {
        if (getFragmentOpenBack().getCurrentFragment() != null) {
            // A current AzkaryMainView is always replaced by a fresh instance before the checks
            // below. For example, reselecting azkary while on azkary yields a fresh instance, and
            // the next check then skips a second push because the classes match.
            if (getFragmentOpenBack().getCurrentFragment().getClass().getName().equalsIgnoreCase(AzkaryMainView.class.getName())) {
                getFragmentOpenBack().removeFragment(AzkaryMainView.class.getName());
                getFragmentOpenBack().showFragment(new AzkaryMainView(), true);
            }
            // From home, any tab is pushed, even home itself. From any other tab, a fragment is
            // only pushed when its class differs from the current one.
            if (getFragmentOpenBack().getCurrentFragment().getClass().getName().equals(HisnElmuslimFragment.class.getName())) {

                getFragmentOpenBack().showFragment(fragment, true);
                saveBundleCurrentFragment(fragment);

            } else {

                if (! getFragmentOpenBack().getCurrentFragment().getClass().getName().equals(fragment.getClass().getName())) {

                    getFragmentOpenBack().showFragment(fragment, true);
                    saveBundleCurrentFragment(fragment);

                }
            }
        }else{
            getFragmentOpenBack().showFragment(fragment, true);
            saveBundleCurrentFragment(fragment);

        }
    }

    private void saveBundleCurrentFragment(Fragment fragment) {
        Bundle bundle;
        // Intent.getExtras returns a copy, so the updated bundle has to be written back with
        // putExtras.
        if(getIntent().getExtras()==null)
            bundle=new Bundle();
        else
            bundle=getIntent().getExtras();
        bundle.putString(SelectedFragment,fragment.getClass().getName());
        getIntent().putExtras(bundle);

    }

    public void setFragmentBackPressedListener(OnFragmentBackPressed fragmentBackPressed){
        this.fragmentBackPressed=fragmentBackPressed;
    }

    /**
     * All activities in the task are finished first, then HisnActivity is started again together
     * with its declared parent stack.
     */
    public void restartApp(){
        finishAffinity();
        Intent mStartActivity = new Intent(this, HisnActivity.class);

        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(mStartActivity)
                .startActivities();

    }

    public void setCurrentTheme() {
        // Integer.parseInt throws NumberFormatException for a non-numeric NightState. "1" sets
        // night mode, and any other number sets day mode, both for this activity and as the
        // process default.
        if (Integer.parseInt( Prefs.getString("NightState", "0")) == 1){
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else  {
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
