/*
 * Shows a run of category headers and azkar in a swipeable pager, with favourite, alarm and share
 * buttons and audio playback through a bound MediaPlayerService. The presenter keeps the data list
 * and the current data index. This activity keeps the raw pager position in navigationIndex, and
 * for "ar" and "fa" it maps pager positions to data indexes in reverse. When the adapter reports a
 * finished count, SleepAndThenNavigate either moves the pager forward or starts audio at the
 * current item. EventBus messages from the player move the pager or stop playback.
 */
package com.torrador.hisnmuslim.ui.views;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.torrador.hisnmuslim.Listener.ITransferAutoListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.InternertChecker;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.CategoryAndAzkarIds;
import com.torrador.hisnmuslim.data.CategoryAndZekrType;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.databinding.ZakrViewBinding;
import com.torrador.hisnmuslim.presenterinterface.IZakrViewPresenter;
import com.torrador.hisnmuslim.presenters.ZakrViewPresenter;
import com.torrador.hisnmuslim.services.MediaPlayerService;
import com.torrador.hisnmuslim.ui.adaptors.ZekrFragmentAdapter;
import com.torrador.hisnmuslim.ui.dialogs.AskDialog;
import com.torrador.hisnmuslim.ui.dialogs.ShareView;
import com.torrador.hisnmuslim.viewinterface.IZakrView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZakrView extends AppCompatActivity implements IZakrView {
    /**
     * Null until onGetDataOfPAger builds it, which is why onResume and onSaveInstanceState check
     * it first.
     */
    ZekrFragmentAdapter adapter;
    private ZakrViewBinding binding;
    IZakrViewPresenter zakrViewPresenter;
    /**
     * Raw pager position of the last selected page, before any right-to-left reversal; in "ar" and
     * "fa" the next item is at navigationIndex - 1.
     */
    int navigationIndex = 0;
    /**
     * Set true only when the favourite category opens on a zekr, and forwarded to the audio
     * service as ISFAV.
     */
    boolean isFav = false;
    Toast toast;
    /**
     * View arguments: the intent extras on a fresh start, or the saved state on recreation, which
     * onSaveInstanceState fills with the same keys.
     */
    Bundle bundle;
    boolean waiting;
    /**
     * Repeat number of the zekr last selected, read on each page change and passed to the audio
     * service.
     */
    int repeatCount;
    /**
     * Adapter enabled state captured in onSaveInstanceState and applied again in onResume.
     */
    boolean isEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The theme is applied before super.onCreate so the chosen night mode is already in effect
        // when AppCompat sets up the activity.
        setCurrentTheme();
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout is inflated, so it can load its settings
        // before any view callback needs them.
        zakrViewPresenter = new ZakrViewPresenter(this, this);
        zakrViewPresenter.onRequestPreloadSetting();
        binding = ZakrViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            this.bundle = getIntent().getExtras();
        } else {
            bundle = savedInstanceState;
        }
        // Runs only after binding and bundle are set, because it reads both.
        initalize();
    }

    @Override
    protected void onResume() {
        // Reapplies the enabled state saved before the activity went to the background; on a first
        // start the adapter is usually still null and this is skipped.
        if (adapter != null)
            adapter.setEnabled(isEnabled);
        super.onResume();
    }

    private void initalize() {
        enablePager(true);
        // Keeps the screen on while azkar are shown, so counting or listening is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hands the view arguments to the presenter to begin setup.
        zakrViewPresenter.onRequestPreInitalizeView(bundle);

        binding.btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the item at the presenter's current index, which onPageSelected keeps in
                // step with the visible page.
                zakrViewPresenter.onRequestAlarmButtonClicked(zakrViewPresenter.getItemAtCurrentIndex().getId());
            }
        });

        binding.btnFavoriate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zakrViewPresenter.onRequestFavouriteButtonClicked(zakrViewPresenter.getItemAtCurrentIndex().getId());
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier dialog tagged "dialog" is removed in the same transaction, so only
                // one share dialog is shown; the back stack entry lets Back dismiss it.
                FragmentTransaction trans = getSupportFragmentManager()
                        .beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    trans.remove(prev);
                }
                trans.addToBackStack(null);
                ShareView dialogFragment = new ShareView();
                Bundle bndl = new Bundle();
                // The share dialog gets only the current item's id under ZEKR_ID.
                bndl.putInt("ZEKR_ID", zakrViewPresenter.getItemAtCurrentIndex().getId());
                dialogFragment.setArguments(bndl);
                dialogFragment.show(trans, "dialog");
            }
        });
    }

    /**
     * Builds the adapter from the loaded list, selects the starting item, sets the title and
     * button visibility, installs the page listener and finally moves the pager to the starting
     * page.
     */
    @Override
    public void onGetDataOfPAger(final ArrayList<CategoryAndAzkarIds> Data) {
        // The loading panel stays visible until the pager data arrives here.
        findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        if (zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategorySearch)) {
            // Search results pass the bundle's string under the "" key to the adapter; every other
            // mode passes "HSN".
            adapter = new ZekrFragmentAdapter(getSupportFragmentManager(), this, bundle.getString(""), bundle, zakrViewPresenter.getCategoryLangCode(), zakrViewPresenter.getmLanguageCode());
        } else {
            adapter = new ZekrFragmentAdapter(getSupportFragmentManager(), this, "HSN", bundle, zakrViewPresenter.getCategoryLangCode(), zakrViewPresenter.getmLanguageCode());
        }

        adapter.setAutoListener(new ITransferAutoListener() {
            @Override
            public void onCountFinish(final boolean isPlayer) {

                // The Runnable is run directly, not posted, so this body executes on whichever
                // thread called onCountFinish.
                new Runnable() {
                    @Override
                    public void run() {
                        zakrViewPresenter.setPlayerTransfer(isPlayer);
                        // The task's background step does nothing, so its post-execute navigation
                        // runs on the main thread shortly after this call.
                        new SleepAndThenNavigate().execute();
                    }
                }.run();
            }

            @Override
            public void onPageClicked() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A page tap only ever turns the show-player flag on; it is never cleared
                        // here.
                        if (!zakrViewPresenter.getWillShowPlayer())
                            zakrViewPresenter.setWillShowPlayer(true);
                    }
                });
            }
        });

        adapter.setAzkar(Data);
        binding.zakrviewPager.setAdapter(adapter);
        binding.zakrviewPager.setOffscreenPageLimit(1);

        // A non-zero CategoryID picks the first Category header with that id, and the index after
        // it becomes current. For example, with [Category 5, Zekr, Zekr, Category 7, Zekr] and
        // CategoryID 7, i is 3 and the current index becomes 4, the first zekr of that category. A
        // missing key reads as 0 and skips the search. An unmatched id leaves index 0, so the
        // current index becomes 1.
        int index = 0;
        if (bundle.getInt("CategoryID") != 0) {
            for (int i = 0; i < Data.size(); i++) {
                if (Data.get(i).getType().equals(CategoryAndZekrType.Category) && Data.get(i).getId() == bundle.getInt("CategoryID")) {
                    index = i;
                    break;
                }
            }

            zakrViewPresenter.setCurrentIndex(index + 1);
        }
        zakrViewPresenter.onRequestIfZakrHasFavourite(zakrViewPresenter.getItemAtCurrentIndex().getId());
        zakrViewPresenter.onRequestIfZakrHasAlarm(zakrViewPresenter.getItemAtCurrentIndex().getId());
        // Azkary mode and category headers hide all three buttons. Other items show them, with the
        // title chosen by search, favourite or the item's own category.
        if (zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategoryAzkary)) {
            changeTitle(getString(R.string.azkary));
            binding.btnShare.setVisibility(View.INVISIBLE);
            binding.btnFavoriate.setVisibility(View.INVISIBLE);
            binding.btnAlarm.setVisibility(View.INVISIBLE);
        } else if (zakrViewPresenter.getItemAtCurrentIndex().getType().equals(CategoryAndZekrType.Category)) {
            changeTitle(new Category().getCategoryByID(ZakrView.this, zakrViewPresenter.getItemAtCurrentIndex().getId()).getCategoryName());
            binding.btnAlarm.setVisibility(View.INVISIBLE);
            binding.btnShare.setVisibility(View.INVISIBLE);
            binding.btnFavoriate.setVisibility(View.INVISIBLE);
        } else {
            if (zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategorySearch)) {
                changeTitle(getString(R.string.searchresults));
            } else if (zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategoryFavorite)) {
                changeTitle(getString(R.string.favourite));
                isFav = true;
            } else {
                changeTitle(zakrViewPresenter.getCategory(zakrViewPresenter.getItemAtCurrentIndex().getId()));
            }
            binding.btnAlarm.setVisibility(View.VISIBLE);
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnFavoriate.setVisibility(View.VISIBLE);
        }
        binding.zakrviewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Right-to-left languages use a reversed page order
                if (zakrViewPresenter.getLangIndex().equalsIgnoreCase("ar") || zakrViewPresenter.getLangIndex().equalsIgnoreCase("fa")) {

                    zakrViewPresenter.setCurrentIndex(zakrViewPresenter.getDataSize() - position - 1);
                } else {
                    zakrViewPresenter.setCurrentIndex(position);
                }
                navigationIndex = position;
                // Each page change re-enables the adapter, undoing the disable applied when audio
                // starts.
                adapter.setEnabled(true);
                // Any toast from the previous page is dismissed so it does not carry over to the
                // new one.
                if (toast != null) {
                    toast.cancel();
                }

                zakrViewPresenter.onRequestIfZakrHasFavourite(zakrViewPresenter.getItemAtCurrentIndex().getId());
                zakrViewPresenter.onRequestIfZakrHasAlarm(zakrViewPresenter.getItemAtCurrentIndex().getId());
                // Looked up by the current item's id and kept for playAudio.
                repeatCount=new Zekr().getAzkarByID(ZakrView.this,zakrViewPresenter.getItemAtCurrentIndex().getId()).getRepeatNum();
                // Headers hide the buttons. Zekr items show them unless the mode is Azkary, and
                // only HisnLang mode retitles per zekr.
                if (zakrViewPresenter.getItemAtCurrentIndex().getType().equals(CategoryAndZekrType.Category)) {

                    changeTitle(new Category().getCategoryByID(ZakrView.this, zakrViewPresenter.getItemAtCurrentIndex().getId()).getCategoryName());
                    binding.btnAlarm.setVisibility(View.INVISIBLE);
                    binding.btnShare.setVisibility(View.INVISIBLE);
                    binding.btnFavoriate.setVisibility(View.INVISIBLE);
                } else if (zakrViewPresenter.getItemAtCurrentIndex().getType().equals(CategoryAndZekrType.Zekr)) {
                    if (!zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategoryAzkary)) {
                        {
                            if (zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategoryHisnLang)) {
                                changeTitle(zakrViewPresenter.getCategory(zakrViewPresenter.getItemAtCurrentIndex().getId()));
                            }
                            binding.btnAlarm.setVisibility(View.VISIBLE);
                            binding.btnShare.setVisibility(View.VISIBLE);
                            binding.btnFavoriate.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A user drag stops playback and marks the counter for reset. Any other state
                // clears that mark.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Has an effect only while the service is bound.
                    stopAudioService();
                    zakrViewPresenter.setWillReset(true);
                } else {
                    zakrViewPresenter.setWillReset(false);
                }
            }
        });

        // In Normal mode the current index is used directly as the pager position, and a value of
        // 0 or less becomes the first item: position 0, or size - 1 in right-to-left order. Other
        // modes convert the data index to a pager position; with 10 items and index 4 in "ar", the
        // pager goes to position 5.
        if (zakrViewPresenter.getCategorySpecification().equalsIgnoreCase(Utility.CategoryNormal)) {
            if (zakrViewPresenter.getCurrentIndex() <= 0) {
                if (zakrViewPresenter.getLangIndex().equalsIgnoreCase("ar") || zakrViewPresenter.getLangIndex().equalsIgnoreCase("fa")) {
                    zakrViewPresenter.setCurrentIndex(zakrViewPresenter.getDataSize() - 1);
                } else {
                    zakrViewPresenter.setCurrentIndex(0);
                }
            }
            binding.zakrviewPager.setCurrentItem(zakrViewPresenter.getCurrentIndex());
        } else if (zakrViewPresenter.getLangIndex().equalsIgnoreCase("ar") || zakrViewPresenter.getLangIndex().equalsIgnoreCase("fa")) {
            binding.zakrviewPager.setCurrentItem(zakrViewPresenter.getDataSize() - zakrViewPresenter.getCurrentIndex() - 1);
        } else {
            binding.zakrviewPager.setCurrentItem(zakrViewPresenter.getCurrentIndex());
        }
    }

    /**
     * Unbinds first and then stops the service itself. The started service would otherwise keep
     * running after unbinding. The flag guard keeps unbindService from being called on a
     * connection that is not bound.
     */
    private void stopAudioService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            newPlayer.stopSelf();
            serviceBound = false;
        }
    }

    /**
     * True only between onServiceConnected and a stop or disconnect. It is also restored from
     * saved state.
     */
    boolean serviceBound = false;
    private MediaPlayerService newPlayer;
    /**
     * Casts the binder to MediaPlayerService.LocalBinder to reach the running service instance,
     * which stopAudioService later stops.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            newPlayer = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only clears the flag; newPlayer keeps its last reference.
            serviceBound = false;
        }
    };

    @Override
    public void onGetIfZakrHasFavourite(boolean hasFavourite) {
        // Swaps the favourite icon to match the presenter's answer for the current item.
        if (hasFavourite)
            binding.btnFavoriate.setImageResource(R.drawable.ic_favourite_on);
        else
            binding.btnFavoriate.setImageResource(R.drawable.ic_favourite_off);
    }

    @Override
    public void onGetIfZakrHasAlarm(boolean hasAlarm) {
        // Swaps the alarm icon to match the presenter's answer for the current item.
        if (hasAlarm)
            binding.btnAlarm.setImageResource(R.drawable.ic_alarm_on);
        else
            binding.btnAlarm.setImageResource(R.drawable.ic_alarm_off);
    }


    @Override
    public void onGetPreInitalize(String Title) {
        binding.zakrviewPager.setClipToPadding(true);
        binding.zakrviewPager.setPageMargin(20);
        binding.zakrviewPager.setFocusable(false);

        changeTitle(Title);
        ((TextView) findViewById(R.id.zekr_title)).setTypeface(AppFont.getFont(this, AppFont.GeneralAppFont(zakrViewPresenter.getmLanguageCode())));
        findViewById(R.id.zekr_back_btn).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                ZakrView.this.finish();
            }
        });

        zakrViewPresenter.onRequestFillPager(bundle);
    }

    public void changeTitle(String title) {
        ((TextView) findViewById(R.id.zekr_title)).setText(title);

    }

    public void enablePager(boolean enable) {
        // Calls setPagingEnabled on the pager type used by the binding; the null check guards
        // against a layout without the pager.
        if (binding.zakrviewPager != null)
            binding.zakrviewPager.setPagingEnabled(enable);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only these flags are restored here; the view arguments themselves are read back in
        // onCreate.
        waiting = savedInstanceState.getBoolean("waiting");
        zakrViewPresenter.setShowPlayer(savedInstanceState.getBoolean("player"));
        serviceBound = savedInstanceState.getBoolean("ServiceState");
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The view arguments are copied into the saved state. The restored bundle therefore
        // carries these flags alongside the original arguments, and onCreate reads them back as
        // the view arguments.
        savedInstanceState.putAll(bundle);
        savedInstanceState.putBoolean("waiting", waiting);
        savedInstanceState.putBoolean("player", zakrViewPresenter.isPlayerShowen());
        savedInstanceState.putBoolean("ServiceState", serviceBound);
        super.onSaveInstanceState(savedInstanceState);
        // Captured after saving so onResume can reapply it when the activity returns.
        if (adapter != null)
            isEnabled = adapter.getEnabled();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setCurrentTheme() {
        // A NightState that does not parse as an integer makes parseInt throw here; a missing
        // value defaults to "0", which selects day mode.
        int theme = Integer.parseInt(Prefs.getString("NightState", "0"));

        if (Prefs.getString("NightState", "0").equalsIgnoreCase("1")) {
            Log.d("ContentValues", "Manually instantiating WebView to avoid night mode issue.");
            try {
                // Creating a WebView before switching night mode is the workaround the log message
                // describes. Any failure is logged and ignored so theming still proceeds.
                new WebView(getApplicationContext());
            } catch (Exception e) {
                Log.e("ContentValues", "Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem.", e);
            }
        }

        if (theme == 1) {
            // Sets both the local mode for this activity and the app-wide default, so later
            // activities open in the same mode.
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Auto-navigation after a finished count. Moving the pager and starting audio are exclusive:
     * the pager moves only when player transfer is off, and setPlayerTransfer does nothing unless
     * it is on. In "ar" and "fa" the next item is pager position navigationIndex - 1, and audio
     * gets data index size - navigationIndex - 1; with 10 items and navigationIndex 9, that is
     * data index 0.
     */
    class SleepAndThenNavigate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (zakrViewPresenter.getLangIndex().equalsIgnoreCase("ar") || zakrViewPresenter.getLangIndex().equalsIgnoreCase("fa")) {
                if (zakrViewPresenter.willAutoTransfer() && navigationIndex > 0 && !zakrViewPresenter.isPlayerTransfer()) {
                    binding.zakrviewPager.setCurrentItem(navigationIndex - 1);
                }

                setPlayerTransfer(zakrViewPresenter.getDataSize() - navigationIndex - 1);
            } else {
                if (zakrViewPresenter.willAutoTransfer() && zakrViewPresenter.getCurrentIndex() < zakrViewPresenter.getDataSize() && !zakrViewPresenter.isPlayerTransfer()) {
                    binding.zakrviewPager.setCurrentItem(zakrViewPresenter.getCurrentIndex() + 1);
                }

                setPlayerTransfer(zakrViewPresenter.getCurrentIndex());
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // No background work is done; the task only defers onPostExecute to the main thread.
            return null;
        }
    }

    /**
     * Does nothing while a service is bound, so repeated calls don't start a second player. The
     * service is both started and bound, so it outlives the binding until stopSelf is called. The
     * zekr id comes from pos, but the category comes from the current item.
     */
    private void playAudio(int pos) {
        //Check is service is active
        if (!serviceBound) {
            Intent playerIntent = new Intent(ZakrView.this, MediaPlayerService.class);
            playerIntent.putExtra("zekr_id", zakrViewPresenter.getItemAtIndex(pos).getId());
            playerIntent.putExtra("category", zakrViewPresenter.getCategory(zakrViewPresenter.getItemAtCurrentIndex().getId()));
            playerIntent.putExtra("zekr_pos", pos);
            playerIntent.putExtra("repeatCount", repeatCount);
            playerIntent.putExtra("ISFAV", isFav);
            startService(playerIntent);
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any bound player so audio does not continue after the activity is gone.
        if (serviceBound) {
            stopAudioService();
        }
        // Unregisters here rather than in onStop, so player messages still reach the activity
        // while it is stopped in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a second onStart from registering twice, since onDestroy is the only
        // place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {

        // The next action advances one item, using the reversed pager order for "ar" and "fa", and
        // marks the adapter as playing; stop ends the service and clears that mark;
        // counter_finished advances without changing the playing state.
        if (message.equalsIgnoreCase("com.valdioveliu.valdio.audioplayer.ACTION_NEXT")) {
            if (zakrViewPresenter.getLangIndex().equalsIgnoreCase("ar") || zakrViewPresenter.getLangIndex().equalsIgnoreCase("fa")) {
                binding.zakrviewPager.setCurrentItem(navigationIndex - 1);
            } else {
                binding.zakrviewPager.setCurrentItem(zakrViewPresenter.getCurrentIndex() + 1);
            }
            adapter.isPlayingZekr(true);
        } else if (message.equalsIgnoreCase("com.valdioveliu.valdio.audioplayer.ACTION_STOP")) {
            stopAudioService();
            adapter.isPlayingZekr(false);
        } else if (message.equalsIgnoreCase("counter_finished")) {
            if (zakrViewPresenter.getLangIndex().equalsIgnoreCase("ar") || zakrViewPresenter.getLangIndex().equalsIgnoreCase("fa")) {
                binding.zakrviewPager.setCurrentItem(navigationIndex - 1);
            } else {
                binding.zakrviewPager.setCurrentItem(zakrViewPresenter.getCurrentIndex() + 1);
            }
        }
    }

    /**
     * Acts only when the presenter's player-transfer flag is set. With a connection, it disables
     * the adapter and starts audio at pos. Without one, it clears the playing mark and shows a
     * no-internet dialog that wraps its content, has a transparent background and closes on an
     * outside touch.
     */
    public void setPlayerTransfer(int pos) {
        if (zakrViewPresenter.isPlayerTransfer()) {

            if (new InternertChecker(ZakrView.this).CheckInternetToContinueDownload()) {
                adapter.setEnabled(false);
                playAudio(pos);
            } else {
                adapter.isPlayingZekr(false);
                AskDialog d = new AskDialog(ZakrView.this, getResources().getString(R.string.no_internet), getResources().getString(R.string.no_internet_connection));
                d.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.setCanceledOnTouchOutside(true);
                d.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                d.show();
            }
        }
    }
}
