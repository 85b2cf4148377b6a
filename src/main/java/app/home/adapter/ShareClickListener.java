/*
 * Opens a share dialog for the product bound in ProductSpecAdapter, passing the product, its share
 * link, the "product" type and the id as a string. The adapter's listener must be a
 * ProductSpecQaListener, because the dialog is shown on the child fragment manager of that
 * listener's fragment.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import app.productdetail.listener.ProductSpecQaListener;

public final class ShareClickListener implements View.OnClickListener {
		public final ProductSpecAdapter adapter;
		public final Team.DataEntity dataEntity;

		public ShareClickListener(ProductSpecAdapter adapter, Team.DataEntity dataEntity) {
			this.adapter = adapter;
			this.dataEntity = dataEntity;
		}

		@Override
		public final void onClick(View view) {
			ProductSpecQaListener listener = (ProductSpecQaListener) adapter.listener;
			ShareDialogFragment fragment = ShareDialogFragment.newInstance(dataEntity.getProduct(), dataEntity.getShare_link(), "product", dataEntity.getId() + "", null);
			fragment.show(listener.frag.getChildFragmentManager(), null);
		}
	}
