/*
 * Exercises ZakrView, the zekr reader, through its ViewPager of fragment pages. open() stores a
 * language, starts the reader on a category and returns it once the main looper drains. page()
 * then finds the live fragment by its item_pos argument, because in Arabic the pager runs right to
 * left and pager positions differ from item positions. A page's HTML is read from the last
 * loadDataWithBaseURL call on its WebView. Taps that the page's script would make are replayed
 * through the object registered as jsinterface, some on a separate HandlerThread, as WebView would
 * call them.
 */
package com.torrador.hisnmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.business.JSInterface;
import com.torrador.hisnmuslim.data.CategoryAndAzkarIds;
import com.torrador.hisnmuslim.data.CategoryAndZekrType;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.adaptors.FragmntAdapter;
import com.torrador.hisnmuslim.ui.adaptors.ZekrFragmentAdapter;
import com.torrador.hisnmuslim.ui.customcomponents.ProgressWheel;
import com.torrador.hisnmuslim.ui.views.ZakrView;
import com.torrador.hisnmuslim.ui.views.fragments.ZekrSharhView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZakrViewTest {

    /**
     * Each reader built here. tearDown destroys them all, and one test removes the first itself to
     * open a fresh reader.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        ctx = RuntimeEnvironment.getApplication();
        // Searchword is static and set by the search tests, so it is cleared before each reader is
        // built.
        Utility.Searchword = "";
        // Marks first use as done so no guide covers the pages; the guide test removes the flag
        // itself.
        Prefs.putBoolean(Utility.IS_FIRST_USE, false);
        // The reader loads its azkar in an AsyncTask; run it inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        TestSupport.resetStatics(); // the next test's AzkarApp installs the default EventBus again
    }

    @Test
    public void openingACategoryShowsItsFirstZekrAndTapsUpToTheRepeatNumberMoveOn() throws Exception {
        ZakrView view = open("en", 1);
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        // Item 0 is the category card, so in a left-to-right language the first zekr is at pager
        // position 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Morning and evening remembrance", title(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_share).getVisibility());
        assertTrue(html(page(view, 1)).contains("We have entered the morning and the whole"));

        tap(page(view, 1).getView().findViewById(R.id.zakrview_btn_counter)); // zekr 1: repeat 1
        assertEquals(2, pager.getCurrentItem());
        Fragment second = page(view, 2); // zekr 2: repeat 3
        assertEquals("3", wheel(second, "text"));
        tap(second.getView().findViewById(R.id.lnr_performClick));
        // doClick is what the page's script would call on a tap. No script runs in Robolectric's
        // WebView, so the test calls it directly.
        jsInterface(second).doClick();
        // 200 ms covers the counter's delayed post, the same wait tap() uses.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("2", wheel(second, "text"));
        assertEquals(240, wheel(second, "progress"));

        tap(second.getView().findViewById(R.id.zakrview_btn_counter));
        assertEquals(3, pager.getCurrentItem()); // the card of category 2
        assertEquals("Remembrance before sleeping", title(view));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.btn_share).getVisibility());
        assertEquals("3", wheel(second, "text")); // the page left behind starts again
        assertEquals(0, wheel(second, "progress"));
    }

    @Test
    public void arabicPagesRunInReverseOrder() throws Exception {
        ZakrView view = open("ar", 1);
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(7, pager.getCurrentItem()); // item 1 (zekr 1) of 9 items
        Fragment first = page(view, 1);
        assertEquals(1, first.getArguments().getInt("id"));
        // The page in view must carry the user-visible hint, which shows the reversed mapping
        // chose the right fragment.
        assertTrue(first.getUserVisibleHint());
        assertEquals("أذكار الصباح والمساء", title(view));

        tap(first.getView().findViewById(R.id.zakrview_btn_counter));
        assertEquals(6, pager.getCurrentItem());
        assertEquals(2, page(view, 2).getArguments().getInt("id"));
        assertTrue(page(view, 2).getUserVisibleHint());

        pager.setCurrentItem(8); // swipe back to item 0: the category card
        // One second lets the page change settle and the card's fragment be created before it is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("أذكار الصباح والمساء", ((TextView) page(view, 0).getView().findViewById(R.id.category_title)).getText().toString());
        // The favourite button is hidden while the category card is in view.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.btn_favoriate).getVisibility());
    }

    @Test
    public void readerSettingsShapeTheHtml() throws Exception {
        ApplicationSetting setting = ApplicationSetting.getInstance(ctx);
        setting.changeSetting("FontSize", "7");
        setting.changeSetting("FontColor", "2");
        setting.changeSetting("FontType", "3");
        setting.changeSetting("TashkelState", "0");
        String html = html(page(open("en", 1), 1));
        assertTrue(html.contains("<font size='7' face='Droid Kufi' color='#34729C'>"));
        assertTrue(html.contains("url('file:///android_asset/fonts/DroidKufi-Regular_0.ttf#Droid Kufi')"));
        // the Arabic original under a rule, without its marks
        assertTrue(html.contains("<h1></h1><hr color='#F09819' size='0.5px'>أصبحنا وأصبح "));
        assertFalse(html.contains("\u064e"));

        // Destroys the first reader before opening a second, so the changed night setting is read
        // when the new pages are built. At night, colour 2 becomes #ffffff.
        controllers.remove(0).pause().stop().destroy();
        setting.changeSetting("NightState", "1");
        html = html(page(open("en", 1), 1));
        assertTrue(html.contains("<font size='7' face='Droid Kufi' color='#ffffff'>"));
    }

    @Test
    public void footnotesAndGhareebWordsAreLookedUpAndAGhareebTapDoesNotCount() throws Exception {
        ZakrView view = open("en", 1);
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        Fragment first = page(view, 1);
        assertTrue(html(first).contains("<hr color='#F09819' size='0.5px'><font color='#999999' size='3px' align='justify' align='right'>Reported by Muslim</font>"));

        JSInterface js = jsInterface(first);
        js.showGhareb("1", "dominion");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("dominion", ((TextView) popup.findViewById(R.id.txtpopup_txt_title)).getText().toString());
        assertEquals("الملك: السلطان والتصرف التام", ((TextView) popup.findViewById(R.id.txtpopup_txt_gtxt)).getText().toString());
        js.doClick(); // the page's own handler, reached through the same tap
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Still item 1: a tap made while the ghareeb popup is showing is not counted.
        assertEquals(1, pager.getCurrentItem());

        popup.dismiss();
        ShadowLooper.idleMainLooper();
        onJavaBridgeThread(js::doClick); // WebView calls the interface on its own thread
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The same doClick now counts, and since zekr 1 repeats once the pager moves to item 2.
        assertEquals(2, pager.getCurrentItem());

        // Jumps to item 8 so its page gets built and its HTML can be read.
        pager.setCurrentItem(8);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(html(page(view, 8)).contains(">Agreed upon</font>")); // footnote 2 of Hisn al-Muslim, in English
    }

    @Test
    public void explanationFlipsTheCardIntoThreeTabsWithHawashiAndTurnsPagingOff() throws Exception {
        ZakrView view = open("en", 1);
        ViewPager pager = view.findViewById(R.id.zakrview_pager);
        Fragment zekr = page(view, 1);
        tap(zekr.getView().findViewById(R.id.btn_zekr_sharh));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ZekrSharhView sharh = (ZekrSharhView) zekr.getChildFragmentManager().findFragmentById(R.id.lnr_zekr_big_container);
        assertNotNull(sharh);
        TabLayout tabs = sharh.getView().findViewById(R.id.tabs_sharh);
        assertEquals(3, tabs.getTabCount());
        assertEquals(2, ((ViewPager) sharh.getView().findViewById(R.id.pager_sharh)).getCurrentItem());
        Fragment words = null;
        String all = "";
        // Joins every tab's HTML and picks out the tab whose content argument holds /55 as the one
        // with the hawashi link.
        for (Fragment tab : sharh.getChildFragmentManager().getFragments()) {
            all += html(tab.getView().findViewById(R.id.text));
            if (tab.getArguments().getString("content").contains("/55")) words = tab;
        }
        assertTrue(all.contains("عن عبد الله بن مسعود")); // the text, from the Arabic table
        assertTrue(all.contains("<a onClick=\"window.jsinterface.showHawashi('الملك: السلطان والتصرف التام، وهو لله وحده')\"> <img"));
        JSInterface hawashi = jsInterface(words.getView().findViewById(R.id.text));
        onJavaBridgeThread(() -> hawashi.showHawashi("الملك: السلطان والتصرف التام، وهو لله وحده"));
        // Drains the main looper so the popup posted from the bridge thread is shown before it is
        // fetched.
        ShadowLooper.idleMainLooper();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Footnote", ((TextView) popup.findViewById(R.id.txtpopup_txt_title)).getText().toString());
        popup.dismiss();
        assertFalse(popup.isShowing()); // it belongs to the UI thread, not the bridge's

        // Paging is off while the explanation is shown, so this swipe must leave the pager on item
        // 1.
        swipeToNext(pager);
        assertEquals(1, pager.getCurrentItem());

        tap(sharh.getView().findViewById(R.id.btn_return_to_zekr));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup card = zekr.getView().findViewById(R.id.lnr_zekr_big_container);
        // assertSame checks that the original zekr container object is back in the big container,
        // not a new view.
        assertSame(zekr.getView().findViewById(R.id.lnr_zekr_container), card.getChildAt(0));
        swipeToNext(pager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void searchHighlightsLeaveTagsAndGhareebLinksWhole() {
        Utility.Searchword = "Muslim (";
        assertTrue(AzkarParser.getData("<1>Muslim (2723) reported it</1>").contains("<span id='spanid' style='color:#ECBB5F'>Muslim (2723)</span> reported"));
        Utility.Searchword = "1";
        String html = AzkarParser.getData("<1>The <G1>dominion</G> is His, said 1 time<F1></1>");
        assertTrue(html.contains("showGhareb('1','dominion')"));
        assertTrue(html.contains("<span id='spanid' style='color:#ECBB5F'>1</span> time"));
        assertTrue(html.endsWith("<h1></h1>"));
        Utility.Searchword = "dominion";
        assertTrue(AzkarParser.getData("<1>the <G1>whole dominion</G></1>").contains("showGhareb('1','whole dominion')"));
    }

    @Test
    public void withNoLanguageStoredTheReaderOpensInArabic() throws Exception {
        Intent intent = new Intent(ctx, ZakrView.class).putExtra("CategoryID", 1)
                .putExtra("CatSpecification", Utility.CategoryHisnLang);
        ActivityController<ZakrView> c = Robolectric.buildActivity(ZakrView.class, intent);
        controllers.add(c);
        c.setup();
        ShadowLooper.idleMainLooper();
        assertEquals("أذكار الصباح والمساء", title(c.get()));
    }

    @Test
    public void firstUseGuideShowsOnceOnThePageInView() throws Exception {
        Prefs.remove(Utility.IS_FIRST_USE);
        ZakrView view = open("en", 1);
        loaded(page(view, 2)); // the neighbour page, not in view
        assertTrue(Prefs.getBoolean(Utility.IS_FIRST_USE, true));
        assertEquals(0, guides(view));

        loaded(page(view, 1));
        assertFalse(Prefs.getBoolean(Utility.IS_FIRST_USE, true));
        assertEquals(1, guides(view));

        ((ViewPager) view.findViewById(R.id.zakrview_pager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Item 2 is now in view, but the flag is already false, so the guide count stays at 1.
        loaded(page(view, 2));
        assertEquals(1, guides(view));
    }

    @Test
    public void recreatingTheReaderKeepsThePageInViewAndItsTitle() throws Exception {
        ZakrView before = open("en", 1);
        int item = ((ViewPager) before.findViewById(R.id.zakrview_pager)).getCurrentItem();
        String title = title(before);
        controllers.get(0).recreate(); // e.g. a rotation
        ShadowLooper.idleMainLooper();
        ZakrView view = (ZakrView) controllers.get(0).get();
        assertEquals(item, ((ViewPager) view.findViewById(R.id.zakrview_pager)).getCurrentItem());
        assertEquals(title, title(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_share).getVisibility());
        assertTrue(html(page(view, 1)).contains("We have entered the morning and the whole"));
    }

    @Test
    public void pagesOfAdaptersMadeWithoutALanguageFollowTheAppLanguage() throws Exception {
        ZakrView view = open("ar", 1);
        Bundle extras = view.getIntent().getExtras();
        FragmentManager fm = view.getSupportFragmentManager();
        Fragment[] first = firstPages(view, new ZekrFragmentAdapter(fm, extras, view), new FragmntAdapter(fm, extras, view), 1, 2);
        assertEquals(2, first[0].getArguments().getInt("id")); // right to left: the last zekr first
        assertEquals(1, first[1].getArguments().getInt("item_pos"));
    }

    @Test
    public void aSearchTextWithABracketIsHighlightedAsWritten() throws Exception {
        ZakrView view = open("en", 1);
        ApplicationSetting.getInstance(ctx).changeSetting("FontColor", "3");
        ApplicationSetting.getInstance(ctx).changeSetting("NightState", "1");
        Bundle extras = view.getIntent().getExtras();
        FragmentManager fm = view.getSupportFragmentManager();
        Fragment[] first = firstPages(view, new ZekrFragmentAdapter(fm, view, "(33", extras, "en", "en"),
                new FragmntAdapter(fm, view, "(33", extras, "en", "en"), 4);
        String mark = "<span id='spanid' style='background-color:#ECBB5F'>(33</span> times)";
        assertTrue(html(first[0]).contains(mark));
        assertTrue(html(first[1]).contains(mark));
        assertTrue(html(first[1]).contains("color='#ffffff'>")); // colour 3 turns white at night
    }

    /** The first page of each adapter, over the same azkar, shown in the reader. */
    private Fragment[] firstPages(ZakrView view, ZekrFragmentAdapter pages, FragmntAdapter zekrs, int... zekrIds) {
        // Each id becomes a Zekr-typed entry for ZekrFragmentAdapter and a Zekr loaded by id for
        // FragmntAdapter, so both adapters cover the same azkar in the same order.
        ArrayList<CategoryAndAzkarIds> ids = new ArrayList<>();
        ArrayList<Zekr> azkar = new ArrayList<>();
        for (int id : zekrIds) {
            ids.add(new CategoryAndAzkarIds());
            ids.get(ids.size() - 1).setId(id);
            ids.get(ids.size() - 1).setType(CategoryAndZekrType.Zekr);
            azkar.add(new Zekr().getAzkarByID(view, id));
        }
        pages.setAzkar(ids);
        zekrs.setAzkar(azkar);
        // commitNow under android.R.id.content creates each page's view at once, so the caller can
        // read its HTML right away.
        Fragment[] first = {pages.getItem(0), zekrs.getItem(0)};
        for (Fragment page : first)
            view.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return first;
    }

    private ZakrView open(String lang, int categoryId) throws Exception {
        // Stores the language both in ApplicationSetting and in Utility before the reader starts,
        // so its pages are built in that language.
        ApplicationSetting.getInstance(ctx).changeSetting("HesnLang", lang);
        Utility.setLangCode(lang); // as the home list does before it starts ZakrView
        Intent intent = new Intent(ctx, ZakrView.class)
                .putExtra("CategoryID", categoryId)
                .putExtra("CatSpecification", Utility.CategoryHisnLang)
                .putExtra("CategoryName", "name");
        ActivityController<ZakrView> c = Robolectric.buildActivity(ZakrView.class, intent);
        controllers.add(c);
        c.setup();
        ViewPager pager = c.get().findViewById(R.id.zakrview_pager);
        // Drains the main looper so the pager's pages are created and their HTML loaded. The
        // inline AsyncTask executor from setUp has already let the azkar load.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** The live page that shows item itemPos of the flat list (not the pager position). */
    private Fragment page(ZakrView view, int itemPos) {
        // Throws AssertionError when no live fragment has that item_pos, for example a page the
        // pager has not built yet.
        for (Fragment f : view.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("item_pos") == itemPos) return f;
        }
        throw new AssertionError("no page for item " + itemPos);
    }

    private String title(ZakrView view) {
        return ((TextView) view.findViewById(R.id.zekr_title)).getText().toString();
    }

    private String html(Fragment page) {
        return html(page.getView().findViewById(R.id.zakrfragment_web));
    }

    private String html(WebView web) {
        // The WebView shadow records only the last loadDataWithBaseURL call, so this returns the
        // page's most recent HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private JSInterface jsInterface(Fragment page) {
        return jsInterface(page.getView().findViewById(R.id.zakrfragment_web));
    }

    private JSInterface jsInterface(WebView web) {
        // Looks up the object the page registered under jsinterface, the same name that the
        // onClick handlers in the HTML call.
        return (JSInterface) shadowOf(web).getJavascriptInterface("jsinterface");
    }

    private void tap(View v) {
        // After the click, runs 200 ms of main looper time so delayed work posted by the click
        // also runs.
        v.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private Object wheel(Fragment page, String field) throws Exception {
        // Reads a private ProgressWheel field of the page by reflection: text holds the shown
        // count, and progress holds the value the tests compare.
        Field f = ProgressWheel.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(page.getView().findViewById(R.id.zakrview_prowheel));
    }

    /**
     * Runs the call on a fresh HandlerThread, as WebView calls its interface off the UI thread.
     * Anything the call throws is rethrown on the test thread as an AssertionError.
     */
    private void onJavaBridgeThread(Runnable call) throws Exception {
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        // A one-slot array carries the failure out of the lambda, which can only capture
        // effectively final variables.
        final Throwable[] failure = new Throwable[1];
        new Handler(bridge.getLooper()).post(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        // Drives the bridge looper through its Robolectric shadow, so the posted call has run
        // before this method returns.
        shadowOf(bridge.getLooper()).idle();
        shadowOf(bridge.getLooper()).idleFor(200, TimeUnit.MILLISECONDS); // the counter's delayed post
        // quitSafely stops the thread once the messages already due have been handled.
        bridge.quitSafely();
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    private void swipeToNext(View pager) {
        // Fakes a leftward drag. ACTION_DOWN is at x 300, then ten moves of 25 px each reach x 300
        // − 10 × 25 = 50, and ACTION_UP lands at 50 after 120 ms. That 250 px drag is enough to
        // turn a pager that allows paging to the next item.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int k = 1; k <= 10; k++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, 300 - k * 25, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 200, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void loaded(Fragment page) {
        WebView web = page.getView().findViewById(R.id.zakrfragment_web);
        // Calls onPageFinished by hand, since Robolectric's WebView loads no page, then drains the
        // main looper for what the callback posts.
        web.getWebViewClient().onPageFinished(web, "file:///android_asset/");
        ShadowLooper.idleMainLooper();
    }

    private int guides(ZakrView view) {
        // Counts the TapTargetView children of the reader's decor view, which is where the
        // first-use guide is expected to be added.
        ViewGroup decor = (ViewGroup) view.getWindow().getDecorView();
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) n++;
        }
        return n;
    }
}
