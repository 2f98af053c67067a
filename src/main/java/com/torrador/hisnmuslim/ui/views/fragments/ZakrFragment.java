/*
 * Shows one zekr as an HTML page in a WebView, with a tap counter that fills a progress wheel,
 * favourite and alarm icons that reflect saved state, and a button that flips the card to show an
 * explanation. onActivityCreated reads the fragment arguments, then initalize finds the views,
 * sets the counter target, highlights any search text and calls drawContent to build and load the
 * page. Taps on the page arrive through the JavaScript bridge or an overlay layout and reach
 * performCounterClick. That method either runs the counter button's onClick or, while the button
 * is disabled, tells the ITransferAutoListener that the page was clicked.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrador.hisnmuslim.Listener.ITransferAutoListener;
import com.torrador.hisnmuslim.Listener.IZakrViewShowListener;
import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.business.JSInterface;
import com.torrador.hisnmuslim.data.AlarmNew;
import com.torrador.hisnmuslim.data.AzkarFootNote;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;
import com.torrador.hisnmuslim.player.SoundPlayer;
import com.torrador.hisnmuslim.ui.customcomponents.ProgressWheel;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for the counter, favourite, share and alarm buttons. onClick only
 * reacts to the counter button's id.
 */
public class ZakrFragment extends Fragment implements View.OnClickListener {

  JSInterface jsInterface;
  WebView web;

  /**
   * Set from the "zekr" argument. It supplies the text, repeat count, ID, explanation fields and
   * Arabic original used throughout.
   */
  Zekr _Zekr;
  /**
   * content is the HTML body text: initalize parses and highlights it, and drawContent appends to
   * it. shtxt is the search text passed in the arguments.
   */
  String content, shtxt;
  MediaPlayer _Player;
  Bundle bundle, sharh_data;

  SoundPlayer player;
  ProgressWheel progWheel;
  ApplicationSetting setting;

  ImageButton btn_counter, btnFavoriate, btnShare, btnAlarm;
  AlarmNew alarmNew;

  LinearLayout zakr_lnr,lnr_zekr_container,lnr_zekr_big_container;
  RelativeLayout lnr_performClick;

  /**
   * Counter state shared by onClick. counter counts taps, and max is the target. Once counting
   * finishes, zekr_id is set equal to curr_zekr_id; from then on every tap reports completion
   * instead of counting.
   */
  int zekr_id = 0, curr_zekr_id = -1, currentPos = 0, pos = 0,
          counter = 0, max = 1, CatType = 0, fav_id = 0;
  int No_of_items, catId;
  /**
   * Degrees of the wheel added per tap, computed as 360 / max. For example, max 3 gives 120.
   */
  float angle = 0F;

  String catName, catSpecification, catLangCode, lCode,mLanguageCode,lastSelectedColor;
  Context zContext;

  Button btn_zekr_sharh;
  int gID;
  View zakrView;
  ITransferAutoListener autoListener;
  private int pos_for_notify = 0;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only inflates the layout; the view is kept in zakrView so initalize can look up its children
    // later.
    zakrView = inflater.inflate(R.layout.zakr_fragment, container, false);
    return zakrView;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With instance retention off, the fragment is rebuilt from its arguments after a
    // configuration change.
    setRetainInstance(false);
    zContext = getActivity();

    // The arguments must include a serialized Zekr under "zekr"; the other keys fall back to null
    // or 0 when absent.
    _Zekr =
      (Zekr) getArguments().getSerializable("zekr");
    shtxt = getArguments().getString("searchText");
    lCode = getArguments().getString("langCode");
    bundle = getArguments().getBundle("bundle");
    No_of_items = getArguments().getInt("items_no");
    pos = getArguments().getInt("item_pos");
    pos_for_notify = getArguments().getInt("pos_for_notify");

