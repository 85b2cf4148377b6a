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

/**
 * Opens the "all" panel for brands, categories or functions when a filter row is tapped. Panels
 * are cached on the activity and reused on later taps.
 */
public class SearchFilterClickListener implements View.OnClickListener {
    public final SearchFilterAdapter presenter;
    public final ViewHolder holder;

    public SearchFilterClickListener(SearchFilterAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A negative position means the holder is no longer bound to an adapter position, for
        // example after removal. The click is then dropped.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        SearchFilterFrag searchFilterFrag = ((SearchFilterListener) presenter.callback).frag;
        SearchListActivity searchListActivity = searchFilterFrag.searchActivity;
        // Category 1 means brands, 2 means categories and 3 means functions. Any other value opens
        // nothing.
        int category = searchFilterFrag.filterItems.get(position).getCategory();

        // Pick the "all" fragment of the category; a fragment created now is added, an existing one is shown
        boolean isNew = true;
        LoadingFragment filterFrag;
        if (category == 1) {
            if (searchListActivity.allBrandFrag == null) {
                searchListActivity.allBrandFrag = new AllBrandFrag();
            } else {
                isNew = false;
            }
            filterFrag = searchListActivity.allBrandFrag;
        } else if (category == 2) {
            if (searchListActivity.allCategoryFrag == null) {
                searchListActivity.allCategoryFrag = new AllCategoryFrag();
            } else {
                isNew = false;
            }
            filterFrag = searchListActivity.allCategoryFrag;
        } else if (category == 3) {
            if (searchListActivity.allFunctionFrag == null) {
                searchListActivity.allFunctionFrag = new AllFunctionFrag();
            } else {
                isNew = false;
            }
            filterFrag = searchListActivity.allFunctionFrag;
        } else {
            filterFrag = null;
            isNew = false;
        }
        // Unknown categories stop here, before clicks are blocked or a handler message is sent.
        if (filterFrag == null) {
            return;
        }
        try {
            // Clicks on the activity are blocked first. Message 291 is then posted to the
            // activity's handler 500 ms later.
            searchListActivity.canClick = false;
            // The handler is created lazily on the first tap that reaches this point.
            if (searchListActivity.messageHandler == null) {
                searchListActivity.messageHandler = new SearchMessageHandler(searchListActivity);
            }
            searchListActivity.messageHandler.sendEmptyMessageDelayed(291, 500L);
            FragmentManager fragmentManager = searchListActivity.fragmentManager;
            d.p.b.a_2 transaction = new d.p.b.a_2(fragmentManager);
            transaction.l(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
            // isNew is true only when this tap created the fragment.
            if (isNew) {
                transaction.b(R.id.fl_container_searchListAcy, filterFrag);
            } else {
                transaction.n(filterFrag);
            }
            transaction.e();
        } catch (Exception e) {
            AppUtils.logError("SearchListActivity", "showAllFilterFrag", Log.getStackTraceString(e));
        }
    }
}
