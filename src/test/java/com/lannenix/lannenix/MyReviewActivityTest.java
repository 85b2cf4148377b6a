package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.activity.pay.PayRoutesTest;
import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

/** My reviews: writing a review with a photo for a bought product, then viewing it. */
public class MyReviewActivityTest extends BackendTest {
    @Test
    public void reviewIsWrittenWithAPhotoAndViewed() throws Exception {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        PayRoutesTest.checkoutWith(demo, "COD");
        MyReviewActivity reviews = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        settle(1);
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
        details.onPhotoSelected(null, new File[]{photo});
        tap(details.tvSubmit);
        settle(1);
        JsonObject review = backend.store.reviews.get(backend.store.reviews.size() - 1);
        assertEquals("Gentle and fresh", review.get("content").getAsString());
        assertEquals(4, review.get("score").getAsInt());
        assertEquals(1, review.getAsJsonArray("images").size());

        DialogFragment done = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("reviewSuccess");
        details.onCancel(done);
        Intent view = shadowOf(details).getNextStartedActivity();
        MyReviewDetailsActivity viewed = Robolectric.buildActivity(MyReviewDetailsActivity.class, view).setup().get();
        settle(1);
        assertEquals("Gentle and fresh", viewed.etComment.getText().toString());
        draw(viewed);
        // the score shows as four of five stars, the bar as wide as its stars
        assertEquals(4, viewed.rbProductScore.getRating(), 0.01);
        assertEquals(5, viewed.rbProductScore.getNumStars());
        assertTrue(viewed.rbProductScore.getWidth() < viewed.getWindow().getDecorView().getWidth() * 3 / 4);
        assertEquals(1, viewed.photoPaths.size());
        tap(reviews.tvReviewed);
        assertEquals(1, reviews.vp_fragment.getCurrentItem());
    }
}
