/*
 * Marks one address as the default from the list screen. The click shows a loading dialog and
 * posts the request, with the user's secret map as form body and the address id in the query
 * string. On a "success" reply, every row in the list layout is reset to the unselected icon and
 * gray text. This row is then given the selected icon and main text color, so only it looks
 * default afterwards.
 */
package a.i.a.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.activity.AddressListCallback;
import com.lannenix.lannenix.bean.AddressList;
import com.lannenix.lannenix.bean.Basic;

import java.util.ArrayList;
import java.util.Map;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class SetDefaultAddressClickListener implements View.OnClickListener {
    public final AddressListCallback outer;
    public final AddressList.AddressEntity entity;
    public final LinearLayout layout;
    public final View view;
    public SetDefaultAddressClickListener(AddressListCallback outer, AddressList.AddressEntity entity, LinearLayout layout, View view) {
        super();
        this.outer = outer;
        this.entity = entity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        AddressListActivity currentActivity = outer.outer;
        // Stored on the activity so both response paths can dismiss it.
        currentActivity.listHelper =
                LoadingDialog.createAndShowDialog(currentActivity, null, false, null);
        ArrayList<PostFormBuilder.FileInput> fileParams = new ArrayList<>();
        currentActivity.getApplicationContext();
        String url = DeepLinkUtils.buildUrl("ajax.php?action=addressSetDefault&id=" + entity.getId());
        Map<String, String> secretMap = DeepLinkUtils.buildUserSecretMap(outer.outer.getApplicationContext());
        PostFormRequest req = new PostFormRequest(url, currentActivity, secretMap, null,
                fileParams, 0);
        new RequestCall(req).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network failure the row styles are left untouched.
                outer.outer.listHelper.dismiss();
                ToastUtils.INSTANCE.showToast(outer.outer, R.string.toast_internet_error);
            }

            @Override
            public void onResponse(String response, int id) {
                outer.outer.listHelper.dismiss();
                Basic setResult = DeepLinkUtils.handleLoginResponse(outer.outer,
                        response, Basic.class, null);
                // A null result, or any result other than "success", leaves every row as it was.
                if (setResult != null && "success".equals(setResult.getResult())) {
                    // Reset first, then highlight. In the other order, the reset would also wipe
                    // this row's highlight whenever this row is a child of the layout.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        // This local view shadows both the field and onClick's parameter, but only
                        // inside the loop.
                        View view = layout.getChildAt(i);
                        ImageView defaultAddressIv =  view.findViewById(R.id.id_default_address_iv);
                        defaultAddressIv.setImageResource(R.mipmap.item_unselected);
                        TextView defaultAddressTv =  view.findViewById(R.id.id_default_address_tv);
                        int color = ContextCompat.getColor(outer.outer.getApplicationContext(), R.color.text_gray_700);
                        defaultAddressTv.setTextColor(color);
                    }
                    // Qualified to reach the stored row rather than onClick's view parameter.
                    ImageView defaultAddressIv = SetDefaultAddressClickListener.this.view.findViewById(R.id.id_default_address_iv);
                    defaultAddressIv.setImageResource(R.mipmap.item_selected);
                    TextView defaultAddressTv = SetDefaultAddressClickListener.this.view.findViewById(R.id.id_default_address_tv);
                    defaultAddressTv.setTextColor(ContextCompat.getColor(outer.outer.getApplicationContext(), R.color.text_main));
                }
            }
        });
    }
}
