/*
 * Loads the list of category and zekr entries a pager view pages through, and answers the view's
 * favourite and alarm questions for the entry on screen. onRequestPreloadSetting fixes the
 * language and writes missing setting defaults. onRequestPreInitalizeView reads the category,
 * start index and group from the launch bundle and must run before onRequestFillPager, which reads
 * the category specification it sets. onRequestFillPager then picks a data source and passes
 * arrZekrs to the view through onGetDataOfPAger. arrZekrs and currentPos are the shared state:
 * index lookups and the favourite and alarm checks all read the entry at currentPos.
 */
package com.torrador.hisnmuslim.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.AlarmNew;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.CategoryAndAzkarIds;
import com.torrador.hisnmuslim.data.CategoryAndZekrType;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;
import com.torrador.hisnmuslim.presenterinterface.IZakrViewPresenter;
import com.torrador.hisnmuslim.ui.dialogs.AlarmSettings;
import com.torrador.hisnmuslim.ui.views.ZakrView;
import com.torrador.hisnmuslim.viewinterface.IZakrView;

import java.util.ArrayList;

public class ZakrViewPresenter implements IZakrViewPresenter {

	/**
	 * Flat list the pager shows; it starts empty in the constructor and the fill methods only
	 * append to it.
	 */
	public ArrayList<CategoryAndAzkarIds> arrZekrs = null;
	public int catId;
	public String catName;
	/**
	 * Index into arrZekrs of the page on screen; nothing here checks it against the list size, so
	 * reading the current item past the end throws.
	 */
	int currentPos = 0;
	public boolean willTransferAuto = true;
	public boolean willReset = true;
	public boolean willShowPlayer = true;
	public boolean playerTransfer = false;
	public String mLanguageCode;
	/**
	 * Copied from Utility.LangCode when the bundle is read; used as the favourite's language and
	 * as the search language.
	 */
	public String catLangCode;
	public String catSpecification;
	public String hesnMusilmLang;

	ApplicationSetting setting;
	Context vContext;
	IZakrView view;
	/**
	 * Group id from the bundle, raised to 1 when it is zero or negative.
	 */
	int gID;

	public ZakrViewPresenter(IZakrView view, Context context) {
		this.view = view;
		vContext = context;
		setting = ApplicationSetting.getInstance(vContext);
		arrZekrs = new ArrayList<CategoryAndAzkarIds>();
	}

	@Override
	public void onRequestFillPager(Bundle savedInstanceState) {
		// A specification that matches none of the five constants loads nothing and never calls
		// the view.
		if (getCategorySpecification().equalsIgnoreCase(
				Utility.CategoryNormal)) {
			Utility.updateTBNames();
			Utility.Searchword = "";
			new LoadAzkar().execute();
		} else if (getCategorySpecification().equalsIgnoreCase(
				Utility.CategoryAzkary)) {
			Utility.Searchword = "";
			fillDataWithAzkary();
			((ZakrView) view).changeTitle(vContext.getString(R.string.azkary));
			view.onGetDataOfPAger(arrZekrs);
		} else if (getCategorySpecification().equalsIgnoreCase(
				Utility.CategoryFavorite)) {
			Utility.Searchword = "";
			fillDataWithFavourites();
			((ZakrView) view).changeTitle(vContext.getString(R.string.favourite));
			view.onGetDataOfPAger(arrZekrs);
		} else if (getCategorySpecification().equalsIgnoreCase(
				Utility.CategorySearch)) {
			Utility.Searchword = savedInstanceState.getString("Word");
			getSearchResults(Utility.Searchword);
			((ZakrView) view).changeTitle(vContext
					.getString(R.string.searchresults));
			view.onGetDataOfPAger(arrZekrs);
		} else if (getCategorySpecification().equalsIgnoreCase(
				Utility.CategoryHisnLang)) {
			// The global language code is set from hesnMusilmLang before the table-name update and
			// the load that follow.
			Utility.setLangCode(getHesnMusilmLang());
			Utility.updateTBNames();
			Utility.Searchword = "";
			new LoadAzkar().execute();
		}

	}

	@Override
	public void onRequestIfZakrHasFavourite(int id) {

		// Answers for the entry at currentPos through isCurrentItemHasFavourite.
		view.onGetIfZakrHasFavourite(isCurrentItemHasFavourite());
	}

	@Override
	public void onRequestIfZakrHasAlarm(int id) {

		view.onGetIfZakrHasAlarm(isCurrentItemHasAlarm());
	}

	@Override
	public void onRequestPreloadSetting() {
		// Falls back to "ar" when no language is stored, for hesnMusilmLang below too.
		if (setting.getSetting("HesnLang") == null)
			setmLanguageCode("ar");
		else
			setmLanguageCode(setting.getSetting("HesnLang"));

		// The chosen code is applied to the context first and then kept as hesnMusilmLang for the
		// HisnLang fill path.
		AppLangauge.changelangauge(vContext, getmLanguageCode());
		setHesnMusilmLang(getmLanguageCode());

		// -1-
		if ((setting.getSetting("NightState")).equalsIgnoreCase("0")) {
			setting.changeSetting("NightState", "0");
		}

		// -2-
		if (setting.getSetting("TashkelState") == null) {
			setting.changeSetting("TashkelState", "1");
		}

		// -3-
		if (setting.getSetting(ApplicationSetting.FontColor) == null) {
			setting.changeSetting(ApplicationSetting.FontColor, "1");
		}
		// -4-
		if (setting.getSetting("FontType") == null) {
			setting.changeSetting("FontType", "1");
		}

	}

