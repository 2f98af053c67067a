/*
 * Shows one explanation text, passed in the fragment arguments under "content", as styled HTML
 * inside a WebView. onCreateView inflates the layout and keeps the WebView. onActivityCreated then
 * creates the setting and JavaScript bridge objects, configures the WebView, and builds an HTML
 * prefix whose text colour follows the NightState setting. It finally loads either the parsed text
 * or a no-data message, so it relies on onCreateView having run first.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.business.JSInterface;

public class ZekrSharhFragment extends Fragment {

    public ZekrSharhFragment() {
    }

    View rootView;
    /**
     * Found in onCreateView; every later call here assumes it is non-null.
     */
    WebView text;
    ApplicationSetting setting;
    String lastSelectedColor;

    Bundle data;

    /**
     * Exposed to page scripts as jsinterface; the page's tap handler calls its doClick method.
     */
    JSInterface jsInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.zekr_sharh_fragment, container,
                false);
        text = (WebView) rootView.findViewById(R.id.text);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setting = ApplicationSetting.getInstance(getActivity());
        // Must be created before setWebSettings runs, because that method registers this field
        // with the WebView; swapping the two steps would pass null to addJavascriptInterface.
        jsInterface = new JSInterface(getActivity());
        // The arguments must hold a "content" string: Bundle.getString returns null for a missing
        // key, and the trim call below would then throw.
        data = getArguments();
        // متن الشرح
        String zsharh = data.getString("content");

        setWebSettings();
        String FontType = setting.getSetting("FontType");
        String NightMode = setting.getSetting("NightState");
        String background_body, font_size;

        // font_size is "5" on every branch, so the FontType setting does not change the size
        // written into the page.
        if (FontType.equals("1") || FontType.equals("2") || FontType.equals("3")) {
            font_size = "5";
        } else if (FontType.equals("4")) {
            font_size = "5";
        } else {
            font_size = "5";

        }
        // When NightState is "0", the placeholder colour #119911 in the font tag becomes dark
        // #222222; any other value makes it white #ffffff. The page background stays transparent
        // from setWebSettings, so whatever lies behind the WebView shows through.
        if (NightMode.equalsIgnoreCase("0")) {
            background_body = " <html >  <head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; '><link href='Stylesheet1.css' type='text/css' rel='Stylesheet'/><style>@font-face {font-family: KFGQPC Uthman Taha Naskh; src: url('file:///android_asset/fonts/uthmantn.otf#KFGQPC Uthman Taha Naskh') ;\n line-height:200%;   } @font-face {font-family: Yakout Linotype Light; src: url('file:///android_asset/fonts/YakoutLinotypeLight-Regular.ttf#Yakout Linotype Light') ; line-height:200%;   } @font-face {font-family: UthmanicHafs; src: url('file:///android_asset/fonts/UthmanicHafs1 Ex1 Ver12.otf') ; line-height:200%;   } .sc_F0 {font-family: Yakout Linotype Light;} </style> </head> <body  align='center'> <div align='center'><a style='display:block;width:100%;height:100%;' onClick=\"window.jsinterface.doClick()\"><table style='min-height:100%;min-width:100%;'><tr><td align='center'><font size='" + font_size + "' face='Yakout Linotype Light' color='#119911'> <p align='justify' align='center'>";
            background_body = background_body.replace("BG_COLOR'", "ffffff'").replace("color='#119911'", "color='#222222'");
        } else {
            background_body = " <html >  <head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; '><link href='Stylesheet1.css' type='text/css' rel='Stylesheet'/><style>@font-face {font-family: KFGQPC Uthman Taha Naskh; src: url('file:///android_asset/fonts/uthmantn.otf#KFGQPC Uthman Taha Naskh') ;\n line-height:200%;   } @font-face {font-family: Yakout Linotype Light; src: url('file:///android_asset/fonts/YakoutLinotypeLight-Regular.ttf#Yakout Linotype Light') ; line-height:200%;   } @font-face {font-family: UthmanicHafs; src: url('file:///android_asset/fonts/UthmanicHafs1 Ex1 Ver12.otf') ; line-height:200%;   } .sc_F0 {font-family: Yakout Linotype Light;} </style> </head> <body  align='center'> <div align='center'><a style='display:block;width:100%;height:100%;' onClick=\"window.jsinterface.doClick()\"><table style='min-height:100%;min-width:100%;'><tr><td align='center'><font size='" + font_size + "' face='Yakout Linotype Light' color='#119911'> <p align='justify' align='center'>";
            background_body = background_body.replace("BG_COLOR", "333333'").replace("color='#119911'", "color='#ffffff'");
        }

        // Whitespace-only content counts as empty: "  \n" trims to "", and the localized no_data
        // string is shown centred instead.
        if (zsharh.trim().isEmpty()) {
            String no_data = getResources().getString(R.string.no_data);

            String bodyHtml = background_body + "<font><center>" + no_data + "</center></p></font></td></tr></table></div></body></html>";

            text.loadDataWithBaseURL
                    ("file:///android_asset/", bodyHtml, "text/html",
                            "utf-8", null);

        } else {

            // The raw content passes through AzkarParser.getSharhTextWithoutHawashi before the
            // closing tags are appended.
            String bodyHtml = background_body + "<font>" + AzkarParser.getSharhTextWithoutHawashi(zsharh) + "</p></font></td></tr></table></div></body></html>";
            // HTML ignores raw newlines, so each \n in the assembled page becomes <br>; for
            // example, "a\nb" renders on two lines.
            String insertLines = bodyHtml.replace("\n", "<br>");

            text.loadDataWithBaseURL
                    ("file:///android_asset/", insertLines, "text/html",
                            "utf-8", null);

        }

    }

    /**
     * Called once from onActivityCreated and needs both text and jsInterface to be set.
     */
    private void setWebSettings() {

        text.setBackgroundColor(Color.TRANSPARENT);
        text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//disable hardware accleration
        text.setVerticalScrollBarEnabled(false);
        text.getSettings().setSupportZoom(false);
        text.getSettings().setBuiltInZoomControls(false);
        text.getSettings().setDisplayZoomControls(false);
        // enable JS
        text.getSettings().setJavaScriptEnabled(true);
        // This name must match window.jsinterface in the page's onClick, or taps reach nothing.
        text.addJavascriptInterface(jsInterface, "jsinterface");
        text.setHapticFeedbackEnabled(false);
        text.cancelLongPress();
        // Returning true marks every long click as handled, so the WebView's default long-press
        // behaviour never starts.
        text.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
    }
}
