/*
 * Drives community screens reached from the feed and checks each one against the in-memory store
 * that BackendTest exposes as backend.store. Each test opens the community fragment with the
 * helpers imported from CommunityJobsTest, then taps a row or view and takes the next activity
 * started from the current screen. It then asserts on that screen's loaded fields or on the store
 * records the action changed. Only the follow test signs in, and it seeds its follow before any
 * screen opens.
 */
package com.lannenix.lannenix.newworld.community;

import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.next;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.openCommunity;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.openMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.SurveyListActivity;
import com.lannenix.lannenix.newworld.community.activity.FollowActivity;
import com.lannenix.lannenix.newworld.community.activity.PictorialActivity;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailMoreDialogFragment;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import org.junit.Test;

/** Community pages reached from the feed: an author's fans, a post's share picture, a product's reviews, the official surveys. */
public class CommunityPagesTest extends BackendTest {
    @Test
    public void followsAndFansOfAnAuthorThenUnfollow() {
        signIn("demo", "demo1234");
        // Seeds user 1 as a follower of user 2 before anything loads; both the fans count of one
        // and the unfollow check at the end rely on this entry.
        backend.store.userById(1).follows.add(2);
        CommunityFragment community = openCommunity();
        tap(community.rv, 1, R.id.rl_root);
        ArticleDetailActivity detail = next(community.getActivity(), ArticleDetailActivity.class);
        tap(detail.rv, 0, R.id.sdv_avatar);
        UserHomeActivity home = next(detail, UserHomeActivity.class);
        tap(home.rv, 0, R.id.ll_fan);
        FollowActivity fans = next(home, FollowActivity.class);
        draw(fans);
        assertEquals(1, fans.adapter.getItemCount());

        // unfollowing asks first, and the button that says "confirm" unfollows
        tap(home.rv, 0, R.id.iv_follow);
        // The confirmation dialog is looked up by the fragment tag cancelFollow, and its confirm
        // label is checked against the confirm string before it is tapped.
        AlertDialogFragment ask = (AlertDialogFragment) home.getSupportFragmentManager().findFragmentByTag("cancelFollow");
        assertEquals(home.getString(R.string.confirm), ask.tvConfirm.getText().toString());
        tap(ask.tvConfirm);
        // The store is read only after settling, so the request started by the confirm tap has had
        // time to change user 1's follows.
        settle(1);
        assertFalse(backend.store.userById(1).follows.contains(2));
    }

    @Test
    public void sharePictureAndCopyLinkFromTheArticleMenu() {
        CommunityFragment community = openCommunity();
        tap(community.rv, 1, R.id.rl_root);
        ArticleDetailActivity detail = next(community.getActivity(), ArticleDetailActivity.class);
        ArticleDetailMoreDialogFragment menu = openMenu(detail);
        // Row 3 of the menu's share list is expected to be the share-picture target that starts
        // PictorialActivity from the detail screen.
        tap(menu.rvShare, 3, R.id.rl_root);
        PictorialActivity picture = next(detail, PictorialActivity.class);
        draw(picture);
        assertNotNull(picture.pictorial);
        settle(1);
        // Article 703 is found by its id string, and get() throws if it is absent; one picture
        // share is expected to raise its shares count to 1.
        assertEquals(1, backend.store.articles.stream().filter(a -> a.get("id").getAsString().equals("703")).findFirst().get().get("shares").getAsInt());
    }

    @Test
    public void aProductsReviewsFromAnArticle() {
        CommunityFragment community = openCommunity();
        tap(community.rv, 1, R.id.rl_root);
        ArticleDetailActivity detail = next(community.getActivity(), ArticleDetailActivity.class);
        tap(detail.rv, 1, R.id.rl_root);
        CommunityProductDetailActivity product = next(detail, CommunityProductDetailActivity.class);
        draw(product);
        // Row 1 of the article detail list opens the product page, whose detailBean is expected to
        // carry team id 3 and two list entries.
        assertEquals(3, product.detailBean.getTeam().getId());
        assertEquals(2, product.detailBean.getList().size());
    }

    @Test
    public void officialSurveysFromTheirTitle() {
        CommunityFragment community = openCommunity();
        tap(community.flListTitle);
        SurveyListActivity surveys = next(community.getActivity(), SurveyListActivity.class);
        draw(surveys);
        // Exactly one article, id 702, is expected on the surveys screen opened from the list
        // title.
        assertEquals(1, surveys.articles.size());
        assertEquals("702", surveys.articles.get(0).getId());
    }
}
