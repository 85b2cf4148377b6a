/*
 * Exercises what a signed-in user does on community posts, using CommunityJobsTest's helpers to
 * open the feed, follow started intents and open the post menu. Most tests enter through
 * openPostOfMali, which signs in as demo and opens the second feed row, post 703. They then act on
 * the detail screen or its menu and check the result in backend.store: user 1's liked, followed
 * and collected sets, the comments list, and a post's report count and deleted flag. The last test
 * seeds a comment by user 1 and reads it as mali in the community inbox.
 */
package com.lannenix.lannenix.newworld.community;

import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.find;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.next;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.openCommunity;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.openMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.DeepLinkAcy;
import com.lannenix.lannenix.activity.MessageActivity;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityMessageActivity;
import com.lannenix.lannenix.newworld.community.activity.ReportActivity;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailMoreDialogFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityMessageCommentFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Community jobs of a signed-in user: like, comment, follow, collect, report, delete, and the community messages. */
public class CommunityActionsTest extends BackendTest {
    static ArticleDetailActivity openPostOfMali() {
        signIn("demo", "demo1234");
        CommunityFragment community = openCommunity();
        // Row 1 is the feed row that opens post 703, the post the assertions in this class name.
        tap(community.rv, 1, R.id.rl_root);
        return next(community.getActivity(), ArticleDetailActivity.class);
    }

    static JsonObject post(String id) {
        // Posts are matched by their id as a string; an unknown id makes get() throw
        // NoSuchElementException.
        return backend.store.articles.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst().get();
    }

    @Test
    public void likeCommentAndFollowFromAPost() {
        ArticleDetailActivity detail = openPostOfMali();
        Store.User demo = backend.store.userById(1);
        tap(detail.rv, 0, R.id.ll_like);
        settle(1);
        assertTrue(demo.likedArticles.contains("703"));

        detail.etComment.setText("Lovely, I will try this gel");
        tap(detail.findViewById(R.id.tv_send));
        settle(1);
        // The store held no comments before, so the new one makes exactly 1, and the screen's own
        // total follows.
        assertEquals(1, backend.store.articleComments.size());
        assertEquals(1, detail.detailBean.getComment_total_count());

        tap(detail.rv, 0, R.id.tv_follow);
        settle(1);
        // Following the post's author adds user 2 to demo's follows and turns the shown follow
        // status to 1.
        assertTrue(demo.follows.contains(2));
        assertEquals(1, detail.detailBean.getExperience().getUser().getFollow_status());
    }

    @Test
    public void collectAndReportFromTheMenu() {
        ArticleDetailActivity detail = openPostOfMali();
        ArticleDetailMoreDialogFragment menu = openMenu(detail);
        tap(menu.rvMore, 0, R.id.rl_root);
        settle(1);
        assertTrue(backend.store.userById(1).favArticles.contains("703"));

        // The menu is opened afresh, and after the collect openMenu returns the newest menu
        // fragment.
        tap(openMenu(detail).rvMore, 1, R.id.rl_root);
        ReportActivity report = next(detail, ReportActivity.class);
        // Row 1 of the report screen picks a reason before submitting.
        tap(report.rv, 1, R.id.ll_root);
        tap(report.tvSubmit);
        settle(1);
        assertEquals(1, post("703").get("reports").getAsInt());
    }

    @Test
    public void deletingMyLastPostKeepsMyProfileHeader() {
        Store.User nora = backend.store.newUser("nora", "0811111111", "nora@shop.example", "nora1234");
        // A deep copy with a new id and owner gives nora a post of her own without changing post
        // 703.
        JsonObject mine = post("703").deepCopy();
        String id = String.valueOf(backend.store.nextId());
        mine.addProperty("id", id);
        mine.addProperty("user_id", nora.id);
        // The copy object itself goes into the store, so a flag the backend sets on it, such as
        // deleted, shows through mine.
        backend.store.articles.add(mine);
        signIn("nora", "nora1234");
        DeepLinkAcy link = Robolectric.buildActivity(DeepLinkAcy.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xshop://review?id=" + id))).setup().get();
        ArticleDetailActivity detail = next(link, ArticleDetailActivity.class);
        tap(detail.rv, 0, R.id.sdv_avatar);
        UserHomeActivity home = next(detail, UserHomeActivity.class);
        // Two items: the profile header and her single post.
        assertEquals(2, home.items.size());
        tap(home.rv, 1, R.id.rl_root);
        ArticleDetailMoreDialogFragment menu = openMenu(next(home, ArticleDetailActivity.class));
        // The delete row is found by its value 10 in moreItems rather than by a fixed position; a
        // missing value would give -1.
        tap(menu.rvMore, menu.moreItems.indexOf(10), R.id.rl_root);
        // Deleting asks for confirmation in a child fragment tagged deleteDialog.
        tap(((AlertDialogFragment) menu.getChildFragmentManager().findFragmentByTag("deleteDialog")).tvConfirm);
        settle(1);
        assertTrue(mine.has("deleted"));
        // the post leaves the profile, and the header with its counts stays
        assertEquals(1, home.items.size());
        // View type 0 is the header item that remains.
        assertEquals(0, home.items.get(0).viewType);
        draw(home);
        assertEquals(1, home.rv.getChildCount());
    }

    @Test
    public void communityMessagesShowCommentsOnMyPosts() {
        // A comment by user 1 on post 703 is seeded straight into the store, so mali, the post's
        // author, has a community message to see.
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 5001);
        comment.addProperty("exp_id", "703");
        comment.addProperty("user_id", 1);
        comment.addProperty("content", "Where did you buy it?");
        comment.addProperty("create_time", "2026-12-01 10:00:00");
        backend.store.articleComments.add(comment);
        signIn("mali", "mali1234");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle(1.5);
        // The tab is found by its Community label, so the order of the tabs does not matter.
        for (int i = 0; i < messages.llMessageTab.getChildCount(); i++) {
            View tab = messages.llMessageTab.getChildAt(i);
            if ("Community".contentEquals(((TextView) tab.findViewById(R.id.tv)).getText())) tap(tab);
        }
        CommunityMessageActivity inbox = next(messages, CommunityMessageActivity.class);
        CommunityMessageCommentFragment comments = (CommunityMessageCommentFragment) find(inbox.getSupportFragmentManager().getFragments(),
                CommunityMessageCommentFragment.class);
        assertEquals("Where did you buy it?", comments.messages.get(0).getContent());
        tap(inbox.tvLike);
        settle(0.5);
        // The like tab moves the inbox pager to page 1.
        assertEquals(1, inbox.vp.getCurrentItem());
    }
}
