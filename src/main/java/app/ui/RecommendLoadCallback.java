/*
 * Fills a screen from a parsed pay result. Ad blocks become header views, a title header is added
 * when there are recommendations, and the recommended products become the adapter data. The load
 * status view is set to 1 on failure, on a null result or on a non-success result, and to 3 on
 * success.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.PayResult;
import com.lannenix.lannenix.bean.Result;

import java.lang.reflect.Type;

import okhttp3.Call;

public class RecommendLoadCallback extends JsonResponseCallback {
	public final UploadReceiptSuccessfullyAcy activity;

	public RecommendLoadCallback(UploadReceiptSuccessfullyAcy activity, Type typeOfT) {
		super(typeOfT);
		this.activity = activity;
	}

	@Override
	public void handleFailure(Call call, Exception e) {
		activity.lsv.setLoadStatus(1);
	}

	@Override
	public void handleSuccess(Object response) {
		Result<PayResult> hr = (Result<PayResult>) response;
		if (hr == null) {
			activity.lsv.setLoadStatus(1);
		} else if ("success".equals(hr.getResult())) {
			activity.lsv.setLoadStatus(3);

			// Each block gets its own inflated ad view. Its sizing and image load are posted to
			// the image view, and taps on it go to BlockClickListener.
			if (hr.getData().getBlocks() != null && hr.getData().getBlocks().size() > 0) {
				for (BlocksEntity blocks : hr.getData().getBlocks()) {
					View view = LayoutInflater.from(activity).inflate(R.layout.item_one_ad, null);
					ImageView imageView = (ImageView) view.findViewById(R.id.csdv_coverSdvItem);
					imageView.post(new BlockImageRunnable(activity, imageView, blocks));
					imageView.setOnClickListener(new BlockClickListener(activity, blocks));
					activity.adapter.addHeaderView(view, -1, 1);
				}
			}

			// The title header is added only when there is at least one recommended product, but
			// the list is set as the adapter data even when it is empty.
			if (hr.getData().getRecommend_teams().size() > 0) {
				activity.adapter.addHeaderView(LayoutInflater.from(activity).inflate(R.layout.item_recommend_title, null));
			}
			activity.adapter.setNewData(hr.getData().getRecommend_teams());
		} else {
			activity.lsv.setLoadStatus(1);
		}
	}
}