    // Runs after the arguments are read, because it depends on bundle, lCode, shtxt and
    // No_of_items.
    initalize();
  }

  private void initalize() {

    // Category name, kind, id, selected index and group id come from a nested bundle rather than
    // directly from the arguments.
    if (bundle != null) {
      catName = bundle.getString("CategoryName");
      catSpecification = bundle.getString("CatSpecification");
      catId = bundle.getInt("CategoryID");
      currentPos = bundle.getInt("SelectedIndex");
      gID = bundle.getInt("GroupID");
    }
    CatType = 2;


    // Must run before the setting lookups that follow, since it assigns setting.
    loadSetting();

    jsInterface = new JSInterface(zContext);

    player = SoundPlayer.getInstance(zContext);

    // A missing HesnLang setting falls back to "ar". The language is applied before catLangCode is
    // copied from Utility.LangCode.
    if (setting.getSetting("HesnLang") == null) {
      mLanguageCode = "ar";
    } else {
      mLanguageCode = setting.getSetting("HesnLang");
    }
    AppLangauge.changelangauge(zContext,mLanguageCode);
    catLangCode=Utility.LangCode;

    // Views
    zakr_lnr = (LinearLayout) zakrView.findViewById(R.id.zakrfragment_lnr);
    lnr_zekr_container = (LinearLayout) zakrView.findViewById(R.id.lnr_zekr_container);
    lnr_zekr_big_container = (LinearLayout) zakrView.findViewById(R.id.lnr_zekr_big_container);
    lnr_performClick = (RelativeLayout) zakrView.findViewById(R.id.lnr_performClick);
    btn_counter = (ImageButton) zakrView.findViewById(R.id.zakrview_btn_counter);
    btn_zekr_sharh = (Button) zakrView.findViewById(R.id.btn_zekr_sharh);
    btnFavoriate = (ImageButton) zakrView.findViewById(R.id.zakrview_btn_favoriate);
    btnAlarm = (ImageButton) zakrView.findViewById(R.id.zakrview_btn_alarm);
    btnShare = (ImageButton) zakrView.findViewById(R.id.btn_share);
    web = (WebView) zakrView.findViewById(R.id.zakrfragment_web);
    progWheel = (ProgressWheel) zakrView.findViewById(R.id.zakrview_prowheel);

    btn_zekr_sharh.setTypeface(AppFont.getFont(zContext, AppFont.GeneralAppFont));


    // Turns off the system click sound so repeated counting taps stay silent.
    btn_counter.setSoundEffectsEnabled(false);
    lnr_performClick.setSoundEffectsEnabled(false);


    btn_zekr_sharh.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View view) {



          // Detaches lnr_zekr_container so the explanation fragment can occupy
          // lnr_zekr_big_container; the flip-back listener adds it again.
          lnr_zekr_big_container.removeAllViewsInLayout();

          // flip the card over, then show the explanation fragment
          final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.flip2);
          animatorSet.setTarget(zakr_lnr);
          animatorSet.start();
          // Scales the camera distance with the view width so the flip rotation keeps a moderate
          // perspective. For example, a width of 1000 gives 20000.
          zakr_lnr.setCameraDistance(zakr_lnr.getWidth()*20);
          animatorSet.addListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animation) {
                 super.onAnimationEnd(animation);

                 // Starts only after the flip ends. The explanation view gets the hadeth, benefits
                 // and sharh text of this zekr as arguments.
                 ZekrSharhView zekrSharhView = new ZekrSharhView();
                 sharh_data = new Bundle();
                 sharh_data.putString("zekr_text",_Zekr.getZekrHadeth());
                 sharh_data.putString("zekr_benfits",_Zekr.getZekrBenfits());
                 sharh_data.putString("zekr_sharh",_Zekr.getZekrSharh());
                 zekrSharhView.setArguments(sharh_data);

                  // Pressing the explanation view's button runs the reverse animation and then
                  // re-attaches the original zekr container.
                  zekrSharhView.setListener(new IZakrViewShowListener() {
                    @Override
                    public void viewBtnClicked() {
                      lnr_zekr_big_container.removeAllViewsInLayout();

                      final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.flib_back);
                      animatorSet.setTarget(zakr_lnr);
                      animatorSet.start();
                      zakr_lnr.setCameraDistance(zakr_lnr.getWidth() * 20);
                      animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                          super.onAnimationEnd(animation);
                          lnr_zekr_big_container.addView(lnr_zekr_container);
                        }
                      });

                    }
                  });

                  // The child fragment manager keeps the explanation inside this fragment. The
                  // back stack entry lets the back button remove it.
                  FragmentManager sfm = getChildFragmentManager();
                  FragmentTransaction zekrTransation = sfm.beginTransaction();
                  zekrTransation.replace(R.id.lnr_zekr_big_container, zekrSharhView);
                  zekrTransation.addToBackStack(null);
                  zekrTransation.commit();
               }
          });




      }
    });

    // Azkary categories hide the explanation button. Search copies the "Word" value into
    // Utility.Searchword when present. HisnLang refreshes table names. Every other category clears
    // Utility.Searchword.
    if (catSpecification.equalsIgnoreCase(Utility.CategoryAzkary)) {
      btn_zekr_sharh.setVisibility(View.GONE);
    } else if (catSpecification.equalsIgnoreCase(Utility.CategorySearch)) {
      String search_word = bundle.getString("Word");
      if (search_word != null) {
        Utility.Searchword = search_word;
      }
    } else if (catSpecification.equalsIgnoreCase(Utility.CategoryHisnLang)) {

      Utility.updateTBNames();
      Utility.Searchword = "";
    } else {

      Utility.Searchword = "";
    }


    // Counting uses the zekr's repeat count only when items_no is positive; otherwise one tap
    // completes it. For example, a repeat count of 3 gives max 3 and angle 120.
    if (No_of_items > 0) {
      max = _Zekr.getRepeatNum();
    } else {
      max = 1;
    }

    angle = 360.0F / max;

    // The wheel starts by showing the full repeat count, even when max was forced to 1.
    progWheel.setText(_Zekr.getRepeatNum() + "");

    ZekrFavourit zf = new ZekrFavourit(zContext);
    // A result of 0 means the zekr is not a favourite. A non-zero result is kept in fav_id and
    // shows the "on" icon.
    fav_id = zf.IsFavourite(_Zekr.getID(), catLangCode);
    if (fav_id == 0) {
      btnFavoriate.setImageResource(R.drawable.ic_favourite_off);
    } else {
      btnFavoriate.setImageResource(R.drawable.ic_favourite_on);
    }

    alarmNew = new AlarmNew(zContext);
    // The lookup result replaces the helper object; an id above 0 means an alarm exists for this
    // zekr.
    alarmNew = alarmNew.getAlarmWithID(_Zekr.getID());
    if (alarmNew.getId() > 0) {

      btnAlarm.setImageResource(R.drawable.ic_alarm_on);

    } else {
      btnAlarm.setImageResource(R.drawable.ic_alarm_off);
    }

    btn_counter.setOnClickListener(this);
    btnFavoriate.setOnClickListener(this);
    btnShare.setOnClickListener(this);
    btnAlarm.setOnClickListener(this);

    // The raw text goes through AzkarParser.getData before highlighting, so matches are searched
    // in the parsed HTML.
    content = _Zekr.getZekrText();
    content = AzkarParser.getData(content);

    // The search text is matched literally, brackets and all. Each match is wrapped in a
    // highlighted span.
    if (shtxt != null && !shtxt.equals("")) {

      Pattern pattern = Pattern.compile(Pattern.quote(shtxt));
      Matcher matcher = pattern.matcher(content);

      while (matcher.find()) {
        try {
          content = matcher.replaceAll("<span id='spanid' " +
                  "style='background-color:#ECBB5F'>"
                  + Matcher.quoteReplacement(matcher.group(0)) +
                  "</span>");
        } catch (IllegalStateException ise) {
          Log.d("Error : ", ise.getMessage());
        }
      }
    }

    // Makes the page fit the WebView width, working together with the viewport meta tag in the
    // template.
    web.getSettings().setLoadWithOverviewMode(true);
    web.getSettings().setUseWideViewPort(true);
    web.setVerticalScrollBarEnabled(false);
    web.setWebChromeClient(new WebChromeClient());



    // drawContent turns on JavaScript and registers the bridge before it loads the page.
    drawContent();

    // Any operation id from the JavaScript bridge is treated as a counting tap.
    jsInterface.setListener(new OnSelectOperationListener() {

      @Override
      public void selectedOperation(int operationId) {
        performCounterClick();
      }
    });
    // Taps on the overlay layout count the same way as taps inside the page.
    lnr_performClick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        performCounterClick();
      }
    });
  }

  private void drawContent() {

    String fontSize = setting.getSetting("FontSize");
    final String fontColor = setting.getSetting(ApplicationSetting.FontColor);
    String fontType = setting.getSetting("FontType");
    final String nightState = setting.getSetting("NightState");

    AzkarFootNote afn = new AzkarFootNote();
    String specialFootnote = "";
    String fnhtml = "";
    String footNote = "";

    // The footnote id is taken from the raw zekr text. An empty id means no footnote; otherwise it
    // must parse as an integer.
    String hamshID = AzkarParser.getHamshID(_Zekr.getZekrText());
    if (!hamshID.equalsIgnoreCase("")) {
      footNote = afn.getZekrFootNote(zContext, Integer.parseInt(hamshID), setting.getSetting("HesnLang"));

      // Search text "HSN" selects the Hisn Muslim footnote variant; any other value uses the
      // regular footnote in the HesnLang language.
      if ("HSN".equals(shtxt))
      specialFootnote = afn.getZekrFootNoteForHisnMusilm(zContext, Integer.parseInt(hamshID));
      else
       specialFootnote=footNote;

      fnhtml = specialFootnote.replace("\n", "<br>");
    }

    String html = " <html > "
            + " <head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; '><link href='Stylesheet1.css' type='text/css' rel='Stylesheet'/><style>"
            + "@font-face {font-family: KFGQPC Uthman Taha Naskh; src: url('file:///android_asset/fonts/uthmantn.otf#KFGQPC Uthman Taha Naskh') ;\n line-height:200%;  "
            + " } @font-face {font-family: Yakout Linotype Light; src: url('file:///android_asset/fonts/YakoutLinotypeLight-Regular.ttf#Yakout Linotype Light') ; line-height:200%;  "
            + " } @font-face {font-family: UthmanicHafs; src: url('file:///android_asset/fonts/UthmanicHafs1 Ex1 Ver12.otf') ; line-height:200%;  "
            + " } .sc_F0 {font-family: Yakout Linotype Light;} </style>"
            + " </head> <body  align='center'> <div align='center'><a style='display:block;width:100%;height:100%;' onClick=\"window.jsinterface.doClick()\">" +
            "<table style='min-height:100%;min-width:100%;'><tr><td align='center'><font size='5' face='Yakout Linotype Light' color='#119911'> <p align='justify' align='center'><center>";

    // When a font size is stored, the template is rebuilt and size='5' is replaced. For example,
    // "7" gives size='7'. The stored value must be an integer string.
    if (!(fontSize == null)) {

      html = " <html > "
              + " <head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; '><link href='Stylesheet1.css' type='text/css' rel='Stylesheet'/><style>"
              + "@font-face {font-family: KFGQPC Uthman Taha Naskh; src: url('file:///android_asset/fonts/uthmantn.otf#KFGQPC Uthman Taha Naskh') ;\n line-height:200%;  "
              + " } @font-face {font-family: Yakout Linotype Light; src: url('file:///android_asset/fonts/YakoutLinotypeLight-Regular.ttf#Yakout Linotype Light') ; line-height:200%;  "
              + " } @font-face {font-family: UthmanicHafs; src: url('file:///android_asset/fonts/UthmanicHafs1 Ex1 Ver12.otf') ; line-height:200%;  "
              + " } .sc_F0 {font-family: Yakout Linotype Light;} </style>"
              + " </head> <body  align='center'> <div align='center'><a style='display:block;width:100%;height:100%;' onClick=\"window.jsinterface.doClick()\">" +
              "<table style='min-height:100%;min-width:100%;'><tr><td align='center'><font size='5' face='Yakout Linotype Light' color='#119911'> <p align='justify' align='center'><center>";

      html = html.replace("size='5'", "size='" + Integer.parseInt(fontSize) + "'");

    }


    String fontFile = "";
    String fontName = "";


    // Font types outside "1" to "4" leave fontFile and fontName empty. The replacements below then
    // blank out the font path and name.
    if (fontType.equals("1")) {
      fontFile = "fonts/YakoutLinotypeLight-Regular.ttf";
      fontName = "Yakout Linotype Light";
    } else if (fontType.equals("2")) {
      fontFile = "fonts/AdobeArabic-Regular.otf";
      fontName = "Adobe Arabic";
    } else if (fontType.equals("3")) {
      fontFile = "fonts/DroidKufi-Regular_0.ttf";
      fontName = "Droid Kufi";
    } else if (fontType.equals("4")) {
      fontFile = "fonts/LateefRegOT.ttf";
      fontName = "Lateef Reg OT";
    }

    // Both replacements are regex-based and apply to every occurrence. The Yakout @font-face
    // source and family, the .sc_F0 rule and the face attribute therefore all switch to the chosen
    // font together.
    html =  html.replaceAll("fonts/YakoutLinotypeLight-Regular.ttf", fontFile);
    html = html.replaceAll("Yakout Linotype Light", fontName);


    // lastSelectedColor records the exact attribute text that was inserted, so night mode can
    // replace that colour afterwards. With no stored colour, #222222 is used.
    if (fontColor != null) {

      if (fontColor.equalsIgnoreCase("1")) {

        html = html.replace("color='#119911'", "color='#444444'");
        lastSelectedColor="color='#444444'";
      } else if (fontColor.equalsIgnoreCase("4")) {

        html = html.replace("color='#119911'", "color='#4D3809'");
        lastSelectedColor="color='#4D3809'";
      } else if (fontColor.equalsIgnoreCase("2")) {

        html = html.replace("color='#119911'", "color='#34729C'");
        lastSelectedColor="color='#34729C'";
      } else if (fontColor.equalsIgnoreCase("3")) {
        html = html.replace("color='#119911'", "color='#425B18'");
        lastSelectedColor="color='#425B18'";
      }

    } else {
      html = html.replace("color='#119911'", "color='#222222'");
      lastSelectedColor="color='#222222'";
    }

    // Day mode ("0") forces #222222 wherever the default #119911 remains. Any other value replaces
    // the recorded colour with white.
    if (nightState.equalsIgnoreCase("0")) {

      html = html.replace("BG_COLOR'", "ffffff'")
              .replace("color='#119911'", "color='#222222'");
      lastSelectedColor="color='#222222'";
    } else {

      html = html.replace("BG_COLOR", "333333'")
              .replace(lastSelectedColor, "color='#ffffff'");
      lastSelectedColor="color='#ffffff'";
    }


    // The bridge name "jsinterface" must match window.jsinterface in the template's onClick
    // handler.
    web.getSettings().setSupportZoom(false);
    web.getSettings().setBuiltInZoomControls(false);
    web.getSettings().setDisplayZoomControls(false);
    web.getSettings().setJavaScriptEnabled(true);
    web.addJavascriptInterface(jsInterface, "jsinterface");

    // For a non-Arabic language outside the Azkary category, the Arabic text of the same zekr ID
    // is appended below an orange rule.
    if (!lCode.equalsIgnoreCase("ar") && !catSpecification.equalsIgnoreCase
            (Utility.CategoryAzkary)) {
      String hadith = _Zekr.getArabicZekr(getActivity(), _Zekr.getID());
      content = content + "<hr color='#F09819' size='0.5px'>"
              + AzkarParser.getData(hadith);
    }

    // TashkelState must be numeric. A value of 0 passes the whole body, including any appended
    // Arabic text, through removeTashkeel.
    if (Integer.parseInt(setting.getSetting("TashkelState")) == 0) {
      content = AzkarParser.removeTashkeel(content);
    }

    // A non-empty footnote is appended in small grey text below a rule. It is added after the
    // tashkeel step, so it is never stripped.
    if (fnhtml != null) {
      if (fnhtml.length() > 0) {
        content +=
                "<hr color='#F09819' size='0.5px'><font color='#999999' size='3px' " +
                        "align='justify' align='right'>" + fnhtml + "</font>";
      } else {
        content += "";
      }
    } else {
      content += "";
    }

    // The closing tags match the anchor, center, paragraph, font, table, div and body opened by
    // the template.
    String dataAll = html + "<font>" + content + "</a></center></p></font></td></tr></table></div></body></html>";
    web.loadDataWithBaseURL("file:///android_asset/", dataAll, "text/html", "utf-8", null);

  }


  /**
   * Example with max 3 and a fresh fragment: tap 1 sets counter to 1 and records the ID, then
   * shows 120° and "1" and moves counter to 2. Tap 2 shows 240° and "2" and moves counter to 3.
   * Tap 3 hits counter == max, shows 360° and "3", reports onCountFinish(false) and sets zekr_id.
   * Every later tap only reports onCountFinish(false).
   */
  @Override
  public void onClick(View v) {

    if (v.getId() == R.id.zakrview_btn_counter) {
      if (curr_zekr_id != zekr_id) {
        if (counter == 0) {
          counter++;
          curr_zekr_id = _Zekr.getID();
        }
        if (counter < max) {
          progWheel.setProgress((int) (counter * angle));
          progWheel.setText("" + counter);
          counter++;
        } else if (counter == max) {
          progWheel.setProgress((int) (counter * angle));
          progWheel.setText("" + counter);
          if (autoListener != null) {
            autoListener.onCountFinish(false);
          }
          zekr_id = curr_zekr_id;
        }
      } else {
        if (autoListener != null)
          autoListener.onCountFinish(false);
      }

    }
  }

  /**
   * Method to load application Settings
   */
  private void loadSetting() {
    // Uses the shared ApplicationSetting instance for this context.
    setting = ApplicationSetting.getInstance(zContext);

  }

  /**
   * Creates one MediaPlayer on the first call, sets its stream, partial wake lock and data source,
   * then prepares it synchronously. Later calls return the same player and ignore the url.
   * Failures are printed, and the player is returned anyway.
   */
  private MediaPlayer getPlayer(Context context, String url) {
    if (_Player == null) {
      _Player = new MediaPlayer();
      _Player.reset();
      _Player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      _Player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
      try {
        _Player.setDataSource(context, Uri.parse(url));
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (SecurityException e) {
        e.printStackTrace();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      try {
        _Player.prepare();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return _Player;
  }

  /**
   * The listener may be null; each caller checks it before calling onCountFinish or onPageClicked.
   */
  public void setAutoListener(ITransferAutoListener autoListener) {
    this.autoListener = autoListener;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * While the counter button is enabled, a page tap runs onClick through callOnClick. While it is
   * disabled, the tap goes to the listener's onPageClicked instead.
   */
  public void performCounterClick() {
    if (btn_counter != null && btn_counter.isEnabled())
      btn_counter.callOnClick();

    if (!btn_counter.isEnabled() && autoListener != null)
      autoListener.onPageClicked();
  }

  /**
   * Controls which path performCounterClick takes. Before the views are looked up, the call has no
   * effect.
   */
  public void setEnabled(boolean isEnabled) {
    if (btn_counter != null) {
      btn_counter.setEnabled(isEnabled);
    }
  }

}
