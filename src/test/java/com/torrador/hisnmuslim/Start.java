/*
 * Walks the app's launch flow as a smoke run rather than an assertion test. It builds SplashView,
 * then for each screen it draws a PNG, clicks the requested language when it lands on
 * LanguageAcivity, and polls for the next activity Intent that names a component, building that
 * activity next. The walk ends when no such Intent turns up within 50 polls. Native graphics mode
 * makes draw() render real pixels for the PNGs.
 */
package com.torrador.hisnmuslim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.torrador.hisnmuslim.data.HisnLang;
import com.torrador.hisnmuslim.ui.views.LanguageAcivity;
import com.torrador.hisnmuslim.ui.views.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app as a device would: SplashView, then each screen that the app itself starts; on the
 * language screen it picks the language given by -Dlang (default en). Prints each screen and writes
 * a PNG of it under target/screens. Run: mvn -q test -Dtest=Start (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The code must equal a HisnLang code exactly. If none matches, nothing is clicked, no
        // next screen starts, and the walk ends on the language screen.
        String lang = System.getProperty("lang", "en");
        Activity activity = Robolectric.buildActivity(SplashView.class).setup().get();
        // screen counts from 1 and prefixes each PNG name, so the files sort in visit order.
        for (int screen = 1; activity != null; screen++) {
            ShadowLooper.idleMainLooper();
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName()
                    + " -> " + shot(activity, screen));
            if (activity instanceof LanguageAcivity) {
                ArrayList<HisnLang> langs = new HisnLang().getLanguages(activity);
                // Uses the index in getLanguages as the list position, which assumes the screen
                // lists the languages in that same order.
                for (int i = 0; i < langs.size(); i++) {
                    if (langs.get(i).getCode().equals(lang)) {
                        ListView list = activity.findViewById(R.id.languageview_lst_langs);
                        shadowOf(list).performItemClick(i);
                    }
                }
            }
            Intent next = null;
            // Polls up to 50 times, draining the main looper and sleeping 100 ms after each miss,
            // so a screen started after a delay is still caught. About five seconds with no start
            // ends the walk.
            for (int wait = 0; next == null && wait < 50; wait++) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(activity).getNextStartedActivity();
                // An Intent without a component is implicit and cannot be built as an activity
                // here, so polling goes on.
                if (next != null && next.getComponent() == null) next = null; // e.g. the permission request
                if (next == null) Thread.sleep(100);
            }
            // Builds the next activity from the Intent's class name and hands it that Intent, so
            // it gets the extras the app passed.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static String shot(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens under the working directory when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
