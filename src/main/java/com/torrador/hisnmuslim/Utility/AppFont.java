/*
 * Holds asset paths and family names for the app's fonts and applies one font through a view tree.
 * getFont loads a Typeface from the app assets on each call, and changeTextFont walks a ViewGroup
 * recursively, giving every TextView, subclasses included, the path currently held in the
 * GeneralAppFont field.
 */
package com.torrador.hisnmuslim.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppFont {

    /**
     * Public and mutable, so reassigning it changes the font changeTextFont applies afterwards;
     * the method of the same name returns a path but never sets this field.
     */
    public static String GeneralAppFont = "fonts/Changa-Regular.ttf";
    public static String MalaymFont = "fonts/J_Saroja-Roman.ttf";
    public static final String AyatFont = "fonts/UthmanicHafs1B Ex1 Ver12.otf";
    public static final String ZekrFont1 = "fonts/YakoutLinotypeLight-Regular.ttf";
    public static final String ZekrFont1Type = "Yakout Linotype Light";
    public static final String ZekrFont2 = "fonts/AdobeArabic-Regular.otf";
    public static final String ZekrFont2Type = "Adobe Arabic";
    public static final String ZekrFont3 = "fonts/DroidKufi-Regular_0.ttf";
    public static final String ZekrFont3Type = "Droid Kufi";
    public static final String ZekrFont4 = "fonts/LateefRegOT.ttf";
    public static final String ZekrFont4Type = "Lateef Reg OT";
    public static final String AyatFontType = "UthmanicHafs";


    public static Typeface getFont(Context context, String fontName) {
        return Typeface.createFromAsset(context.getAssets(), fontName);
    }

    /**
     * Calls getFont once for each TextView it finds, and its recursion goes as deep as the view
     * hierarchy.
     */
    public static void changeTextFont(ViewGroup ViewG, Context context) {
        int childCount = ViewG.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = ViewG.getChildAt(i);


            if (childView instanceof TextView) {
                ((TextView) childView).setTypeface(getFont(context, AppFont.GeneralAppFont));
            }
            if (childView instanceof ViewGroup) {
                if (((ViewGroup) childView).getChildCount() > 0) {
                    changeTextFont(((ViewGroup) childView), context);
                }
            }
        }
    }

    public static String GeneralAppFont(String lang) {

        // The match ignores case, so "ml" and "ML" also return MalaymFont; a null lang throws
        // NullPointerException.
        return lang.equalsIgnoreCase("Ml") ? MalaymFont : GeneralAppFont;
    }

}
