/*
 * Ties SearchFilterAdapter's callback interface to the search filter fragment, which it keeps in a
 * final field.
 */
package app.searchlist.listener;

import app.home.adapter.SearchFilterAdapter;

import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;

public class SearchFilterListener implements SearchFilterAdapter.Callback {

  public final SearchFilterFrag frag;

  public SearchFilterListener(SearchFilterFrag frag) {
    this.frag = frag;
  }
}
