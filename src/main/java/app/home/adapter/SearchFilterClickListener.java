/*
 * Opens the "all brands", "all categories" or "all functions" panel on the search list screen for
 * the tapped filter row. The row's category (1, 2 or 3) picks the matching fragment field on
 * SearchListActivity. The fragment is created and added on first use and only shown on later taps.
 * Touch is switched off and a delayed message is queued on the activity's hideHandler before the
 * animated transaction is committed, and any exception is logged rather than thrown.
 */
package app.home.adapter;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.fragment.searchList.AllBrandFrag;
import com.lannenix.lannenix.fragment.searchList.AllCategoryFrag;
import com.lannenix.lannenix.fragment.searchList.AllFunctionFrag;
import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;

import app.ui.SearchMessageHandler;
import app.display.AppUtils;
import app.ui.listener.LoadingFragment;
import app.searchlist.listener.SearchFilterListener;
import app.home.adapter.base.ViewHolder;

public class SearchFilterClickListener implements View.OnClickListener {
    public final SearchFilterAdapter presenter;
    public final ViewHolder holder;

    public SearchFilterClickListener(SearchFilterAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A holder with no valid adapter position (-1) is ignored, so a stale tap can't index
        // filterItems.
        if (position < 0) {
            return;
        }
        // The adapter's callback must be a SearchFilterListener, and position must be within
        // filterItems.
        SearchFilterFrag searchFilterFrag = ((SearchFilterListener) presenter.callback).frag;
        SearchListActivity searchListActivity = searchFilterFrag.searchActivity;
        int category = searchFilterFrag.filterItems.get(position).getCategory();

        // Pick the "all" fragment of the category; a fragment created now is added, an existing one is shown
        boolean isNew = true;
        LoadingFragment filterFrag;
        if (category == 1) {
            if (searchListActivity.brandFrag == null) {
                searchListActivity.brandFrag = new AllBrandFrag();
            } else {
                isNew = false;
            }
            filterFrag = searchListActivity.brandFrag;
        } else if (category == 2) {
            if (searchListActivity.categoryFrag == null) {
                searchListActivity.categoryFrag = new AllCategoryFrag();
            } else {
                isNew = false;
            }
            filterFrag = searchListActivity.categoryFrag;
        } else if (category == 3) {
            if (searchListActivity.efficacyFrag == null) {
                searchListActivity.efficacyFrag = new AllFunctionFrag();
            } else {
                isNew = false;
            }
            filterFrag = searchListActivity.efficacyFrag;
        } else {
            // Any other category, such as 4, yields no fragment, so the method returns before
            // touch state or the fragment manager is changed.
            filterFrag = null;
            isNew = false;
        }
        if (filterFrag == null) {
            return;
        }
        try {
            // touchEnabled is cleared first. If anything after it throws, the catch only logs, and
            // this method leaves touchEnabled false.
            searchListActivity.touchEnabled = false;
            if (searchListActivity.hideHandler == null) {
                // The handler is created once and kept on the activity, so later taps reuse it.
                searchListActivity.hideHandler = new SearchMessageHandler(searchListActivity);
            }
            // Message 291 is sent empty, 500 ms after the tap.
            searchListActivity.hideHandler.sendEmptyMessageDelayed(291, 500L);
            FragmentManager fragmentManager = searchListActivity.fragmentManager;
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
            // isNew is true only when the field was null on this tap. The field keeps the
            // fragment, so later taps show it instead of adding a second copy to
            // fl_container_searchListAcy.
            if (isNew) {
                transaction.add(R.id.fl_container_searchListAcy, filterFrag);
            } else {
                transaction.show(filterFrag);
            }
            // commit() schedules the transaction rather than running it at once. It throws
            // IllegalStateException after the activity has saved its state, and the catch below
            // logs that.
            transaction.commit();
        } catch (Exception e) {
            AppUtils.logError("SearchListActivity", "showAllFilterFrag", Log.getStackTraceString(e));
        }
    }
}
