/*
 * Shows one saved search as a row: the constructor inflates the binding into this layout, applies
 * the stored language setting, and fills the text from the given record. Tapping the delete
 * control removes that record through the record itself and then tells the optional listener, so
 * the owner can drop or rebuild the row.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torrador.hisnmuslim.Listener.ISearchHistoryItemListener;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.SearchHistory;
import com.torrador.hisnmuslim.databinding.SearchHistoryItemBinding;

public class SearchHistoryItem extends LinearLayout {
  Context sContext;
  SearchHistory searchHistory;
  SearchHistoryItemBinding binding;
  ISearchHistoryItemListener itemListener;
  ApplicationSetting settings;

  public SearchHistoryItem(Context context, SearchHistory searchHistory,
      ISearchHistoryItemListener listener) {
    super(context);
    binding = SearchHistoryItemBinding.inflate(LayoutInflater.from(context), this, true);
    settings = ApplicationSetting.getInstance(context);
    AppLangauge.changelangauge(context, settings.getSetting("HesnLang"));
    this.searchHistory = searchHistory;
    itemListener = listener;
    sContext = context;
    initalize();
  }

  private void initalize() {
    binding.searchText.setText(searchHistory.getSearchText());
    binding.delete.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The record is removed by its numeric ID passed as a string; the row itself stays on
        // screen until the listener's owner reacts.
        searchHistory.deleteSearchText(searchHistory.getID() + "");
        if (itemListener != null) {
          itemListener.deleteClicked();
        }
      }
    });
  }

  public String getSearchText() {
    return binding.searchText.getText().toString();
  }
}
