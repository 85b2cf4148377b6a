/*
 * Opens the product detail screen for a tapped product row in the activity's adapter.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.TeamEntity;

public final class ProductOpenListener implements OnItemClickListener {
	public final UploadReceiptSuccessfullyAcy activity;

	public ProductOpenListener(UploadReceiptSuccessfullyAcy activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter s, View v, int i) {
		// Position i indexes the activity's adapter data directly, and the item there is cast to
		// TeamEntity. Its id is stored on the activity first and then passed as the "id" extra.
		activity.productId = ((TeamEntity) activity.adapter.getData().get(i)).getId();
		Intent intent = new Intent(activity, ProductDetailAcy.class);
		intent.putExtra("id", activity.productId);
		activity.startActivity(intent);
	}
}
