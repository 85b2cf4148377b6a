/*
 * Checks the rules the community screens enforce, against the in-memory store shared through
 * BackendTest. It covers a guest sent to login, the bounds on comment length, a deleted post's
 * message and a release blocked for lack of a cover. Tests either go through the community
 * fragment with the CommunityJobsTest helpers or build ArticleDetailActivity or ReleaseActivity
 * directly with Robolectric. Each then settles, acts, and checks toasts, view state, and that
 * backend.store was left unchanged.
 */
package com.lannenix.lannenix.newworld.community;

import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.next;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.openCommunity;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.swipeUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the community jobs rest on: what a guest may do, comment length, a deleted post, a post without a cover. */
public class CommunityRulesTest extends BackendTest {
    /**
     * Resolves a string resource through the Robolectric application, so toast checks compare
     * against the app's own wording.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aGuestWhoLikesOrWritesIsSentToLogin() {
        CommunityFragment community = openCommunity();
        // the posts lie below the header, above the tab bar: the guest scrolls them into view first
        swipeUp(community);
        tap(community.rv, 1, R.id.iv_like);
        next(community.getActivity(), LoginActivity.class);
        tap(community.getView().findViewById(R.id.fv_create));
        next(community.getActivity(), LoginActivity.class);
        // User 1's liked articles staying empty shows the guest's like tap left the store
        // untouched.
        assertTrue(backend.store.userById(1).likedArticles.isEmpty());
    }

    @Test
    public void aCommentNeedsTenToThreeHundredCharacters() {
        signIn("demo", "demo1234");
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                ArticleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "703")).setup().get();
        settle(1.5);
        // "Too short" has 9 characters, one under ten, and the 301 x characters below are one over
        // three hundred. Each send is expected to show its own toast, and no comment may reach the
        // store.
        detail.etComment.setText("Too short");
        tap(detail.findViewById(R.id.tv_send));
        settle(0.5);
        assertTrue(ShadowToast.showedToast(text(R.string.toast_article_comment_least)));
        detail.etComment.setText("x".repeat(301));
        tap(detail.findViewById(R.id.tv_send));
        settle(0.5);
        assertTrue(ShadowToast.showedToast(text(R.string.toast_article_comment_most)));
        assertTrue(backend.store.articleComments.isEmpty());
    }

    @Test
    public void aDeletedPostShowsTheServersMessage() {
        Context app = RuntimeEnvironment.getApplication();
        // Id 999 is opened as a post the backend reports as deleted; the screen is expected to
        // show the server's message as its empty text.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, ArticleDetailActivity.createIntent(app, "999")).setup().get();
        settle(1.5);
        assertEquals(3, detail.msv.getStatus());
        assertEquals("This post was deleted", detail.emptyText.getText().toString());
    }

    @Test
    public void aPostNeedsACoverBeforeItsTitle() {
        signIn("demo", "demo1234");
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, ReleaseActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        settle(1.5);
        // The article count is taken after the screen has loaded, so a release tap with no cover
        // must leave it unchanged and only show the cover-empty toast.
        int posts = backend.store.articles.size();
        tap(release.findViewById(R.id.tv_release));
        settle(0.5);
        assertEquals(text(R.string.toast_release_cover_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(posts, backend.store.articles.size());
    }
}
