/*
 * Declares the calls a zekr pager view makes on its presenter: setup requests that read settings
 * and the launch bundle and fill the pager, index access to the loaded list of category and zekr
 * entries, player and auto-transfer flags, and favourite and alarm toggles whose results go back
 * to the view.
 */
package com.torrador.hisnmuslim.presenterinterface;

import android.os.Bundle;

import com.torrador.hisnmuslim.data.CategoryAndAzkarIds;

public interface IZakrViewPresenter {
	boolean isPlayerShowen();

	boolean willAutoTransfer();

	int getCurrentIndex();

	/**
	 * Indexes into the same list whose length getDataSize reports.
	 */
	CategoryAndAzkarIds getItemAtIndex(int index);

	CategoryAndAzkarIds getItemAtCurrentIndex();

	int getDataSize();

	void setWillReset(boolean value);

	void setWillShowPlayer(boolean value);

	boolean getWillShowPlayer();

	void setShowPlayer(boolean value);

	void setPlayerTransfer(boolean value);

	void setCurrentIndex(int position);

	void setmLanguageCode(String mLanguageCode);

	boolean isPlayerTransfer();

	String getCategoryLangCode();

	String getLangIndex();

	String getCategorySpecification();

	String getmLanguageCode();

	String getCategory(int zekrId);

	void onRequestFillPager(Bundle bundle);

	void onRequestPreInitalizeView(Bundle bundle);

	void onRequestPreloadSetting();

	void onRequestIfZakrHasFavourite(int id);

	void onRequestIfZakrHasAlarm(int id);

	void onRequestAlarmButtonClicked(int zekrID);

	void onRequestFavouriteButtonClicked(int zekrID);
}
