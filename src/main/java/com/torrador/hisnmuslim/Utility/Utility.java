/*
 * Holds app-wide constants and static helpers: database and table names, category codes, HTML
 * wrappers for displayed text, intent action and extra keys, and small helpers for links, text
 * cleanup, notifications, localized strings and bitmaps. The table names are mutable static fields
 * built from getSuffixNow and LangCode. They carry an empty language until setLangCode runs, which
 * rewrites them through updateTBNames, so callers should call setLangCode before reading
 * TBCategories, TBAZkarOrHsn, TBCategoriesAzkarORHsn or TBAzkarName. The other helpers share no
 * state.
 */
package com.torrador.hisnmuslim.Utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.ui.views.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

public class Utility {
    // Azkar Database
    public static  String IS_FIRST_USE = "isFirstUse";
    /**
     * getSuffixNow compares this value against "azkar" ignoring case; any other value, including
     * the default here, selects the "HSN" prefix.
     */
    public static String Suffix = "HSN"; // "azkar" or "hsn"
    public static String AzkarSoundsURL        = "https://app-site.example/sounds/";
    public static String ProductsURL           = "http://vendor-site.example/apps/";
    public static String ProductsDBName        = "products.sqlite";
    public static String InternalDBPath =   "/data/data/com.torrador.hisnmuslim/databases/";


    public static String TBAzkarFootNotesName    = "AzkarFootNotes";
    public static String TBGroups = "Groups";
    public static String TBAzkarName = "Azkar";
    public static String TBNotesName = "notes";
    public static String TBFavouriteName = "Favourite";
    public static String TBAzkaryName = "Azkary";
    public static String TBGroupName = "myGroups";
    public static String TBGroupAzkarName = "Azkar_mygroupzakr";
    public static String TBAlarms = "category_alarm";
    public static String TBGhareebName = "Ghareeb";
    public static String CategoryFavorite = "-10";
    public static String CategorySearch = "-20";
    public static String CategoryNote = "-30";
    public static String CategoryMyGroup = "-40";
    public static String CategoryAzkary = "-50";
    public static String CategoryNormal = "0";
    public static String CategoryHisnLang = "1000";
    public static String Searchword = "";
    public static final String TBCity      = "city";
    public static final String TBCountry      = "country";
    public static String DBCountryCity      = "db_one.dp";

    /**
     * Resolved once, when the class loads, from the external storage directory; it ends with a
     * separator so a file name can be appended directly, as CreatNoMediaFile does.
     */
    public final static String Sdcard_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "azkar" + File.separator + "Sound" + File.separator;
    final public static String Asset_Sound_path = "android.resource://com.torrador.hisnmuslim/Sound/";

    // for Massages and External Audio KhPlayer
    public static final String str_actionSoundKhPlayer = "actionSoundKhPlayer";
    public static final String str_actionSoundKhPlayer_FromActivity = "actionSoundKhPlayer_FromActivity";

    public static final String strExtra_TypeOfCommand     = "TypeOfCommand";
    public static final String strExtra_IdOfReader        = "IdOfReader";
    public static final String strExtra_SoraNum           = "strExtra_SoraNum";
    public static final String strExtra_AyaNum            = "strExtra_AyaNum";

    /**
     * Must stay above the three table names below: static fields initialize in text order, so
     * those names are built from this empty value (TBCategories starts as "HSN_Categories_") until
     * setLangCode calls updateTBNames.
     */
    public static String LangCode = "";//LangCode changes after open the app.
    public static String TBCategories = getSuffixNow() +"_Categories_" + getLang();
    public static String TBAZkarOrHsn = getSuffixNow() +"_" + getLang();
    public static String TBCategoriesAzkarORHsn = getSuffixNow() +"_Categories"+getSuffixNow()+"_" + getLang();



    /**
     * The text goes between HomeFirstTag and HomeSecondTag, landing in a justified paragraph
     * inside a centered table cell.
     */
    public static final String HomeFirstTag = " <html>" +
            "<body align='center'><div align='center'> <table style='min-height:35vh;min-width:100%'>" +
            "<tr><td align='center'> <p align='justify' align='center'>";
    public static final String HomeSecondTag = "</p></td></tr></table></div></body></html>";

    public static final String FirstTag2 = " <html > " +
            " <body> <div>";
    public static final String SecondTag2 = "</div></body></html>";

