/*
 * Checks the review flows against the backend store. The newer flow checks out an order so the
 * user has a product to review. It opens the review from the unreviewed tab, fills score, comment
 * and a photo, submits, and opens the written review from the success dialog. The older write
 * screen is built by hand from the line id the list would pass. photo() makes large JPEGs so their
 * compression is still running when the next step comes. pick() stands in for the photo picker by
 * answering its started intent. reviewOf() polls the store until the submitted review appears,
 * since submit waits for compression.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.activity.pay.PayRoutesTest;
import com.lannenix.lannenix.config.AppPaths;
import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.Store;

/** My reviews: writing a review with a photo for a bought product, then viewing it; and the older write screen's photos. */
public class MyReviewActivityTest extends BackendTest {
    @Test
    public void reviewIsWrittenWithAPhotoAndViewed() throws Exception {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        // A cash-on-delivery checkout gives the user a bought order line that can be reviewed.
        PayRoutesTest.checkoutWith(demo, "COD");
        MyReviewActivity reviews = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        settle(1);
        // Fragment 0 is the unreviewed tab; the reviewed tab is page 1, as the last assertion
        // shows.
        MyReviewFrag unreviewed = (MyReviewFrag) reviews.fragments.get(0);
        draw(reviews);
        tap(unreviewed.rv, 0, R.id.tv_review_myReviewItem);
        Intent write = shadowOf(reviews).getNextStartedActivity();

        MyReviewDetailsActivity details = Robolectric.buildActivity(MyReviewDetailsActivity.class, write).setup().get();
        settle(1);
        details.rbProductScore.setRating(4);
        details.etComment.setText("Gentle and fresh");
        // the add-photo tile opens the photo picker
        tap(details.rvPhotos, 0, 0);
        assertTrue(details.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChoosePhotoDialogFragment));
        File photo = File.createTempFile("review", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker is bypassed by handing the file to onPhotoSelected directly.
        details.onPhotoSelected(null, new File[]{photo});
        tap(details.tvSubmit);
        settle(1);
        // New reviews are appended, so the last one in the store is the one just submitted.
        JsonObject review = backend.store.reviews.get(backend.store.reviews.size() - 1);
        assertEquals("Gentle and fresh", review.get("content").getAsString());
        assertEquals(4, review.get("score").getAsInt());
        assertEquals(1, review.getAsJsonArray("images").size());

        DialogFragment done = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("reviewSuccess");
        // Cancelling the success dialog tagged reviewSuccess is what starts the screen that shows
        // the written review.
        details.onCancel(done);
        Intent view = shadowOf(details).getNextStartedActivity();
        MyReviewDetailsActivity viewed = Robolectric.buildActivity(MyReviewDetailsActivity.class, view).setup().get();
        settle(1);
        assertEquals("Gentle and fresh", viewed.etComment.getText().toString());
        draw(viewed);
        // the score shows as four of five stars, the bar as wide as its stars
        assertEquals(4, viewed.rbProductScore.getRating(), 0.01);
        assertEquals(5, viewed.rbProductScore.getNumStars());
        // The bar must stay narrower than three quarters of the window, so it is not stretched; on
        // a 1080-pixel window it must be under 810.
        assertTrue(viewed.rbProductScore.getWidth() < viewed.getWindow().getDecorView().getWidth() * 3 / 4);
        assertEquals(1, viewed.photoPaths.size());
        // The list activity built at the start is still alive, and its reviewed tab moves the
        // pager to page 1.
        tap(reviews.tvReviewed);
        assertEquals(1, reviews.vp_fragment.getCurrentItem());
    }

    @Test
    public void theOlderWriteScreenSendsBothPhotosOfTwoQuickPicks() throws Exception {
        MyReviewWriteActivity write = olderWriteScreen();
        // Both photos are made before either pick, so the second pick follows the first without
        // delay.
        String first = photo(), second = photo();
        pick(write, first);
        // the second pick comes while the first photo is still being compressed
        pick(write, second);
        tap(write.findViewById(R.id.id_submit_tv));
        assertEquals(2, reviewOf(write).getAsJsonArray("images").size());
    }

    @Test
    public void theOlderWriteScreenSendsNoPhotoOnceAllAreRemoved() throws Exception {
        MyReviewWriteActivity write = olderWriteScreen();
        String photo = photo();
        pick(write, photo);
        // the photo's compressed copy is made
        for (int i = 0; i < 50 && !new File(AppPaths.imageCacheDir, new File(photo).getName()).exists(); i++) settle(1);
        settle(1);
        // the preview, where the user deletes the photo, returns none
        tap(write.findViewById(R.id.id_review_image_iv1));
        // Tapping the first image starts a preview, and answering it with an empty list stands for
        // the user deleting the photo there.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>()));
        tap(write.findViewById(R.id.id_submit_tv));
        assertEquals(0, reviewOf(write).getAsJsonArray("images").size());
    }

    /** The older write screen, which nothing routes to, on the first product left to review, its title and review typed. */
    private MyReviewWriteActivity olderWriteScreen() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        PayRoutesTest.checkoutWith(demo, "COD");
        MyReviewActivity reviews = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        settle(1);
        tap(((MyReviewFrag) reviews.fragments.get(0)).rv, 0, R.id.tv_review_myReviewItem);
        // The row passes the line id as a string under reviewId, and the older screen expects it
        // as an int under cart_id; a non-numeric value makes parseInt throw.
        String line = shadowOf(reviews).getNextStartedActivity().getStringExtra("reviewId");
        Intent intent = new Intent().putExtra("cart_id", Integer.parseInt(line));
        MyReviewWriteActivity write = Robolectric.buildActivity(MyReviewWriteActivity.class, intent).setup().get();
        settle(1);
        ((EditText) write.findViewById(R.id.id_review_title_et)).setText("Fresh");
        ((EditText) write.findViewById(R.id.id_review_content_et)).setText("Gentle and fresh");
        return write;
    }

    /** A camera-sized photo, whose compression takes a while. */
    private static String photo() throws IOException {
        // 4000 by 3000 is 12,000,000 pixels. Random noise compresses badly, so the JPEG is large
        // and slow to recompress. The fixed seed 1 gives the same image on every run.
        int[] pixels = new int[4000 * 3000];
        Random random = new Random(1);
        // Setting the top byte forces every pixel opaque.
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt() | 0xFF000000;
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps the add tile and picks the photo in the picker. */
    private static void pick(MyReviewWriteActivity write, String photo) {
        tap(write.findViewById(R.id.id_add_new_image_iv));
        // The add tile starts the picker, and answering that intent with one path under
        // SELECTED_PHOTOS is the pick.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo))));
    }

    /** The review the screen's submit stored, once the photos' compression let it go (up to 10 s). */
    private static JsonObject reviewOf(MyReviewWriteActivity write) {
        // The line id the screen was opened with identifies its review in the store; the default
        // is 0.
        int line = write.getIntent().getIntExtra("cart_id", 0);
        // Each round settles once and then scans every stored review. Reviews without a line_id
        // are skipped, and the first match ends the wait.
        for (int i = 0; i < 50; i++) {
            settle(1);
            for (JsonObject review : backend.store.reviews) {
                if (review.has("line_id") && review.get("line_id").getAsInt() == line) return review;
            }
        }
        throw new AssertionError("no review was sent");
    }
}
