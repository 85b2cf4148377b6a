/*
 * Removes a receipt photo when one of its child views is tapped. Once fewer than five photos
 * remain, it restores the add-photo footer if the footer is missing. The activity's photos list is
 * changed first, then photoAdapter is refreshed.
 */
package app.norbezo.brandlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

public final class ReceiptPhotoRemoveListener implements OnItemChildClickListener {
    public final NorbeZoUploadReceiptActivity activity;

    public ReceiptPhotoRemoveListener(NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity) {
        this.activity = norbeZoUploadReceiptActivity;
    }

    @Override // app.ui.adapter.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i2) {
        NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity = this.activity;
        // The position indexes photos directly, and an out-of-range position throws.
        norbeZoUploadReceiptActivity.photos.remove(i2);
        // Going from five photos to four brings the footer back. hasFooterLayout stops a second
        // footer from being added when one is already present.
        if (norbeZoUploadReceiptActivity.photos.size() < 5 && !norbeZoUploadReceiptActivity.photoAdapter.hasFooterLayout()) {
            BaseQuickAdapter adapter = norbeZoUploadReceiptActivity.photoAdapter;
            View inflate = LayoutInflater.from(norbeZoUploadReceiptActivity).inflate(R.layout.item_add_photo_foot, (ViewGroup) null);
            // The inflated footer is new, so it needs its own click handler.
            inflate.setOnClickListener(new ReceiptPhotoClickListener(norbeZoUploadReceiptActivity));
            // The footer is added at index 0 in vertical orientation.
            adapter.addFooterView(inflate, 0, 1);
        }
        // The refresh runs whether or not a footer was added.
        norbeZoUploadReceiptActivity.photoAdapter.notifyDataSetChanged();
    }
}
