/*
 * Handles the server reply for one uploaded receipt image. Both outcomes dismiss the activity's
 * second loading dialog. On failure the image view is made clickable again and a network error
 * toast is shown. An accepted reply marks the slot as uploaded and shows the local file in the
 * view.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;
import com.lannenix.lannenix.bean.Basic;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class ReceiptImageCallback extends StringCallback {
	public final UploadReceiptActivity activity;
	public final ImageView view;
	public final int index;
	public final File file;

	public ReceiptImageCallback(UploadReceiptActivity activity, ImageView view, int index, File file) {
		this.activity = activity;
		this.view = view;
		this.index = index;
		this.file = file;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.loadingDialog2.dismiss();
		view.setClickable(true);
		ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
	}

	@Override
	public void onResponse(String resp, int id) {
		activity.loadingDialog2.dismiss();
		// handleLoginResponse checks the reply using a tag built from the order id; order 15, for
		// example, gives "i-order_id-15". A null result means the reply was not accepted, and the
		// view's clickable state is left as it was.
		if (DeepLinkUtils.handleLoginResponse(activity, resp, Basic.class, MessageBuilders.newBuilder("i-order_id-").append(activity.orderId).toString()) != null) {
			activity.uploadedFlags.put(index, true);
			// The preview is decoded from the local file, not fetched from the server, and only
			// after the slot's flag is set in uploadedFlags.
			view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
			view.setClickable(true);
		}
	}
}
