/*
 * Walks through writing a community review against the in-memory store from BackendTest. It covers
 * picking a cover, typing parts, reordering them, rating attached products, tagging, saving and
 * loading a draft, and sharing after posting. Screens are reached by tapping and taking the next
 * started activity, or are built directly with Robolectric. Where a picker returns a result, the
 * test peeks the intent the release screen started for result, lets the picker finish, and hands
 * the picker's result intent back with receiveResult, since separately built activities are not
 * linked. Checks read on-screen fields such as badges, and backend.store.articles, whose last
 * entry is taken as the post or draft just saved.
 */
package com.lannenix.lannenix.newworld.community;

import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.find;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.next;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.openCommunity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseBrandActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseProductActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchResultActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSortActivity;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseBrandFragment;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSuccessActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseTagActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.MultipleAlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ReleaseSuccessShareDialogFragment;
import com.lannenix.lannenix.newworld.community.dialog.ReleaseScoreDialogFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Store;

/** Writing and posting a review from the community tab's write button. */
public class ReleaseJobsTest extends BackendTest {
    @Test
    public void writeAndPostAReview() throws Exception {
        signIn("demo", "demo1234");
        CommunityFragment community = openCommunity();
        tap(community.getView().findViewById(R.id.fv_create));
        ReleaseActivity release = next(community.getActivity(), ReleaseActivity.class);
        draw(release);
        // a user with no draft is not asked to load one
        assertNull(release.getSupportFragmentManager().findFragmentByTag("draft"));

        // The add control in row 0 brings up the picker tagged cover; onPhotoSelected is then
        // called directly with a temp file, so none of the picker's own UI is driven.
        tap(release.rv, 0, R.id.fl_add);
        settle(0.5);
        ChoosePhotoDialogFragment picker = (ChoosePhotoDialogFragment) release.getSupportFragmentManager().findFragmentByTag("cover");
        File photo = File.createTempFile("cover", ".jpg");
        // The temp file only needs some bytes in it; the test never checks its contents.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        release.onPhotoSelected(picker, new File[]{photo});
        // The settle leaves time for the cover to be handled and the rows to be laid out.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // typing below would then throw.
        settle(1.5);
        ((EditText) release.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_title)).setText("Hydra cream for winter");
        ((EditText) release.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_text)).setText("It keeps my skin soft all day.");
        // the order screen's tip closes, and done keeps the order
        tap(release.findViewById(R.id.iv_sort));
        ReleaseSortActivity sort = next(release, ReleaseSortActivity.class);
        tap(sort.findViewById(R.id.iv_close));
        assertFalse(sort.llTips.isShown());
        tap(sort.findViewById(R.id.tv_finish));

        // The first release tap is expected to bring up ReleaseScoreDialogFragment rather than
        // post at once; the article is stored only after that dialog's own release button is
        // tapped.
        tap(release.findViewById(R.id.tv_release));
        settle(1.5);
        ReleaseScoreDialogFragment points = (ReleaseScoreDialogFragment) find(release.getSupportFragmentManager().getFragments(), ReleaseScoreDialogFragment.class);
        tap(points.getView().findViewById(R.id.tv_release));
        settle(1.5);
        ReleaseSuccessActivity success = next(release, ReleaseSuccessActivity.class);
        // The new post is taken as the last article, so this relies on the store appending posts.
        // A missing draft key marks it as published, which is the opposite of the draft checks
        // further down.
        JsonObject post = backend.store.articles.get(backend.store.articles.size() - 1);
        assertEquals("Hydra cream for winter", post.get("title").getAsString());
        assertFalse(post.has("draft"));

        ReleaseSuccessShareDialogFragment share = (ReleaseSuccessShareDialogFragment) find(success.getSupportFragmentManager().getFragments(),
                ReleaseSuccessShareDialogFragment.class);
        // Row 4 of the share dialog is used as copy-link. The clipboard check compares only the
        // tail of the link, the detail path with the new post's id, so the host is left open.
        tap(share.rv, 4, R.id.rl_root);
        ClipboardManager clipboard = (ClipboardManager) success.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/community/detail.php?id=" + post.get("id").getAsString()));
    }

    @Test
    public void attachAndRateAProductFromABrand() {
        signIn("demo", "demo1234");
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, ReleaseActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        settle(1.5);
        tap(release.findViewById(R.id.iv_add_product));
        // The intent the release screen started for result is peeked before next takes the product
        // picker, so the same request can be answered with receiveResult below.
        Intent pick = shadowOf(release).peekNextStartedActivityForResult().intent;
        ReleaseProductActivity products = next(release, ReleaseProductActivity.class);
        // Page 1 of the pager is shown without smooth scrolling before the brand fragment is
        // looked up among the picker's fragments.
        products.vp.setCurrentItem(1, false);
        settle(0.5);
        ReleaseBrandFragment brands = (ReleaseBrandFragment) find(products.getSupportFragmentManager().getFragments(), ReleaseBrandFragment.class);
        tap(brands.rvBrand, 1, R.id.ll_root);
        ReleaseBrandActivity brand = next(products, ReleaseBrandActivity.class);
        // The first product of the brand is expected to land in productList of the still-open
        // ReleaseProductActivity, which is why the count is read from products and not from brand.
        tap(brand.rv, 0, R.id.rl_root);
        settle(0.5);
        assertEquals(1, products.productList.size());
        products.vp.setCurrentItem(2, false);
        settle(0.5);
        // Page 2 lists the chosen products. The rating set on its first row is expected to come
        // back as my_score 4 on the release screen's first team.
        View row = products.productFragment.rv.getChildAt(0);
        ((RatingBar) row.findViewById(R.id.rating)).setRating(4);

        tap(products.findViewById(R.id.tv_add_product_done));
        // Passes the picker's result back to the release screen. Afterwards teams holds one
        // product, the badge reads 1 and the score is 4.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        settle(0.5);
        assertEquals(1, release.teams.size());
        assertEquals("1", release.tvBadge.getText().toString());
        assertEquals(4f, release.teams.get(0).getMy_score(), 0f);
    }

    @Test
    public void attachAProductFoundBySearch() {
        signIn("demo", "demo1234");
        ReleaseProductActivity products = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
        settle(1);
        // The picker built above stays open. A tap in this separately built result screen is
        // expected to reach that picker's productList with no result intent passed between them.
        ReleaseSearchResultActivity result = Robolectric.buildActivity(ReleaseSearchResultActivity.class,
                new Intent(products, ReleaseSearchResultActivity.class).putExtra("keyword", "cream")).setup().get();
        settle(1.5);
        tap(result.rv, 0, R.id.rl_root);
        settle(0.5);
        assertEquals(1, products.productList.size());
    }

    @Test
    public void searchAgainFromTheHistory() {
        signIn("demo", "demo1234");
        ReleaseProductActivity products = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
        settle(1);
        tap(products.findViewById(R.id.ll_search));
        ReleaseSearchActivity search = next(products, ReleaseSearchActivity.class);
        search.etSearch.setText("cream");
        // Triggers the editor action a keyboard search key would send. This is expected to start
        // ReleaseSearchResultActivity and add the keyword to the history.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        next(search, ReleaseSearchResultActivity.class);
        // the keyword now stands in the search screen's history, and tapping it searches again
        tap(search.rvHistory, search.adapterItems.size() - 1, R.id.tv_text);
        ReleaseSearchResultActivity again = next(search, ReleaseSearchResultActivity.class);
        assertEquals("cream", again.getIntent().getStringExtra("keyword"));
    }

    @Test
    public void movingALaterPartThenGoingBackAsksBeforeDropping() {
        // a user's draft of a text and two pictures
        Store.User lee = backend.store.newUser("lee", "0822222222", "lee@shop.example", "lee12345");
        JsonArray contents = new JsonArray();
        // Three parts are built in order, one text and then two images; the sort screen later
        // expects three rows with the text first.
        for (String[] part : new String[][]{{"text", "Three parts"}, {"img", "https://s1.shop.example/static/post-703-1.png"}, {"img", "https://s1.shop.example/static/post-703.png"}}) {
            JsonObject content = new JsonObject();
            content.addProperty("type", part[0]);
            content.addProperty("content", part[1]);
            contents.add(content);
        }
        JsonObject draft = new JsonObject();
        // The draft goes straight into backend.store.articles. Its draft key is set to 1, the same
        // key whose absence marked a published post in writeAndPostAReview.
        draft.addProperty("id", String.valueOf(backend.store.nextId()));
        draft.addProperty("user_id", lee.id);
        draft.addProperty("type", 0);
        draft.addProperty("like_count", 0);
        draft.addProperty("create_time", Store.now());
        draft.addProperty("image", "");
        draft.addProperty("tags", "");
        draft.add("team_ids", new JsonArray());
        draft.addProperty("title", "Three parts");
        draft.addProperty("text", "Three parts");
        draft.add("contents", contents);
        draft.addProperty("draft", 1);
        backend.store.articles.add(draft);
        signIn("lee", "lee12345");
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, ReleaseActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        settle(1.5);
        // Confirming the dialog tagged draft loads the stored parts, which the sort screen is then
        // expected to show as three contents.
        tap(((AlertDialogFragment) release.getSupportFragmentManager().findFragmentByTag("draft")).tvConfirm);
        settle(0.5);
        tap(release.findViewById(R.id.iv_sort));
        ReleaseSortActivity sort = next(release, ReleaseSortActivity.class);
        tap(sort.findViewById(R.id.iv_close));
        assertEquals(3, sort.contents.size());

        // the last picture is held, then dragged in front of the other picture; the text stays first
        draw(sort);
        // The drag starts at the centre of row 2, the second picture, in window coordinates
        // because every event goes to the decor view.
        View last = sort.rv.findViewHolderForAdapterPosition(2).itemView;
        int[] at = new int[2];
        last.getLocationInWindow(at);
        float x = at[0] + last.getWidth() / 2f, y = at[1] + last.getHeight() / 2f;
        View window = sort.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The main looper is idled 100 ms past the long-press timeout, so the hold registers
        // before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Twelve moves, each a tenth of the row width further left, carry the finger 1.2 row
        // widths from its start, and the up event repeats that point. A draw before each move
        // keeps positions current, and 20 ms are idled between moves.
        for (int i = 1; i <= 12; i++) {
            draw(sort);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - last.getWidth() * 0.1f * i, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - last.getWidth() * 1.2f, y, 0));
        settle(0.5);
        // After the drop, index 1 is expected to hold the picture ending in /post-703.png, which
        // began at index 2, while the text stays at index 0.
        assertTrue(sort.contents.get(1).getContent().endsWith("/post-703.png"));

        // going back asks before the new order is dropped
        tap(sort.findViewById(R.id.iv_back));
        settle(0.5);
        assertTrue(sort.getSupportFragmentManager().findFragmentByTag("cancelSort") instanceof AlertDialogFragment);
        // The sort screen must stay open while the cancelSort dialog waits for an answer.
        assertFalse(sort.isFinishing());
    }

    @Test
    public void tagAReviewKeepItAsADraftThenLoadIt() {
        signIn("mali", "mali1234");
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, ReleaseActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        settle(1.5);
        tap(release.findViewById(R.id.iv_add_tag));
        Intent pick = shadowOf(release).peekNextStartedActivityForResult().intent;
        ReleaseTagActivity tagging = next(release, ReleaseTagActivity.class);
        // Recommended tag 1 and the typed winter are later stored as skin,#winter,: a typed tag
        // gains a leading # and each tag is followed by a comma.
        tap(tagging.tflRecommendTag.getChildAt(1));
        tagging.etTag.setText("winter");
        tagging.etTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(0.2);
        tap(tagging.findViewById(R.id.tv_add_tag_done));
        // As with products, the tag picker's result is handed back to the peeked request; two tags
        // are expected on the badge.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, shadowOf(tagging).getResultIntent());
        settle(0.5);
        assertEquals("2", release.tvTagBadge.getText().toString());

        ((EditText) release.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_title)).setText("Half written");
        // Pressing back with a title typed is expected to offer saving through
        // MultipleAlertDialogFragment, whose positive button stores the draft.
        release.onBackPressed();
        settle(0.5);
        MultipleAlertDialogFragment ask = (MultipleAlertDialogFragment) find(release.getSupportFragmentManager().getFragments(), MultipleAlertDialogFragment.class);
        tap(ask.getView().findViewById(R.id.tv_positive));
        settle(1.5);
        // The saved draft is the last article, keeping the draft key and the joined tags checked
        // below.
        JsonObject draft = backend.store.articles.get(backend.store.articles.size() - 1);
        assertEquals("Half written", draft.get("title").getAsString());
        assertEquals("skin,#winter,", draft.get("tags").getAsString());
        assertTrue(draft.has("draft"));

        // writing again, the user is asked about the draft, loads it and sees its tags
        ReleaseActivity again = Robolectric.buildActivity(ReleaseActivity.class, ReleaseActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        settle(1.5);
        tap(((AlertDialogFragment) again.getSupportFragmentManager().findFragmentByTag("draft")).tvConfirm);
        settle(0.5);
        // Drawn before reading row 0, so its holder exists and shows the loaded draft's title.
        draw(again);
        assertEquals("2", again.tvTagBadge.getText().toString());
        assertEquals("Half written", ((EditText) again.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_title)).getText().toString());
    }
}