	@Override
	public void onRequestPreInitalizeView(Bundle savedInstanceState) {

		// Bundle.getInt returns 0 for absent keys: a missing SelectedIndex starts at the first
		// entry, and a missing GroupID gives 0, which the check below raises to 1.
		catName = savedInstanceState.getString("CategoryName");
		setCatSpecification(savedInstanceState.getString("CatSpecification"));
		catId = savedInstanceState.getInt("CategoryID");
		currentPos = savedInstanceState.getInt("SelectedIndex");
		setgID(savedInstanceState.getInt("GroupID"));
		catLangCode = Utility.LangCode;
		if (getgID() <= 0)
			setgID(1);
		// An absent CatSpecification falls back to the normal category, so onRequestFillPager
		// loads the full category list.
		if (getCategorySpecification() == null)
			setCatSpecification(Utility.CategoryNormal);

		view.onGetPreInitalize(savedInstanceState.getString("CategoryName"));
	}

	@Override
	public int getDataSize() {
		return arrZekrs.size();
	}

	@Override
	public CategoryAndAzkarIds getItemAtIndex(int index) {
		return arrZekrs.get(index);
	}

	@Override
	public String getCategoryLangCode() {
		return catLangCode;
	}

	@Override
	public void setShowPlayer(boolean value) {
		setWillShowPlayer(value);

	}

	@Override
	public boolean isPlayerShowen() {
		return willShowPlayer;
	}

	@Override
	public void setWillReset(boolean value) {
		willReset = value;

	}

	@Override
	public int getCurrentIndex() {

		return currentPos;
	}

	@Override
	public void onRequestAlarmButtonClicked(int zekrID) {
		AlarmNew mAlarm = new AlarmNew(vContext);

		// The check looks at the entry at currentPos, while the cancel uses the zekrID argument;
		// on cancel the view is told false at once, while adding reports its result only when the
		// dialog is dismissed.
		if (isCurrentItemHasAlarm()) {
			mAlarm.cancelAlarmWithID(zekrID);
			view.onGetIfZakrHasAlarm(false);
		} else {
			add_alarm(vContext, zekrID, 2);
		}

	}

	@Override
	public void onRequestFavouriteButtonClicked(int zekrID) {
		ZekrFavourit myFavourite = new ZekrFavourit(vContext);

		// Toggle: remove by id and report false, or add with the category language code and a type
		// value of 2 and report true.
		if (isCurrentItemHasFavourite()) {

			myFavourite.RemoveFavourite(zekrID + "");

			view.onGetIfZakrHasFavourite(false);

		} else {

			myFavourite.AddFavourite(zekrID, getCategoryLangCode(), 2);
			view.onGetIfZakrHasFavourite(true);
		}

	}

	@Override
	public CategoryAndAzkarIds getItemAtCurrentIndex() {

		return arrZekrs.get(getCurrentIndex());
	}

	@Override
	public void setCurrentIndex(int currentPos) {
		this.currentPos = currentPos;

	}

	@Override
	public String getLangIndex() {
		return mLanguageCode;
	}

	@Override
	public String getCategorySpecification() {
		return catSpecification;
	}

	@Override
	public void setWillShowPlayer(boolean value) {
		willShowPlayer = value;
	}

	@Override
	public boolean getWillShowPlayer() {
		return willShowPlayer;
	}

	@Override
	public boolean willAutoTransfer() {
		return willTransferAuto;
	}

	public void setWillTransferAuto(boolean value) {
		willTransferAuto = value;
	}

	public void setCatSpecification(String value) {
		catSpecification = value;
	}

	@Override
	public String getmLanguageCode() {
		return mLanguageCode;
	}

	public void setmLanguageCode(String mLanguageCode) {
		this.mLanguageCode = mLanguageCode;
	}

	@Override
	public String getCategory(int zekrID) {
		// Two lookups: zekr id to category id, then that category's name.
		int cat_id = new Zekr().getCategoryIDByZekrID(vContext, zekrID);
		Category myCat = new Category().getCategoryByID(vContext, cat_id);
		return myCat.getCategoryName();
	}

	@Override
	public boolean isPlayerTransfer() {
		return playerTransfer;
	}

	@Override
	public void setPlayerTransfer(boolean value) {
		playerTransfer = value;
	}

	/**
	 * Same lookup as getItemAtCurrentIndex; the current-item checks below use it.
	 */
	public CategoryAndAzkarIds getItemAtCurrentPos() {
		return arrZekrs.get(getCurrentIndex());
	}

