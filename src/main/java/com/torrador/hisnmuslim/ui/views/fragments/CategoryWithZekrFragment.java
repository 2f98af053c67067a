/*
 * Shows one pager page: either a category title card or a single zekr, chosen by the "Type"
 * argument. For a zekr, onActivityCreated reads the arguments and loads the record, then initalize
 * binds the views, sets the favourite and alarm icons and the repeat range, and calls drawContent
 * to build the HTML page shown in the WebView. Taps on the page, whether through the JavaScript
 * bridge or the overlay layout, reach performCounterClick, which either advances the counter in
 * onClick or hands the tap to the host's auto listener. The host activity toggles the counter with
 * setEnabled and supplies the listener through setAutoListener, and setUserVisibleHint resets the
 * count whenever the page leaves view.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrador.hisnmuslim.Listener.ITransferAutoListener;
import com.torrador.hisnmuslim.Listener.IZakrViewShowListener;
import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.business.JSInterface;
import com.torrador.hisnmuslim.data.AlarmNew;
import com.torrador.hisnmuslim.data.AzkarFootNote;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.CategoryAndZekrType;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;
import com.torrador.hisnmuslim.ui.customcomponents.ProgressWheel;
import com.torrador.hisnmuslim.ui.views.ZakrView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CategoryWithZekrFragment extends Fragment implements OnClickListener {
    View zakrView;
    WebView web;
    TextView category_title;
    ProgressWheel progWheel;
    LinearLayout zakr_lnr;
    Zekr _Zekr;
    /**
     * Ids reset to their start values in setUserVisibleHint when the page is hidden.
     */
    int temp_zekr_id = 0, zekr_id = 0, curr_zekr_id = -1;
    LinearLayout lnr_zekr_container, lnr_zekr_big_container;
    RelativeLayout lnr_performClick;
    Bundle bundle;
    int currentPos = 0, pos = 0;
    String catName, catSpecification, catLangCode;
    String shtxt, content, lCode, lastSelectedColor;
    Context zContext;
    /**
     * No_of_items decides whether the counter uses the zekr's repeat number or a single tap;
     * CatType is set to 2 in initalize.
     */
    int catId, gID, No_of_items, CatType;
    ApplicationSetting setting;
    /**
     * counter counts taps since the page was last hidden; max is the tap count at which
     * "counter_finished" is posted.
     */
    int counter = 0, max = 1;
    /**
     * Degrees of the progress wheel advanced per tap, 360 divided by max.
     */
    float angle = 0;
    ImageButton btn_counter, btnFavoriate, btnAlarm, btnShare, btn_sound_play, sound_btn_stop;
    Button btn_zekr_sharh;
    /**
     * Value from ZekrFavourit.IsFavourite; 0 selects the "off" icon and any other value selects
     * "on".
     */
    int fav_id = 0;
    MediaPlayer _Player;
    AlarmNew alarmNew;
    String mLanguageCode;
    Bundle sharh_data;
    Activity activity;
    ITransferAutoListener autoListener;
    JSInterface jsInterface;
    private String type;
    /**
     * Read from the arguments together with the other zekr fields.
     */
    private int pos_for_notify = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen from the same "Type" argument that onActivityCreated checks; here
        // the arguments are read without a null check, so they must be set before the fragment is
        // attached.
        if (getArguments().getSerializable("Type").equals(CategoryAndZekrType.Category))
            zakrView = inflater.inflate(R.layout.category_card, container, false);
        else
            zakrView = inflater.inflate(R.layout.zakr_fragment, container, false);
        return zakrView;
    }

    /**
     * Category pages only fill in the title card; zekr pages read the full argument set, load the
     * zekr record and then build the page in initalize.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The activity is kept in a field for callbacks running later, such as the page-finished
        // guide.
        activity = getActivity();
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(false);
        zContext = getActivity();
        Bundle b = getArguments();
        if (b != null) {
            // "Type" is stored as a Serializable, so it is compared with the enum through equals
            // rather than read as a string.
            if (b.getSerializable("Type").equals(CategoryAndZekrType.Category)) {
                catId = b.getInt("id");
                initalizeCategoryCard(catId);
            } else {

                zekr_id = b.getInt("id");
                type = b.getString("Type");
                pos = b.getInt("item_pos");
                shtxt = b.getString("searchText");
                lCode = b.getString("langCode");
                // The nested bundle carries the category context; catSpecification from it is
                // dereferenced both here and in initalize and drawContent, so the caller must
                // supply "CatSpecification".
                bundle = b.getBundle("bundle");
                No_of_items = b.getInt("items_no");
                pos_for_notify = b.getInt("pos_for_notify");
                if (bundle != null) {
                    catName = bundle.getString("CategoryName");
                    catSpecification = bundle.getString("CatSpecification");
                    catId = bundle.getInt("CategoryID");
                    currentPos = bundle.getInt("SelectedIndex");
                    gID = bundle.getInt("GroupID");
                }

                // Azkary-category items come from the Azkary source and every other category from
                // Zekr, both looked up by the id argument.
                if (catSpecification.equalsIgnoreCase(Utility.CategoryAzkary)) {
                    _Zekr = new Azkary().getAzkaryByID(getActivity(), zekr_id);
                } else {
                    _Zekr = new Zekr().getAzkarByID(getActivity(), zekr_id);
                    // The WebView made here is discarded; an exception is only logged, and the
                    // zekr still goes on to initalize.
                    try {
                        new WebView(getActivity());
                    } catch (Exception e) {
                        Log.e(ContentValues.TAG,
                                "Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem.",
                                e);
                    }
                }
                initalize();

            }
        }
    }

    /**
     * Sets the title card's font for the current language code and fills it with the name of the
     * category looked up by id.
     */
    private void initalizeCategoryCard(int id) {
        category_title = zakrView.findViewById(R.id.category_title);
        category_title.setTypeface(AppFont.getFont(zContext, AppFont.GeneralAppFont(Utility.LangCode)));
        category_title.setText(new Category().getCategoryByID(getActivity(), id).getCategoryName());

    }

    /**
     * Requires zakrView and _Zekr to be set; loadSetting runs first because every later step reads
     * from the setting object.
     */
    private void initalize() {
        CatType = 2;
        loadSetting();
        jsInterface = new JSInterface(zContext);
        // A missing "HesnLang" setting falls back to Arabic, and that code drives the explanation
        // button text and the Arabic/non-Arabic choice when the explanation opens.
        if (setting.getSetting("HesnLang") == null) {
            mLanguageCode = "ar";
        } else
            mLanguageCode = setting.getSetting("HesnLang");
        AppLangauge.changelangauge(zContext, mLanguageCode);
        // Captured after the language change and used as the language key for the favourite lookup
        // below.
        catLangCode = Utility.LangCode;
        zakr_lnr = zakrView.findViewById(R.id.zakrfragment_lnr);
        lnr_zekr_container = zakrView.findViewById(R.id.lnr_zekr_container);
        lnr_zekr_big_container = zakrView.findViewById(R.id.lnr_zekr_big_container);
        lnr_performClick = zakrView.findViewById(R.id.lnr_performClick);
        btn_counter = zakrView.findViewById(R.id.zakrview_btn_counter);
        btn_zekr_sharh = zakrView.findViewById(R.id.btn_zekr_sharh);
        btnFavoriate = zakrView.findViewById(R.id.zakrview_btn_favoriate);
        btnAlarm = zakrView.findViewById(R.id.zakrview_btn_alarm);
        btnShare = zakrView.findViewById(R.id.btn_share);
        btn_sound_play = zakrView.findViewById(R.id.sound_btn_play);
        sound_btn_stop = zakrView.findViewById(R.id.sound_btn_stop);
        web = (WebView) zakrView.findViewById(R.id.zakrfragment_web);
        progWheel = zakrView.findViewById(R.id.zakrview_prowheel);
        btn_zekr_sharh.setTypeface(AppFont.getFont(zContext, AppFont.GeneralAppFont));
        btn_zekr_sharh.setText(Utility.getStringWithCurrentLang(getActivity(), R.string.zekr_sharh, mLanguageCode));
        // Turning off sound effects keeps taps on the counter and on the page overlay silent.
        btn_counter.setSoundEffectsEnabled(false);
        lnr_performClick.setSoundEffectsEnabled(false);
        // Opening the explanation stops playback, locks the pager, empties the big container and
        // flips the card; only when the flip ends is the explanation fragment placed into the
        // emptied container.
        btn_zekr_sharh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("com.valdioveliu.valdio.audioplayer.ACTION_STOP");
                isPlayingZekr(false);
                ((ZakrView) getActivity()).enablePager(false);
                // The container must be empty so the child fragment replaced into it below is the
                // only content shown after the flip.
                lnr_zekr_big_container.removeAllViewsInLayout();
                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.flip2);
                set.setTarget(zakr_lnr);
                set.start();
                // A larger camera distance flattens the 3D perspective of the flip; for example a
                // 1080 px wide layout gets a distance of 21600.
                zakr_lnr.setCameraDistance(zakr_lnr.getWidth() * 20);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ZekrSharhView fragment = new ZekrSharhView();
                        sharh_data = new Bundle();
                        // Arabic uses the text, benefits and explanation already on the loaded
                        // zekr; other languages fetch a separate record for the same id.
                        if (mLanguageCode.equalsIgnoreCase("ar")) {
                            sharh_data.putString("zekr_text", _Zekr.getZekrHadeth());
                            sharh_data.putString("zekr_benfits", _Zekr.getZekrBenfits());
                            sharh_data.putString("zekr_sharh", _Zekr.getZekrSharh());
                        } else {
                            Zekr zekr = _Zekr.getZekrSharhForNonArabic(getActivity(), _Zekr.getID());
                            sharh_data.putString("zekr_text", zekr.getZekrHadeth());
                            sharh_data.putString("zekr_benfits",
                                    zekr.getZekrBenfits());
                            sharh_data.putString("zekr_sharh", zekr.getZekrSharh());
                        }
                        fragment.setArguments(sharh_data);
                        fragment.setListener(new IZakrViewShowListener() {

                            @Override
                            public void viewBtnClicked() {
                                ((ZakrView) getActivity()).enablePager(true);
                                lnr_zekr_big_container.removeAllViewsInLayout();
                                AnimatorSet s = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                                        R.animator.flib_back);
                                s.setTarget(zakr_lnr);
                                s.start();
                                zakr_lnr.setCameraDistance(zakr_lnr.getWidth() * 20);
                                s.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        lnr_zekr_big_container.addView(lnr_zekr_container);
                                    }
                                });

                            }
                        });
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        ft.replace(R.id.lnr_zekr_big_container, fragment);
                        // Putting the transaction on the back stack lets the child fragment
                        // manager pop the explanation.
                        ft.addToBackStack(null);
                        ft.commit();

                    }
                });
            }
        });
        // Azkary items get no sound or explanation buttons, and the counter block is recentred in
        // its parent because its neighbours are gone.
        if (catSpecification.equalsIgnoreCase(Utility.CategoryAzkary)) {

            btn_sound_play.setVisibility(View.GONE);
            zakrView.findViewById(R.id.dummyView).setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            zakrView.findViewById(R.id.counter_rel_help).setLayoutParams(param);
            btn_zekr_sharh.setVisibility(View.GONE);

        } else if (catSpecification.equalsIgnoreCase(Utility.CategorySearch)) {
            // For search results the searched word is stored in Utility.Searchword; the other
            // branches clear it.
            String word = bundle.getString("Word");
            if (word != null) {
                Utility.Searchword = word;
            }
        } else if (catSpecification.equalsIgnoreCase(Utility.CategoryHisnLang)) {
            Utility.updateTBNames();
            Utility.Searchword = "";
        } else
            Utility.Searchword = "";

        // With items present the wheel needs the zekr's repeat number of taps; otherwise a single
        // tap completes it.
        if (No_of_items > 0) {
            max = _Zekr.getRepeatNum();
        } else
            max = 1;
        // Example: a repeat number of 33 gives about 10.9 degrees per tap, and 3 gives 120
        // degrees.
        angle = 360f / max;
        progWheel.setText("" + _Zekr.getRepeatNum());
        ZekrFavourit favourit = new ZekrFavourit(zContext);
        fav_id = favourit.IsFavourite(_Zekr.getID(), catLangCode);
        if (fav_id == 0) {
            btnFavoriate.setImageResource(R.drawable.ic_favourite_off);
        } else {
            btnFavoriate.setImageResource(R.drawable.ic_favourite_on);
        }
        // Alarm Check in DB if Alarm of this zekr is exist
        alarmNew = new AlarmNew(zContext);
        // The returned alarm has an id above 0 only when an alarm row exists for this zekr, which
        // selects the "on" icon.
        alarmNew = alarmNew.getAlarmWithID(_Zekr.getID());
        if (alarmNew.getId() > 0) {
            btnAlarm.setImageResource(R.drawable.ic_alarm_on);
        } else {
            btnAlarm.setImageResource(R.drawable.ic_alarm_off);
        }

        // All six buttons share onClick, which tells them apart by view id.
        btn_counter.setOnClickListener(this);
        btnFavoriate.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnAlarm.setOnClickListener(this);
        btn_sound_play.setOnClickListener(this);
        sound_btn_stop.setOnClickListener(this);

        content = _Zekr.getZekrText();
        // The raw text is converted by AzkarParser before any highlighting, so matches are
        // searched in the parsed text.
        content = AzkarParser.getData(content);
        if (shtxt != null) {
            if (!shtxt.equals("")) {
                // The search text is matched literally, brackets and all. Each match gets a
                // highlighted span.
                Pattern pattern = Pattern.compile(Pattern.quote(shtxt));
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    try {
                        // quoteReplacement keeps any $ or backslash in the matched text literal,
                        // since replaceAll would otherwise read them as group references.
                        content = matcher.replaceAll("<span id='spanid' style='background-color:#ECBB5F'>" + Matcher.quoteReplacement(matcher.group(0)) + "</span>");
                    } catch (IllegalStateException e) {
                        Log.d("Error : ", e.getMessage());
                    }
                }
            }
        }

        // Fully transparent background so the card layout shows behind the page text.
        web.setBackgroundColor(0x00000000);
        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
        web.setVerticalScrollBarEnabled(false);
        web.setWebChromeClient(new WebChromeClient());
        web.setHapticFeedbackEnabled(false);
        web.cancelLongPress();
        // Returning true consumes every long press, so no selection or context menu opens on the
        // text.
        web.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        drawContent();
        // The page's anchor calls the bridge's doClick, and this listener routes that to
        // performCounterClick, the same path as the overlay click below.
        jsInterface.setListener(new OnSelectOperationListener() {

            @Override
            public void selectedOperation(int operation) {
                performCounterClick();
            }
        });
        lnr_performClick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                performCounterClick();
            }
        });
    }

    /**
     * Builds the page from an HTML template whose default font, size and colour act as tokens that
     * are swapped for the user's settings, appends translation and footnote, then loads it from
     * the asset base URL.
     */
    private void drawContent() {
        String fsize = setting.getSetting("FontSize");
        String fcolor = setting.getSetting(ApplicationSetting.FontColor);
        String fonttype = setting.getSetting("FontType");
        String nightstat = setting.getSetting("NightState");

        String fontfile = "";

        // Malayalam ignores the font setting; otherwise codes "1" to "4" pick a family and asset
        // file, and any other value blanks both so the template's default font is replaced by
        // empty strings.
        if (lCode.equalsIgnoreCase("Ml")) {
            fontfile = AppFont.MalaymFont;

            fonttype = "J_Saroja-Roman";
        } else if (fonttype.equals("1")) {
            fonttype = "Yakout Linotype Light";
            fontfile = "fonts/YakoutLinotypeLight-Regular.ttf";
        } else if (fonttype.equals("2")) {
            fonttype = "Adobe Arabic";
            fontfile = "fonts/AdobeArabic-Regular.otf";
        } else if (fonttype.equals("3")) {
            fonttype = "Droid Kufi";
            fontfile = "fonts/DroidKufi-Regular_0.ttf";
        } else if (fonttype.equals("4")) {
            fonttype = "Lateef Reg OT";
            fontfile = "fonts/LateefRegOT.ttf";
        } else {
            fontfile = "";
            fonttype = "";
        }

        AzkarFootNote azkarFootNote = new AzkarFootNote();
        // The footnote id is read from the raw zekr text; a non-empty id must be numeric because
        // it goes through Integer.parseInt.
        String hamshid = AzkarParser.getHamshID(_Zekr.getZekrText());
        String footNote = "";
        if (!hamshid.equalsIgnoreCase("")) {
            String foot = azkarFootNote.getZekrFootNote(zContext, Integer.parseInt(hamshid),
                    setting.getSetting("HesnLang"));

            // With search text "HSN" the footnote comes from the separate Hisn Muslim lookup
            // instead of the language-specific one.
            if ("HSN".equals(shtxt)) {
                foot = azkarFootNote.getZekrFootNoteForHisnMusilm(zContext,
                        Integer.parseInt(hamshid));
            }
            // HTML collapses plain newlines, so each becomes a line break tag.
            foot = foot.replace("\n", "<br>");
            footNote = foot;
        }
        // Tokens replaced later are size='5', color='#119911' and the family name Yakout Linotype
        // Light with its file path; the anchor's onClick calls window.jsinterface, the name
        // registered with addJavascriptInterface.
        String startValue = " <html > "
                + " <head>"
                + "<meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; '>"
                + "<link href='Stylesheet1.css' type='text/css' rel='Stylesheet'/>"
                + "<style>"
                + "@font-face {font-family: KFGQPC Uthman Taha Naskh; src: url('file:///android_asset/fonts/uthmantn.otf#KFGQPC Uthman Taha Naskh') ;\n line-height:200%; " +
                "  } " + "@font-face {font-family: Yakout Linotype Light; src: url('file:///android_asset/fonts/YakoutLinotypeLight-Regular.ttf#Yakout Linotype Light') ; " +
                "line-height:200%;  " + " } @font-face {font-family: UthmanicHafs; src: url('file:///android_asset/fonts/UthmanicHafs1 Ex1 Ver12.otf') ; line-height:200%; " +
                "  } .sc_F0 {font-family: Yakout Linotype Light;} " +
                "</style> </head>" + " <body  align='center'>" +
                " <div align='center'>" + "<a style='display:block;width:100%;height:100%;' onClick=\"window.jsinterface.doClick()\">" +
                "<table style='min-height:100%;min-width:100%;'>" +
                "<tr><td align='center'>" +
                "<font size='5' face='Yakout Linotype Light' color='#119911'> <p align='justify' align='center'><center>";

        String middleValue = "";
        if (fsize != null) {
            // Example: a FontSize setting of "7" turns size='5' into size='7'; the value must
            // parse as an integer.
            middleValue = startValue.replace("size='5'", "size='" + Integer.parseInt(fsize) + "'");
        } else
            middleValue = startValue;
        String middleValue2 = "";
        // For font code "2" the path becomes fonts/AdobeArabic-Regular.otf and, on the next line,
        // every use of the family name, including the @font-face, the .sc_F0 class and the font
        // tag, becomes Adobe Arabic.
        middleValue2 = middleValue.replaceAll("fonts/YakoutLinotypeLight-Regular.ttf", fontfile);
        String middleValue3 = middleValue2.replaceAll("Yakout Linotype Light", fonttype);
        String endValue = "</a></center></p></font></td></tr></table></div></body></html>";
        // Colour codes 1 to 4 each swap the colour token and record the exact attribute in
        // lastSelectedColor, which the night branch needs to find that attribute again.
        if (fcolor != null) {
            if (fcolor.equalsIgnoreCase("1")) {
                middleValue3 = middleValue3.replace("color='#119911'", "color='#444444'");
                lastSelectedColor = "color='#444444'";
            } else if (fcolor.equalsIgnoreCase("4")) {
                middleValue3 = middleValue3.replace("color='#119911'", "color='#4D3809'");
                lastSelectedColor = "color='#4D3809'";
            } else if (fcolor.equalsIgnoreCase("2")) {
                middleValue3 = middleValue3.replace("color='#119911'", "color='#34729C'");
                lastSelectedColor = "color='#34729C'";
            } else if (fcolor.equalsIgnoreCase("3")) {
                middleValue3 = middleValue3.replace("color='#119911'", "color='#425B18'");
                lastSelectedColor = "color='#425B18'";
            }

        } else {
            middleValue3 = middleValue3.replace("color='#119911'", "color='#222222'");
            lastSelectedColor = "color='#222222'";
        }
        // Night state "0" is day mode: a still-unreplaced colour token falls back to the dark
        // default; otherwise the remembered colour attribute is swapped for white text.
        if (nightstat.equalsIgnoreCase("0")) {

            middleValue3 = middleValue3.replace("BG_COLOR'", "ffffff'");
            middleValue3 = middleValue3.replace("color='#119911'", "color='#222222'");
            lastSelectedColor = "color='#222222'";
        } else {
            middleValue3 = middleValue3.replace("BG_COLOR", "333333'");
            middleValue3 = middleValue3.replace(lastSelectedColor, "color='#ffffff'");
            lastSelectedColor = "color='#ffffff'";
        }
        web.getSettings().setSupportZoom(false);
        web.getSettings().setBuiltInZoomControls(false);
        web.getSettings().setDisplayZoomControls(false);
        web.getSettings().setJavaScriptEnabled(true);
        // The bridge name "jsinterface" must match window.jsinterface in the template, and
        // JavaScript must be enabled for the anchor's call to run.
        web.addJavascriptInterface(jsInterface, "jsinterface");
        // Non-Arabic pages outside the Azkary category get the Arabic text appended under a
        // divider.
        if (!lCode.equalsIgnoreCase("ar") && !catSpecification.equalsIgnoreCase(Utility.CategoryAzkary)) {
            content += "<hr color='#F09819' size='0.5px'>" + AzkarParser.getData(_Zekr.getArabicZekr(getActivity(),
                    _Zekr.getID()));
        }
        // Tashkeel is removed after the Arabic text is appended, so both parts lose their
        // diacritics, but before the footnote is added, so the footnote keeps them.
        if (Integer.parseInt(setting.getSetting("TashkelState")) == 0) {
            content = AzkarParser.removeTashkeel(content);
        }
        if (footNote != null) {
            if (footNote.length() > 0) {
                content += "<hr color='#F09819' size='0.5px'><font color='#999999' size='3px' align='justify' align='right'>" + footNote + "</font>";

            }
        }
        // The body content sits between the adjusted template and the closing tags held in
        // endValue.
        middleValue3 = middleValue3 + "<font>" + content + endValue;
        // The asset base URL lets the relative Stylesheet1.css link and the font URLs resolve from
        // the app's assets.
        web.loadDataWithBaseURL("file:///android_asset/", middleValue3, "text/html", "utf-8", null);
        // The client is attached after the load call; the reload below starts another load whose
        // finish it receives.
        web.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The guide runs only for non-Azkary pages, on first use, while this page is
                // visible and attached; the preference is cleared right after, so it shows once.
                if (!catSpecification.equalsIgnoreCase(Utility.CategoryAzkary)) {
                    boolean isFirstTime = Prefs.getBoolean(Utility.IS_FIRST_USE, true);
                    if (isFirstTime) {
                        if (CategoryWithZekrFragment.this.getUserVisibleHint()) {
                            if (isAdded()) {
                                addGuidView();
                                Prefs.putBoolean(Utility.IS_FIRST_USE, false);
                            }
                        }
                    }
                }
            }

        });
        // Azkary and favourite pages reload 100 ms later on a new Handler; other categories reload
        // at once.
        if (catSpecification.equalsIgnoreCase(Utility.CategoryAzkary) || catSpecification.equalsIgnoreCase(Utility.CategoryFavorite)) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    web.reload();
                }
            }, 100);
        } else {
            web.reload();
        }

    }

    /**
     * Example with max 3 (angle 120): tap 1 sets progress 120 and text "1", tap 2 sets 240 and
     * "2", tap 3 reaches max and posts "counter_finished" after 100 ms without moving the wheel;
     * every later tap posts it again.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.zakrview_btn_counter) {
            counter++;
            if (counter < max) {
                progWheel.setProgress((int) (counter * angle));
                progWheel.setText("" + counter);
            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getDefault().post("counter_finished");
                    }
                }, 100);
            }

        } else if (v.getId() == R.id.sound_btn_play) {
            // Playback starts only when a host listener is set; the play button is then swapped
            // for the stop button.
            if (autoListener != null) {
                autoListener.onCountFinish(true);
                isPlayingZekr(true);
            }
        } else if (v.getId() == R.id.sound_btn_stop) {
            // Stopping posts the same stop action string on EventBus that the explanation button
            // posts before flipping.
            EventBus.getDefault().post("com.valdioveliu.valdio.audioplayer.ACTION_STOP");

        }
    }

    /**
     * ApplicationSetting is a shared instance obtained from the context, so zContext must already
     * be set.
     */
    private void loadSetting() {
        setting = ApplicationSetting.getInstance(zContext);
    }

    public void setAutoListener(ITransferAutoListener autoListener) {
        this.autoListener = autoListener;
    }

    /**
     * Leaving view resets the count, the wheel and its text to the full repeat number; progWheel
     * is null on category cards and before initalize, and then nothing is reset.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (progWheel != null) {
                counter = 0;
                progWheel.resetCount();
                progWheel.setText("" + _Zekr.getRepeatNum());
                curr_zekr_id = -1;
                temp_zekr_id = 0;
            }
        }
    }

    /**
     * An enabled counter receives the tap through callOnClick and onClick; a disabled one forwards
     * it to the host's onPageClicked instead.
     */
    public void performCounterClick() {
        if (btn_counter != null && btn_counter.isEnabled()) {
            btn_counter.callOnClick();
        }

        if (btn_counter != null && !btn_counter.isEnabled()) {
            if (autoListener != null) {
                autoListener.onPageClicked();
            }
        }

    }

    /**
     * Lets the host decide which of the two paths in performCounterClick a page tap takes; it has
     * no effect before initalize binds the button.
     */
    public void setEnabled(boolean isEnabled) {
        if (btn_counter != null) {
            btn_counter.setEnabled(isEnabled);
        }
    }

    /**
     * Runs two tap-target sequences in turn: first over this page's swipe area, counter, play
     * button and tap area, then, once that finishes, over the activity's alarm, favourite and
     * share buttons.
     */
    public void addGuidView() {
        final TapTargetSequence activitySequence = new TapTargetSequence(activity);
        final TapTargetSequence fragmentSequence = new TapTargetSequence(activity);
        activitySequence.targets(TapTarget.forView(zakrView.findViewById(R.id.dummyView2), getString(R.string.zekrViewHelp))
                        .cancelable(false)
                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                        .icon(getResources().getDrawable(R.drawable.hand_swipe)).tintTarget(false)

                        .outerCircleColor(R.color.help_color_black)
                        .cancelable(true)
                        .outerCircleAlpha(0.70f)
                        .targetCircleColor(android.R.color.white)
                , TapTarget.forView(zakrView.findViewById(R.id.counter_rel_help), getString(R.string.repeat_number))
                        .cancelable(false)
                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))

                        .outerCircleColor(R.color.help_color_black)
                        .tintTarget(false)
                        .cancelable(true)
                        .outerCircleAlpha(0.70f)
                        .targetCircleColor(R.color.help_color_white)

                , TapTarget.forView(zakrView.findViewById(R.id.sound_btn_play), getString(R.string.play_sound_help))
                        .cancelable(false)
                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))

                        .outerCircleColor(R.color.help_color_black)
                        .tintTarget(false)
                        .cancelable(true)
                        .outerCircleAlpha(0.70f)
                        .targetCircleColor(android.R.color.white)
                , TapTarget.forView(zakrView.findViewById(R.id.dummyView2), getString(R.string.counterHelp))
                        .cancelable(false)
                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                        .icon(getResources().getDrawable(R.drawable.hand_tap)).tintTarget(false)
                        .cancelable(true)
                        .outerCircleColor(R.color.help_color_black)
                        .outerCircleAlpha(0.70f)

        ).considerOuterCircleCanceled(true)
                .continueOnCancel(true)
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        activitySequence.cancel();
                        // These buttons are looked up in the activity rather than in zakrView, so
                        // they must exist in the host layout.
                        fragmentSequence.targets(TapTarget.forView(activity.findViewById(R.id.btn_alarm), getString(R.string.alarmHelp))
                                        .cancelable(false)

                                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                        .outerCircleColor(R.color.help_color_black)
                                        .cancelable(true)
                                        .outerCircleAlpha(0.70f)
                                        .targetCircleColor(android.R.color.white)
                                , TapTarget.forView(activity.findViewById(R.id.btn_favoriate), getString(R.string.favouriteHelp))
                                        .cancelable(false)
                                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                        .outerCircleColor(R.color.help_color_black)
                                        .cancelable(true)
                                        .outerCircleAlpha(0.70f)
                                        .targetCircleColor(android.R.color.white)
                                , TapTarget.forView(activity.findViewById(R.id.btn_share), getString(R.string.shareButtonHelp))
                                        .cancelable(false)
                                        .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                        .outerCircleColor(R.color.help_color_black)
                                        .cancelable(true)
                                        .outerCircleAlpha(0.70f)
                                        .targetCircleColor(android.R.color.white)
                        ).considerOuterCircleCanceled(true)
                                .continueOnCancel(true)
                                .listener(new TapTargetSequence.Listener() {
                                    @Override
                                    public void onSequenceFinish() {
                                        fragmentSequence.cancel();
                                    }

                                    @Override
                                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                                    }

                                    @Override
                                    public void onSequenceCanceled(TapTarget lastTarget) {
                                    }
                                })
                                .start();
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {


                    }
                })
                .start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Swaps the play and stop buttons; Azkary pages are left alone because their play button is
     * hidden in initalize.
     */
    public void isPlayingZekr(boolean stat) {

        if (!catSpecification.equalsIgnoreCase(Utility.CategoryAzkary)) {
            if (stat) {
                sound_btn_stop.setVisibility(View.VISIBLE);
                btn_sound_play.setVisibility(View.GONE);
            } else {
                sound_btn_stop.setVisibility(View.GONE);
                btn_sound_play.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Posts a notification under the fixed id 1, so each call replaces the previous one; tapping
     * it opens ZakrView and auto-cancel removes it.
     */
    private void addPlayerNotification() {
        int notificationId = 1;
        NotificationManager mNotifyMgr =
                (NotificationManager) (zContext.getSystemService(Context.NOTIFICATION_SERVICE));
        Intent intent = new Intent(zContext, ZakrView.class);
        // The fragment's own arguments are copied, so the opened activity receives the same zekr
        // id, position and category bundle.
        intent.putExtras(getArguments());
        // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take these new
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(zContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(zContext)
                        .setSmallIcon(R.drawable.ic_luncher)
                        .setContentTitle(zContext.getString(R.string.app_name))
                        .setContentText(catName)
                        .setContentIntent(pendingIntent);

        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotifyMgr.notify(notificationId, notification);
    }


}