    /**
     * Loads Stylesheet1.css, declares asset fonts and wraps the content in a link whose click
     * calls window.jsinterface.doClick(), so the hosting WebView must expose an object under the
     * name jsinterface; SecondTag closes the paragraph, font, table, div, body and html.
     */
    public static final String FirstTag = " <html > " +
            " <head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; '>"+
            "<link href='Stylesheet1.css' type='text/css' rel='Stylesheet'/>" +
            "<style>@font-face {font-family: KFGQPC Uthman Taha Naskh; src: url('file:///android_asset/fonts/uthmantn.otf#KFGQPC Uthman Taha Naskh') ;\n" +
            " line-height:200%;   } " +
            "@font-face {font-family: Yakout Linotype Light; src: url('file:///android_asset/fonts/YakoutLinotypeLight-Regular.ttf#Yakout Linotype Light') ; line-height:200%;   } " +
            "@font-face {font-family: UthmanicHafs; src: url('file:///android_asset/fonts/UthmanicHafs1 Ex1 Ver12.otf') ; line-height:200%;   } " +
            ".sc_F0 {font-family: Yakout Linotype Light;} </style> " +
            "</head> " +
            "<body  align='center'> <div align='center'>" +
            "<a style='display:block;width:100%;height:100%;' onClick=\"window.jsinterface.doClick()\"><table style='min-height:100%;min-width:100%;'><tr><td align='center'>" +
            "<font size='5' face='Yakout Linotype Light' color='#119911'> <p align='justify' align='center'>";
    public static final String SecondTag = "</p>" +
            "</font></td></tr></table></div></body></html>";


    public static String DBName      = "AzkarDB.db";
    public static String DBUser    = "UsersDB.db";

    public static final String Website = "https://www.boe.gov.sa/";
    public static final String Company_Url = "http://vendor-site.example/";
    public static final String Facebook_Url = "https://www.facebook.com/AppPage";
    public static final String Twitter_Url = "https://twitter.com/app_account";
    public static final String Instagram_Url = "https://www.instagram.com/app_account/";
    public static final String Arabia_Facebook_Url = "https://www.facebook.com/VendorPage/";
    public static final String Arabia_Twitter_Url = "https://twitter.com/vendor_account";
    public static final String WebSite_Url = "https://app-site.example";
    public static final String Azkar_Default_Email = "info@app-site.example";
    public static final String Arabia_Default_Email = "contact@vendor-site.example";
    public static final String Store_Url = "http://play.google.com/store/apps/details?id=com.torrador.hisnmuslim";

    // Table name prefix, chosen by the Suffix setting
    public static String getSuffixNow(){
        // Only two results are possible: "Azkar" when Suffix equals "azkar" ignoring case,
        // otherwise "HSN".
        String suffix = "";
        if (Suffix.equalsIgnoreCase("azkar")){
            suffix =  "Azkar";
        }
        else {
            suffix =  "HSN";
        }
        return suffix;
    }
    // Accessories methods for construct tables names..
    public static void setLangCode(String langCode) {
        // In Azkar mode only ar, en and fr are accepted and any other code falls back to en, so
        // "de" becomes "en"; in HSN mode the code is stored as given.
        if(getSuffixNow()=="Azkar"){
            if(!(langCode.equalsIgnoreCase("ar")
                    || langCode.equalsIgnoreCase("en")
                    || langCode.equalsIgnoreCase("fr") )){
                LangCode = "en"; 
            }else {
                LangCode = langCode; 
            }

        }
        else{
            LangCode = langCode; 
        }
        // Rebuilds every language-dependent table name so later readers see the new code.
        updateTBNames();

    }
    public static String getLang(){
        return LangCode;
    }

    /**
     * Example with Suffix "HSN" and LangCode "fr": TBCategories becomes "HSN_Categories_fr",
     * TBAZkarOrHsn and TBAzkarName "HSN_fr", TBCategoriesAzkarORHsn "HSN_CategoriesHSN_fr".
     */
    public static void updateTBNames(){
        //Tabel names in case the syntax will changed
        TBCategories = getSuffixNow() +"_Categories_" + getLang();
        TBAZkarOrHsn = getSuffixNow() +"_" + getLang();
        TBCategoriesAzkarORHsn = getSuffixNow() +"_Categories"+getSuffixNow()+"_" + getLang();
        // TBAzkarName is rewritten only here, so before the first update it keeps its initial
        // value "Azkar".
        TBAzkarName = getSuffixNow()+"_" + getLang();

    }

    public static final int kind_a  = 1;
    public static final int kind_b  = 2;
    public static final int kind_c  = 3;
    public static final int kind_d  = 4;

    public static final int size_equal  = 1;
    public static final int size_small  = 2;
    public static final int size_big  = 3;
    public static final int darkgray_color  = 1;
    public static final int blue_color  = 2;
    public static final int green_color  = 3;
    public static final int brown_color  = 4;


    /**
     * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    public static void  openWebSite(String url , Context context)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Opens the URL inside WebActivity rather than an external app, passing the address and the
     * title resource id as the "url" and "title_id" extras.
     */
    public static void  openWebSite(String url, int TitleID ,  Context context)
    {
        Intent i = new Intent(context ,WebActivity.class);
        i.putExtra("url", url);
        i.putExtra("title_id", TitleID);
        context.startActivity(i);
    }

