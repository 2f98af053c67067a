/*
 * Connects a SearchHistoryItem's text view and delete button to the views with matching ids under
 * the source view, and nulls both fields on unbind. A missing or wrongly typed view throws during
 * construction. Calling unbind twice throws IllegalStateException because the first call clears
 * the target reference.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrador.hisnmuslim.R;

public class SearchHistoryItem_ViewBinding implements Unbinder {
  private SearchHistoryItem target;

  @UiThread
  public SearchHistoryItem_ViewBinding(SearchHistoryItem target) {
    this(target, target);
  }

  @UiThread
  public SearchHistoryItem_ViewBinding(SearchHistoryItem target, View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.delete = null;
  }
}
