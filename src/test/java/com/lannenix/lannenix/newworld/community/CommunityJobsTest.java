/*
 * Tests community screens reached from the home tab and from links, and provides helpers that
 * CommunityActionsTest also uses. openCommunity opens the main activity, closes its popup and taps
 * the home's review tab to reach CommunityFragment. find searches fragment managers depth first,
 * and next turns an activity's next started intent into a set-up activity of the expected class.
 * openMenu taps a post's more button and returns the newest menu. The tests chain these through
 * the feed, a post, its author's home, the rankings, a tag page, search results and deep links,
 * checking what each screen loaded.
 */
package com.lannenix.lannenix.newworld.community;

import com.lannenix.lannenix.activity.MainActivityJobsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.DeepLinkAcy;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.IdName;
import app.deeplink.DeepLinkUtils;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunitySearchResultActivity;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailMoreDialogFragment;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailProductDialogFragment;
import com.lannenix.lannenix.newworld.community.fragment.ArticleFragment;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.RankingActivity;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.adapter.UserRankingAdapter;
import com.lannenix.lannenix.newworld.community.fragment.ArticleRankingFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.lannenix.lannenix.newworld.community.fragment.UserRankingFragment;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Community jobs, from the home's third top tab. */
public class CommunityJobsTest extends BackendTest {
    /** Opens the app's main screen and taps the home's community tab. */
    public static CommunityFragment openCommunity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityJobsTest.closePopup(activity);
        // HomeFragment is looked up with the recursive find, so it is found even when nested
        // inside another fragment.
        HomeFragment home = (HomeFragment) find(activity.getSupportFragmentManager().getFragments(), HomeFragment.class);
        tap(home.getView().findViewById(R.id.tv_review));
        // Two seconds let the community feed load before it is read.
        settle(2);
        return (CommunityFragment) find(home.getChildFragmentManager().getFragments(), CommunityFragment.class);
    }

    /** Swipes the feed up as a finger does, so that the posts below the header come into view. */
    public static void swipeUp(CommunityFragment community) {
        // Drawing first gives the list its size and place in the window, which the touch points
        // are taken from.
        draw(community.getActivity());
        View window = community.getActivity().getWindow().getDecorView();
        int[] at = new int[2];
        community.rv.getLocationInWindow(at);
        // The touch starts a quarter of the way across the list and 200 pixels below its top edge.
        float x = at[0] + community.rv.getWidth() / 4f, y = at[1] + 200;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart each go 60 pixels higher, so the finger ends 600 pixels up; a list
        // at window y 100 starts the touch at 300 and ends it at -300.
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        // The lift comes at 110 ms, at the same height as the last move, so it adds no extra
        // distance.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle(0.5);
    }

    /**
     * Depth first: each fragment is checked before its children, in list order. Returns the first
     * instance of type, or null when none is found at any depth.
     */
    public static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Builds the activity that the given one started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call to next uses up one
        // start made by from.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        // Settling 1.5 seconds lets the new screen's loads finish before the caller reads it.
        settle(1.5);
        return started;
    }

    @Test
    public void communityTabShowsTheFeed() {
        CommunityFragment community = openCommunity();
        // The feed holds three posts with the lipstick review first, and four tag tabs.
        assertEquals(3, community.articleSource.items.size());
        assertEquals("Lipstick review", ((Article) community.articleSource.items.get(0)).getTitle());
        assertEquals(4, community.tagTabAdapter.items.size());
        assertTrue(community.rv.getChildCount() > 0);
        // the second sort tab is on screen beside the first, and sorts the feed
        tap(community.rvSort, 1, 0);
        settle(1);
        assertEquals(1, ((IdName) community.sortTabAdapter.items.get(1)).getSelected());
    }

    @Test
    public void readAnArticleThenItsAuthorsHome() {
        CommunityFragment community = openCommunity();
        tap(community.rv, 1, R.id.rl_root);
        ArticleDetailActivity detail = next(community.getActivity(), ArticleDetailActivity.class);
        // Row 1 of the feed is post 703, whose detail has its title, one related product entry and
        // drawn rows.
        assertEquals("703", detail.articleId);
        assertEquals("Sun gel in the rain", detail.detailBean.getExperience().getTitle());
        assertEquals(1, detail.detailBean.getTeams().size());
        assertTrue(detail.rv.getChildCount() > 0);

        tap(detail.rv, 0, R.id.sdv_avatar);
        UserHomeActivity home = next(detail, UserHomeActivity.class);
        assertNotNull(home.homeData);
        assertTrue(home.items.size() > 1);
        draw(home);
    }

    @Test
    public void rankingsFromTheHotNowButton() {
        CommunityFragment community = openCommunity();
        tap(community.getView().findViewById(R.id.fv_hot_now));
        RankingActivity ranking = next(community.getActivity(), RankingActivity.class);
        ArticleRankingFragment posts = (ArticleRankingFragment) find(ranking.getSupportFragmentManager().getFragments(), ArticleRankingFragment.class);
        assertNotNull(posts.rankingBean);
        assertTrue(posts.rankingItems.size() >= 2);
        tap(ranking.tvUser);
        settle(1);
        // The rankings open on the post list, and the user tab moves the pager to page 1.
        assertEquals(1, ranking.vp.getCurrentItem());
    }

    @Test
    public void usersInTheRankingsHeaderGetNoRowAgain() {
        CommunityFragment community = openCommunity();
        tap(community.getView().findViewById(R.id.fv_hot_now));
        RankingActivity ranking = next(community.getActivity(), RankingActivity.class);
        tap(ranking.tvUser);
        settle(1);
        draw(ranking);
        UserRankingFragment users = (UserRankingFragment) find(ranking.getSupportFragmentManager().getFragments(), UserRankingFragment.class);
        // the stand-in's two users both fit in the header of the first three
        assertEquals(2, users.rankingBean.getList().size());
        for (int i = 0; i < users.rv.getChildCount(); i++) {
            // No drawn row may be a UserViewHolder, since users already in the header of the first
            // three must not get a row again.
            assertFalse(users.rv.getChildViewHolder(users.rv.getChildAt(i)) instanceof UserRankingAdapter.UserViewHolder);
        }
    }

    @Test
    public void tagPageListsItsPosts() {
        CommunityFragment community = openCommunity();
        tap(community.rvTag, 0, R.id.tv_tag);
        CommunityTagDetailActivity tag = next(community.getActivity(), CommunityTagDetailActivity.class);
        // The first tag has one post, which opens from the tag page's list.
        assertEquals(1, tag.articleAdapter.getData().size());
        tap(tag.rvTag, 0, R.id.rl_root);
        ArticleDetailActivity detail = next(tag, ArticleDetailActivity.class);
        // a post with four products shows them in a strip, which lists them all
        tap(detail.rv, 0, R.id.ll_related_product);
        settle(0.5);
        assertNotNull(find(detail.getSupportFragmentManager().getFragments(), ArticleDetailProductDialogFragment.class));
    }

    @Test
    public void searchLinkShowsMatchingPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The link is turned into an intent and started from main, so next finds it as main's
        // started activity.
        Intent intent = DeepLinkUtils.buildIntentForUrl(main, "https://www.shop.example/community/list.php?keyword=rain");
        main.startActivity(intent);
        CommunitySearchResultActivity result = next(main, CommunitySearchResultActivity.class);
        ArticleFragment posts = (ArticleFragment) find(result.getSupportFragmentManager().getFragments(), ArticleFragment.class);
        // Only post 703 matches the keyword.
        assertEquals(1, posts.articles.size());
        assertEquals("703", posts.articles.get(0).getId());
        tap(posts.rv, 0, R.id.rl_root);
        next(result, ArticleDetailActivity.class);
    }

    @Test
    public void deepLinksOpenAPostAndALive() {
        // Custom-scheme links for a review and a live are each routed by DeepLinkAcy to the
        // matching screen, carrying the id from the link.
        DeepLinkAcy review = Robolectric.buildActivity(DeepLinkAcy.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xshop://review?id=703"))).setup().get();
        assertEquals("703", next(review, ArticleDetailActivity.class).detailBean.getExperience().getId());
        DeepLinkAcy live = Robolectric.buildActivity(DeepLinkAcy.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xshop://live?id=801"))).setup().get();
        assertEquals("801", next(live, LiveActivity.class).liveId);
    }

    public static ArticleDetailMoreDialogFragment openMenu(ArticleDetailActivity detail) {
        // The more button adds the menu fragment, and half a second lets it be added before it is
        // looked up.
        tap(detail.findViewById(R.id.iv_more));
        settle(0.5);
        // the newest menu: one hidden by an earlier collect stays in the list
        List<Fragment> shown = detail.getSupportFragmentManager().getFragments();
        return (ArticleDetailMoreDialogFragment) shown.get(shown.size() - 1);
    }
}
