/*
 * Holds the state behind a screen that shows azkar one at a time: the current list (arrZekrs), the
 * index into it, the category and group, and the language codes. The constructor fetches the
 * shared ApplicationSetting, and loadSettings then applies the language and fills in missing
 * display defaults. changeReqData records which category to show. One of the fill or get loaders
 * then replaces arrZekrs from a source: the user's own azkar, favourites, the category, or a
 * search. The accessors for the current item, the size, the favourite state and the alarm state
 * all read arrZekrs, so a loader must run before any of them is called.
 */
package com.torrador.hisnmuslim.models;

import android.content.Context;

import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.AlarmNew;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;

import java.util.ArrayList;

public class ZakrViewModel {

    public boolean willReset;
    /**
     * Group id. After changeReqData it is always at least 1.
     */
    int gID;
    public boolean willTransferAuto;
    /**
     * category id
     */
    public int catId;
    /**
     * azkar array to be displayed
     */

    public ArrayList<Zekr> arrZekrs;
    /**
     * AppLangauge related
     */
    public String mLanguageCode;
    /**
     * AppLangauge Category related
     **/
    public String catLangCode;
    /**
     * Zekr text language
     **/
    public String hesnMusilmLang;

    /**
     * view category title Name
     **/
    public String catName;
    /**
     * category specification
     **/
    public String catSpecification;
    /**
     * Check if play bar is visibale
     **/
    public boolean willShowPlayer;
    Context vContext;
    ApplicationSetting setting;
    /**
     * Index into arrZekrs of the zekr currently shown. It is not checked against the list size.
     */
    int currentPos = 0;

    /**
     * All three flags start out true, so auto transfer, reset and the play bar are on until a
     * caller turns them off.
     */
    public ZakrViewModel(Context context) {
        this.willTransferAuto = true;
        this.willReset = true;
        this.willShowPlayer = true;
        this.vContext = context;
        setting = ApplicationSetting.getInstance(vContext);
    }

    /**
     * Reads the HesnLang setting and falls back to "ar" when it is absent, then switches the app
     * locale to that code. TashkelState, FontColor and FontType are written as "1" only when they
     * have no stored value, so choices the user has already saved are kept.
     */
    public void loadSettings() {
        if (setting.getSetting("HesnLang") == null) {
            setmLanguageCode("ar");
        } else
            setmLanguageCode(setting.getSetting("HesnLang"));
        AppLangauge.changelangauge(vContext, getmLanguageCode());
        // Stores the raw setting rather than the fallback, so this value is null when HesnLang was
        // never saved, even though mLanguageCode is "ar".
        setHesnMusilmLang(setting.getSetting("HesnLang"));
        if (setting.getSetting("NightState") == "0") {
            setting.changeSetting("NightState", "0");
        }
        if (setting.getSetting("TashkelState") == null)
            setting.changeSetting("TashkelState", "1");
        if (setting.getSetting(ApplicationSetting.FontColor) == null) {
            setting.changeSetting(ApplicationSetting.FontColor, "1");
        }
        if (setting.getSetting("FontType") == null) {
            setting.changeSetting("FontType", "1");
        }
    }

    /**
     * Records the request for a category screen. catLangCode is taken from Utility.LangCode at the
     * moment of this call.
     */
    public void changeReqData(String catName, String catSpecification, int category, int curPos, int groupID) {

        this.catName = catName;
        setCatSpecification(catSpecification);
        catId = category;
        currentPos = curPos;
        setgID(groupID);
        catLangCode = Utility.LangCode;
        // A group id of zero or below is replaced by 1; for example, passing 0 or -3 stores 1.
        if (getgID() <= 0)
            setgID(1);
        // A null specification becomes Utility.CategoryNormal.
        if (getCatSpecification() == null)
            setCatSpecification(Utility.CategoryNormal);
    }

    public int getCurrentIndex() {
        return currentPos;
    }