	/**
	 * Builds the alarm dialog with the zekr id, alarm type and current index, gives its window an
	 * animation, a transparent background and wrap-content size, then shows it.
	 */
	private void add_alarm(final Context zContext, final int zekr_id,
			int alarm_type) {

		final AlarmSettings alarm;
		alarm = new AlarmSettings(zContext, zekr_id, alarm_type,
				getCurrentIndex());

		alarm.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		alarm.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		alarm.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		alarm.show();

		alarm.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				AlarmNew mAlarm = new AlarmNew(zContext);
				// After the dialog closes, a stored alarm with an id above 0 counts as set for
				// this zekr.
				if (mAlarm.getAlarmWithID(zekr_id).getId() > 0) {
					view.onGetIfZakrHasAlarm(true);
				} else {
					view.onGetIfZakrHasAlarm(false);
				}

			}
		});

	}

	/**
	 * Each id returned by Azkary becomes a Zekr-typed entry, in the order returned.
	 */
	public void fillDataWithAzkary() // an array of Azkary
	{
		Azkary mAzkary = new Azkary();
		ArrayList<Integer> arr = mAzkary.getAllAzkaryIDS(vContext);
		for (int i = 0; i < arr.size(); i++) {
			CategoryAndAzkarIds temp = new CategoryAndAzkarIds();
			temp.setId(arr.get(i));
			temp.setType(CategoryAndZekrType.Zekr);
			arrZekrs.add(temp);

		}
	}

	/**
	 * Each favourite id becomes a Zekr-typed entry, in the order returned.
	 */
	public void fillDataWithFavourites() {

		ZekrFavourit favobj = new ZekrFavourit(vContext);
		ArrayList<Integer> arr = favobj.getFavoritesIDS();
		for (int i = 0; i < arr.size(); i++) {
			CategoryAndAzkarIds temp = new CategoryAndAzkarIds();

			temp.setId(arr.get(i));
			temp.setType(CategoryAndZekrType.Zekr);
			arrZekrs.add(temp);
		}
	}

	/**
	 * Builds an interleaved list: categories [3, 5] with azkar 3→[10, 11] and 5→[20] give Category
	 * 3, Zekr 10, Zekr 11, Category 5, Zekr 20. It runs on the LoadAzkar worker thread.
	 */
	public void fillDataFromGroupAndCategoryLanguage() {
		Zekr myZekr = new Zekr();
		Category catobj = new Category();

		ArrayList<Integer> arr = catobj.getAllCategoriesIdsSorted(vContext);
		for (int i = 0; i < arr.size(); i++) // looping through all possible
												// categories
		{
			CategoryAndAzkarIds temp = new CategoryAndAzkarIds();
			temp.setId(arr.get(i));
			temp.setType(CategoryAndZekrType.Category);
			arrZekrs.add(temp);

			// each category is followed by its azkar
			ArrayList<Integer> arr2 = myZekr.getAllAzkarIDSByCatID(vContext,
					arr.get(i));

			for (int j = 0; j < arr2.size(); j++) {
				temp = new CategoryAndAzkarIds();
				temp.setId(arr2.get(j));
				temp.setType(CategoryAndZekrType.Zekr);
				arrZekrs.add(temp);
			}

		}
	}

	/**
	 * Searches in the category language read from Utility.LangCode, not in mLanguageCode.
	 */
	public void getSearchResults(String searchWord) {
		Zekr mZekr = new Zekr();
		ArrayList<Integer> arr = mZekr.getSearchReslutsIDS(vContext,
				searchWord, getCategoryLangCode());
		for (int i = 0; i < arr.size(); i++) {
			CategoryAndAzkarIds temp = new CategoryAndAzkarIds();

			temp.setId(arr.get(i));
			temp.setType(CategoryAndZekrType.Zekr);
			arrZekrs.add(temp);
		}
	}

	// Asynchronus task to fetch data from db
	private class LoadAzkar extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		/**
		 * Runs on a worker thread and writes arrZekrs there; the view receives the list only after
		 * the fill completes.
		 */
		protected Void doInBackground(Void... params) {
			fillDataFromGroupAndCategoryLanguage();
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread once doInBackground has returned, so the view gets the full
			// list.
			view.onGetDataOfPAger(arrZekrs);
		}

	}

	public int getgID() {
		return gID;
	}

	public void setgID(int gID) {
		this.gID = gID;
	}

	public boolean isCurrentItemHasFavourite() {

		ZekrFavourit myFavourite = new ZekrFavourit(vContext);

		return (myFavourite.isFavourite(getItemAtCurrentPos().getId()));
	}

	public boolean isCurrentItemHasAlarm() {
		AlarmNew mAlarm = new AlarmNew(vContext);
		// An alarm counts as present when the looked-up alarm's id is nonzero.
		if (mAlarm.getAlarmWithID(getItemAtCurrentPos().getId())
				.getAlarmWithID(getItemAtCurrentPos().getId()).getId() != 0)

			return true;
		else
			return false;
	}

	public String getHesnMusilmLang() {
		return hesnMusilmLang;
	}

	public void setHesnMusilmLang(String hesnMusilmLang) {
		this.hesnMusilmLang = hesnMusilmLang;
	}

}
