/*
 * Handles the result returned to the product list. A returned key replaces the title and keyword
 * and restyles the keyword label. The list is then requested again with loadType 0.
 */
package app.ui.listener3;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ProductListResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ProductListActivity activity;

    public ProductListResultCallback(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Results with no data, or with a result code other than -1, are ignored entirely and
        // cause no reload.
        if (data != null && result.getResultCode() == -1) {
            String stringExtra = data.getStringExtra("key");
            // A missing key extra falls back to the current title, so the list is still reloaded
            // using the old term.
            if (stringExtra == null) {
                stringExtra = this.activity.title;
            }
            this.activity.title = stringExtra;
            this.activity.keyword = stringExtra;
            // An empty keyword leaves the label's existing text in place and only turns it grey.
            if (stringExtra.length() > 0) {
                this.activity.getBinding().tvKeyword.setText(this.activity.keyword);
                this.activity.getBinding().tvKeyword.setTextColor(ContextCompat.getColor(this.activity, R.color.text_gray_800));
            } else {
                this.activity.getBinding().tvKeyword.setTextColor(ContextCompat.getColor(this.activity, R.color.text_gray_500));
            }
            this.activity.loadType = 0;
            this.activity.requestProductList();
        }
    }
}
