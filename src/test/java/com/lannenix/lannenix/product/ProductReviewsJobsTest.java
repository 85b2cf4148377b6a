/*
 * Checks a product's reviews and questions against the in-memory store. openReviewsOfProduct3
 * builds product 3's page and moves its pager to the reviews tab. The review tests tap rows in
 * that list and read the fragment's items or backend.store.reviews. The question tests build
 * ProductQAActivity and MyQAActivity directly, move on through the next started intent, and check
 * stored questions, shown text and tab positions. The last test seeds a dozen open questions to
 * show that an empty second page keeps the first ten.
 */
package com.lannenix.lannenix.product;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.CommentReplyActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.newworld.activity.MyQAActivity;
import com.lannenix.lannenix.newworld.activity.ProductQAActivity;
import com.lannenix.lannenix.newworld.fragment.MyQAFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.ShopServer;
import backend.Store;

/** A product's reviews (like, reply, star and sort filters) and its questions and answers (read, ask, the user's own). */
public class ProductReviewsJobsTest extends BackendTest {
    /** Product 3's page on its reviews tab, drawn. */
    private static ProductDetailAcy openReviewsOfProduct3() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", 3);
        ProductDetailAcy page = Robolectric.buildActivity(ProductDetailAcy.class, intent).setup().get();
        settle(1);
        // The pager moves only after a first settle has loaded the page, and the draw that follows
        // lays out the reviews rows that callers tap.
        page.vp_showFragment.setCurrentItem(2, false);
        settle(1);
        draw(page);
        return page;
    }

    @Test
    public void aSignedInUserLikesAReviewAndRepliesToIt() {
        signIn("demo", "demo1234");
        ProductDetailAcy page = openReviewsOfProduct3();
        ProductReviewFrag reviews = (ProductReviewFrag) page.tabFragments.get(2);
        assertNotNull(text(reviews.rv_reviews, "Very hydrating, no stickiness."));

        // Row 0 holds the filter header used in the sort test, so row 1 is the first review;
        // liking it is expected to add comment 501 to user 1's liked comments.
        tap(reviews.rv_reviews, 1, R.id.tvp_likeNum_productCommentItem);
        settle(1);
        Store.User demo = backend.store.userById(1);
        assertTrue(demo.likedComments.contains(501));

        tap(reviews.rv_reviews, 1, R.id.tvp_replyNum_productCommentItem);
        // The reply tap only starts CommentReplyActivity, which the test then builds from that
        // intent so a reply can be typed and sent.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), next.getComponent().getClassName());
        CommentReplyActivity reply = Robolectric.buildActivity(CommentReplyActivity.class, next).setup().get();
        settle(1);
        reply.et_replyContent.setText("Agreed, it sinks in fast.");
        tap(reply.tv_reply);
        settle(1);
        JsonObject review = backend.store.reviews.stream().filter(r -> r.get("id").getAsInt() == 501).findFirst().get();
        assertEquals("Agreed, it sinks in fast.", review.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void theStarAndSortFiltersNarrowAndOrderTheReviews() {
        ProductDetailAcy page = openReviewsOfProduct3();
        ProductReviewFrag reviews = (ProductReviewFrag) page.tabFragments.get(2);
        // With the header in row 0, items minus one counts the reviews, and one 4-star review is
        // expected. A second tap clears the filter before newest is chosen, and the pricey-cream
        // review is then expected first.
        tap(reviews.rv_reviews, 0, R.id.tvp_star4_productReviewsFrag);
        settle(1);
        assertEquals(1, reviews.items.size() - 1);
        assertNotNull(text(reviews.rv_reviews, "Nice cream, a bit pricey."));
        tap(reviews.rv_reviews, 0, R.id.tvp_star4_productReviewsFrag);
        tap(reviews.rv_reviews, 0, R.id.tv_newestReviews_productReviewsFrag);
        settle(1);
        assertEquals("Nice cream, a bit pricey.", reviews.items.get(1).getComment().getContent());
    }

    @Test
    public void questionsAreReadAndAskedOnTheProduct() {
        signIn("demo", "demo1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductQAActivity.class).putExtra("productId", "3");
        ProductQAActivity qa = Robolectric.buildActivity(ProductQAActivity.class, intent).setup().get();
        settle(1);
        draw(qa);
        assertNotNull(text(qa.rv, "Is it good for oily skin?"));

        qa.etQuestion.setText("Does it have a scent?");
        tap(qa.tvSend);
        settle(1);
        // The new question is expected to be stored with team_id 3 from the productId extra and
        // user_id 1 for the signed-in user.
        assertTrue(backend.store.questions.stream().anyMatch(q -> q.get("question").getAsString().equals("Does it have a scent?")
                && q.get("team_id").getAsInt() == 3 && q.get("user_id").getAsInt() == 1));

        // the user's own questions: the new one waits under "Not answered"
        tap(qa.findViewById(R.id.tv_my_qa));
        MyQAActivity mine = Robolectric.buildActivity(MyQAActivity.class, shadowOf(qa).getNextStartedActivity()).setup().get();
        settle(1);
        // Title view 1 is the not-answered tab, whose list is the MyQAFragment with type 0.
        tap(mine.stlTitle.getTitleView(1));
        settle(1);
        draw(mine);
        MyQAFragment open = (MyQAFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyQAFragment && ((MyQAFragment) f).type == 0).findFirst().get();
        assertNotNull(text(open.rv, "Does it have a scent?"));
        // each count stands over its own tab
        int[] tab = new int[2], count = new int[2];
        // Both positions are window coordinates. The count fits its tab when its left edge is at
        // or after the tab's left edge and its right edge at or before the tab's right edge.
        mine.stlTitle.getTitleView(1).getLocationInWindow(tab);
        mine.tvAnswer.getLocationInWindow(count);
        assertTrue(mine.tvAnswer.getText().length() > 0 && count[0] >= tab[0]
                && count[0] + mine.tvAnswer.getWidth() <= tab[0] + mine.stlTitle.getTitleView(1).getWidth());

        // the product's questions opened again: the open one is not among the answered
        ProductQAActivity again = Robolectric.buildActivity(ProductQAActivity.class, intent).setup().get();
        settle(1);
        draw(again);
        assertNotNull(text(again.rv, "Is it good for oily skin?"));
        // The unanswered question must be missing from the product's list, while the answered one
        // still shows.
        assertNull(text(again.rv, "Does it have a scent?"));
    }

    @Test
    public void anEmptyNextPageOfTheUsersQuestionsKeepsTheLoadedOnes() {
        signIn("demo", "demo1234");
        // Twelve unanswered questions on product 8 for user 1, each with a fresh id, are more than
        // the first page's ten.
        for (int i = 1; i <= 12; i++) {
            backend.store.questions.add(ShopServer.o("id", backend.store.nextId(), "team_id", 8, "user_id", 1,
                    "question", "Question " + i, "createDate", Store.now()));
        }
        MyQAActivity mine = Robolectric.buildActivity(MyQAActivity.class).setup().get();
        settle(1);
        tap(mine.stlTitle.getTitleView(1));
        settle(1);
        MyQAFragment open = (MyQAFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyQAFragment && ((MyQAFragment) f).type == 0).findFirst().get();
        assertEquals(10, open.answers.size());

        // the shop answers all but one meanwhile, so the second page of open questions comes back empty
        backend.store.questions.stream().filter(q -> q.get("question").getAsString().matches("Question ([2-9]|1[0-2])"))
                .forEach(q -> q.addProperty("answer", "Yes."));
        // Asks for the next page directly. The empty view must then stay hidden, and Question 1
        // must still be listed.
        open.srl.autoLoadMore();
        settle(1);
        draw(mine);
        assertFalse(open.msv.isShown());
        assertNotNull(text(open.rv, "Question 1"));
        // and no further page is asked for
        assertFalse(open.srl.autoLoadMore());
    }
}
