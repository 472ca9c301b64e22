/*
 * Looks up seven views by resource id in a view tree and stores them in fields of a
 * SearchActivity, and unbind later clears those fields. The one-argument constructor searches the
 * activity's window decor view, so the content layout must be set before binding.
 */
package com.welvanor.eteleetomomi.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.lIco_search = Utils.findRequiredViewAsType(source, R.id.lIco_search, "field 'lIco_search'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The field lAd is read from id lAd_search here, while the home binding reads lAd from
    // lAdHome.
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_search, "field 'lAd'", LinearLayout.class);
    target.search_result_recycler = Utils.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'search_result_recycler'", RecyclerView.class);
    target.progress_search_result = Utils.findRequiredViewAsType(source, R.id.progress_search_result, "field 'progress_search_result'", ProgressBar.class);
    target.txt_no_item_found = Utils.findRequiredViewAsType(source, R.id.txt_no_item_found, "field 'txt_no_item_found'", TextView.class);
    // The same adContainer id as the home binding works because each lookup searches only the
    // given tree.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The target reference is the only record of binding, so a second unbind finds it null and
    // throws; each binding can be released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lIco_search = null;
    target.edtSearch = null;
    target.lAd = null;
    target.search_result_recycler = null;
    target.progress_search_result = null;
    target.txt_no_item_found = null;
    target.adContainer = null;
  }
}