    /**
     * Throws if no loader has filled arrZekrs yet.
     */
    public int dataSize() {
        return arrZekrs.size();
    }

    public String getCategoryLangCode() {
        return catLangCode;
    }


    public void setShowPlayer(boolean show) {
        setWillShowPlayer(show);
    }

    public boolean isPlayerShowen() {
        return isWillShowPlayer();
    }

    public void setWillReset(boolean willReset) {
        this.willReset = willReset;
    }


    public void setCurrentPosition(int currentPos) {
        this.currentPos = currentPos;
    }

    public String getmLanguageCode() {
        return mLanguageCode;
    }

    /**
     * Returns the zekr at currentPos; an index outside the list makes the list access throw.
     */
    public Zekr getItemAtCurrentPos() {
        return arrZekrs.get(getCurrentIndex());
    }


    public void setmLanguageCode(String mLanguageCode) {
        this.mLanguageCode = mLanguageCode;
    }

    public String getCatSpecification() {
        return catSpecification;
    }

    public void setCatSpecification(String catSpecification) {
        this.catSpecification = catSpecification;
    }

    public boolean isWillShowPlayer() {
        return willShowPlayer;
    }

    public void setWillShowPlayer(boolean willShowPlayer) {
        this.willShowPlayer = willShowPlayer;
    }

    public boolean isWillTransferAuto() {
        return willTransferAuto;
    }

    public void setWillTransferAuto(boolean willTransferAuto) {
        this.willTransferAuto = willTransferAuto;
    }

    public void fillDataWithAzkary() {
        Azkary azkary = new Azkary();
        arrZekrs = azkary.getAzkaryinAzkar(vContext);
    }

    /**
     * Reads the stored favourite ids first, then resolves those ids to full Zekr objects.
     */
    public void fillDataWithFavourites() {
        ZekrFavourit favourit = new ZekrFavourit(vContext);
        ArrayList<Integer> azkar = favourit.getFavoritesIDS();
        arrZekrs = favourit.getFavorites(azkar);
    }

    /**
     * @category (IT'S THE category Azkar)
     */
    public void fillDataFromGroupAndCategoryLanguage() {
        Zekr zekr = new Zekr();
        arrZekrs = zekr.getAzkarFromGroupAndCategoryLangauge(vContext, catId);

    }

    /**
     * Searches using catLangCode, the code captured in changeReqData, not mLanguageCode.
     */
    public void getSearchResults(String searchText) {
        Zekr zekr = new Zekr();
        arrZekrs = zekr.getSearchResults(vContext, searchText, catLangCode);
    }

    public int getgID() {
        return gID;
    }

    public void setgID(int gID) {
        this.gID = gID;
    }

    /**
     * Loads the category's azkar in mLanguageCode, the language chosen in loadSettings.
     */
    public void getAzkarFromGroupAndCategory() {
        Zekr zekr = new Zekr();
        arrZekrs = zekr.getAzkarFromGroupAndCategory(vContext, catId, getmLanguageCode());
    }

    /**
     * True when the id of the current zekr appears in the stored favourites.
     */
    public boolean isCurrentItemHasFavourite() {
        ZekrFavourit favourit = new ZekrFavourit(vContext);
        return favourit.isFavourite(getItemAtCurrentPos().getID());
    }

    /**
     * Looks up the alarm stored for the current zekr's id, then repeats the lookup on the returned
     * object; a resulting id other than 0 counts as an existing alarm.
     */
    public boolean isCurrentItemHasAlarm() {
        AlarmNew alarmNew = new AlarmNew(vContext);
        return alarmNew.getAlarmWithID(getItemAtCurrentPos().getID()).getAlarmWithID(getItemAtCurrentPos().getID()).getId() != 0;
    }

    public String getHesnMusilmLang() {
        return hesnMusilmLang;
    }

    public void setHesnMusilmLang(String hesnMusilmLang) {
        this.hesnMusilmLang = hesnMusilmLang;
    }


}
