/*
 * Shows a single-choice dialog of province names on click, with the activity's current province
 * preselected. Picking a different row fetches that province's districts from the server while a
 * loading dialog is shown. On success it resets the dependent city, district and zipcode
 * selections and text fields, and stores the parsed district list on the activity. The names and
 * ids arrays are parallel, so the chosen index addresses both. All shared state lives on the
 * activity reached through the holder's outer field.
 */
package a.i.a.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.activity.AddressEditCallback;
import com.lannenix.lannenix.bean.IdName;

import java.util.List;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import okhttp3.Call;

/**
 * 编辑地址
 */
public class AddressDistrictClickListener implements View.OnClickListener {
    /**
     * Gives access to the address-edit activity through outer; this listener reads and rewrites
     * that activity's province, district and zipcode fields.
     */
    public final AddressEditCallback holder;
    /**
     * names[i] is shown as row i of the dialog, and ids[i] is sent as the parent id when row i is
     * picked, so both arrays must have the same length and order.
     */
    public final String[] names;
    public final String[] ids;

    public AddressDistrictClickListener(AddressEditCallback holder, String[] names, String[] ids) {
        this.holder = holder;
        this.names = names;
        this.ids = ids;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(holder.outer)
                .setSingleChoiceItems(names, holder.outer.provinceIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int indexSelected) {
                                //dismiss前需要先判断indexSelected是不是已经选中的那个
                                if (indexSelected == holder.outer.provinceIndex) {
                                    dialog.dismiss();
                                    return;
                                }
                                // The loading dialog handle is kept on the activity so both
                                // network callbacks can dismiss it.
                                holder.outer.listHelper = LoadingDialog.createAndShowDialog(holder.outer, null, false, null);
                                Activity requestActivity = holder.outer;
                                requestActivity.getApplicationContext();
                                // The selected province id is appended as the pid query parameter;
                                // picking row 3, for example, sends ids[3].
                                String url = DeepLinkUtils.buildUrl("ajax_unlogin.php?action=get_district&pid=" + ids[indexSelected]);
                                GetRequest request = new GetRequest(url, requestActivity, null, null, 0);
                                new RequestCall(request).execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        holder.outer.listHelper.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        holder.outer.listHelper.dismiss();
                                        AddressEditActivity ac = holder.outer;
                                        // The selection is committed only inside the success
                                        // callback, so a failed request leaves the previous
                                        // province selection as it was.
                                        ac.provinceIndex = indexSelected;
                                        // -1 marks that no district is chosen; the city id and
                                        // zipcode are cleared too because they belonged to the old
                                        // province.
                                        ac.districtIndex = -1;
                                        ac.provinceId = ids[indexSelected];
                                        ac.cityId = null;
                                        ac.zipcode = null;
                                        ac.districts.clear();
                                        holder.outer.zipcodes.clear();
                                        holder.outer.provinceTv.setText(names[indexSelected]);
                                        holder.outer.districtTv.setText(null);
                                        holder.outer.zipcodeTv.setText(null);
                                        // The response body is parsed as a JSON array of IdName
                                        // entries and replaces the district list cleared above.
                                        holder.outer.districts = new Gson().fromJson(response, new TypeToken<List<IdName>>() {
                                        }.getType());
                                        // The choice dialog is closed only here, once the district
                                        // data has arrived.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).create().show();
    }
}
