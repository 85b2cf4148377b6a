/*
 * Opens the address edit screen from the address list, starting it for a result so the outer list
 * activity hears back when editing ends.
 */
package a.i.a.callbacks;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.activity.AddressListCallback;

public class AddAddressClickListener implements View.OnClickListener {

    public final AddressListCallback activityHolder;

    public AddAddressClickListener(AddressListCallback activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activityHolder.outer, AddressEditActivity.class);
        // Request code 1 is the value the outer activity's onActivityResult sees when the edit
        // screen returns.
        activityHolder.outer.startActivityForResult(intent, 1);
    }
}
