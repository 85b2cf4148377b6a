/*
 * Handles a tap in the district single-choice dialog. Tapping the district that is already
 * selected only closes the dialog. Any other tap shows a loading dialog and sends a GET for that
 * district's zipcodes, and CityZipcodeCallback applies the result. The id and name arrays are
 * parallel and indexed by dialog position.
 */
package a.i.a.callbacks;

import android.content.DialogInterface;

import com.lannenix.lannenix.activity.AddressEditActivity;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

public class CityChoiceListener implements DialogInterface.OnClickListener {
    public final CityPickListener outer;
    public final String[] ids;
    public final String[] names;
    public CityChoiceListener(CityPickListener outer, String[] districtIdArray,
                              String[] districtNameArray) {
        super();
        this.outer = outer;
        this.ids = districtIdArray;
        this.names = districtNameArray;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // Three outer hops reach the edit activity: CityPickListener, then its
        // AddressEditCallback, then the activity.
        AddressEditActivity currentActivity = outer.outer.outer;
        if (index == currentActivity.districtIndex) {
            dialog.dismiss();
            return;
        }
        // Stored on the activity so CityZipcodeCallback can dismiss it however the request ends.
        currentActivity.listHelper = LoadingDialog.createAndShowDialog(
                currentActivity, null, false, null);
        currentActivity.getApplicationContext();
        String cityId = ids[index];
        // The chosen district's id goes into the query string, e.g. index 2 sends ids[2] as
        // cityId.
        String url = DeepLinkUtils.buildUrl("ajax_unlogin.php?action=get_zipcode&cityId=" + cityId);
        GetRequest params = new GetRequest(url, currentActivity, null, null, 0);
        new RequestCall(params)
                .execute(new CityZipcodeCallback(this, index, dialog));
    }
}