    public final static void CreatNoMediaFile() {
        File file = null;
        FileOutputStream outputstream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // A .nomedia file tells the media scanner to skip the sound folder. It is created only
            // when absent and left empty; if the folder does not exist createNewFile throws, and
            // that exception, like any other here, is caught and discarded.
            file = new File(Utility.Sdcard_path + ".nomedia");
            if (!file.exists()) {
                file.createNewFile();
                outputstream = new FileOutputStream(file);
                outputStreamWriter = new OutputStreamWriter(outputstream);
                outputStreamWriter.append("");
                outputStreamWriter.close();
                outputstream.close();
            }
        } catch (Exception e) {
        }

    }


    public final static String checkLength(String dbID){
        // Pads short ids to three digits after "ID_": "7" gives "ID_007", "42" gives "ID_042",
        // "123" gives "ID_123"; an empty id or one of four or more characters comes back
        // unchanged, and null throws.
        int strLength      = dbID.length();
        if(strLength == 1)
            dbID = "ID_00"+dbID;
        else
        if (strLength == 2)
            dbID = "ID_0"+dbID;
        else
        if (strLength == 3)
            dbID = "ID_"+dbID;


        return dbID;
    }

    public static String getTimeName(int Times, Context context){
        String time ="";
        // 1 and 2 use their own strings, 3 to 10 put the number before more_two_time, and every
        // other value, including 0, negatives and 11 up, uses lab_time, so 15 yields "15 " plus
        // that string.
        if(Times ==1)
        {
            time = context.getResources().getString(R.string.one_time);
        }
        else if (Times ==2)
        {
            time = context.getResources().getString(R.string.two_time);
        }
        else if (Times >2 &&  Times<=10)
        {
            time = Times+" "+ context.getResources().getString(R.string.more_two_time);
        }
        else
        {
            time = Times+" " + context.getResources().getString(R.string.lab_time);
        }

        return time;
    }

    public static String NormalizeSearchText(String txt)
    {
        // Each replaceAll maps one listed code point onto a shared base form so variant forms
        // match the same search key; the last call deletes its character entirely. Each pattern is
        // a single character, which the regex engine matches literally.
        String Normal = txt;
        Normal=Normal.replaceAll("\u0623","\u0627");
        Normal=Normal.replaceAll("\u0622","\u0627");
        Normal=Normal.replaceAll("\u0625","\u0627");
        Normal=Normal.replaceAll("\u0626","\u0621");
        Normal=Normal.replaceAll("\u0624","\u0621");
        Normal=Normal.replaceAll("\u0649","\u064a");
        Normal=Normal.replaceAll("\u0629","\u0647");
        Normal=Normal.replaceAll("\u0640","");

        return Normal;
    }

    public static String filterText(String text) {

        // Splitting on single spaces yields ten one-character marks, ~ among them; the loop
        // removes each wherever it occurs.
        String[] strArray = "\u064f \u0652 \u064e \u0650 ~ \u0651 \u064b \u064d \u064c \u060c".split(" ");

        if (text.contains("\u060c"))
            text = text.replaceAll(" \u060c ", " ");

        if (text.contains("\u061b"))
            text = text.replaceAll(" \u061b ", " ");

        for (int i = 0; i < strArray.length; i++)
            if (text.contains(strArray[i]))
                text = text.replaceAll(strArray[i], "");

        // Trimming drops spaces left at either end after the marks are removed.
        return text.trim();
    }


    public static void createNotificationChannel(NotificationManager notificationManager,
                                                 CharSequence name,String id,String description) {

        // Channels exist only from Android O, so on older versions nothing is created. The channel
        // whose id equals PLAYER_CHANNEL_ID, ignoring case, gets no sound.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel(id,
                    name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(description);
            if(id.equalsIgnoreCase("PLAYER_CHANNEL_ID"))
                notificationChannel.setSound(null,null);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static String getStringWithCurrentLang(Context context, int resId,String lang){
       // Builds a separate context whose configuration copies the current one with the given
       // locale, so the string comes from that language's resources without changing the app's own
       // locale.
       return context.createConfigurationContext(getCurrentLangConfiguration(context,lang)).getResources().getString(resId);
    }

    private static Configuration getCurrentLangConfiguration(Context context,String lang){
       // Copying first keeps the other configuration fields, such as screen size and density, in
       // the lookup.
       Configuration conf = new Configuration(context.getResources().getConfiguration());
       conf.setLocale(new Locale(lang));
       return conf;
    }

    public static Bitmap textAsBitmap(Context context,String text) {
        Paint paint = new Paint();
        // Text is drawn at size 45 in the typeface from AppFont.getFont.
        paint.setTextSize(45);
        paint.setTypeface(AppFont.getFont(context,AppFont.MalaymFont));
        paint.setTextAlign(Paint.Align.LEFT);
        // Height spans ascent plus descent, rounded: with ascent -42.3 and descent 10.9, baseline
        // is 42.3 and height is (int)53.7 = 53. Text must be non-empty, since a zero width is
        // rejected by Bitmap.createBitmap.
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 and y baseline puts the tallest glyph's top at the bitmap's top edge.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public static  int getFlagOfPendingIntent(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            return PendingIntent.FLAG_IMMUTABLE;
        else
            return PendingIntent.FLAG_MUTABLE;
    }

}
