/*
 * Completes a district change once its zipcode list arrives. The loading dialog is closed in both
 * outcomes. Only a successful response commits the new district and replaces the zipcode list.
 */
package a.i.a.callbacks;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.bean.AddressZipcodeListBean;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

public class CityZipcodeCallback extends StringCallback {
    public final CityChoiceListener outer;
    public final int index;
    public final DialogInterface dialog;

    public CityZipcodeCallback(CityChoiceListener outer, int index, DialogInterface dialog) {
        super();
        this.outer = outer;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the district dialog stays open and the previous district remains selected.
        outer.outer.outer.outer.listHelper.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        outer.outer.outer.outer.listHelper.dismiss();
        // Four hops reach the activity: CityChoiceListener, CityPickListener, AddressEditCallback,
        // then the activity.
        AddressEditActivity currentActivity = outer.outer.outer.outer;
        currentActivity.districtIndex = index;
        // The old zipcode belongs to the previous district, so its selection, value and label are
        // reset. An index of -1 leaves no row preselected in the zipcode dialog.
        currentActivity.zipcodeIndex = -1;
        currentActivity.cityId = outer.ids[index];
        currentActivity.zipcode = null;
        currentActivity.zipcodes.clear();
        outer.outer.outer.outer.districtTv.setText(outer.names[index]);
        outer.outer.outer.outer.zipcodeTv.setText(null);
        Gson gson = new Gson();
        AddressZipcodeListBean zipcodeList =
                gson.fromJson(response, AddressZipcodeListBean.class);
        // Replaces the list that was just cleared with the zipcodes parsed for the new district.
        currentActivity.zipcodes = zipcodeList.getZipcodes();
        dialog.dismiss();
    }
}
