/*
 * Opens the address edit screen for one address. It passes the address id as the "id" extra and
 * starts the screen with request code 1, so the list activity receives the edit result.
 * SaveAddressClickListener finishes that screen with result code 1 and an editAddressId extra.
 */
package a.i.a.callbacks;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.activity.AddressListCallback;
import com.lannenix.lannenix.bean.AddressList;

public class EditAddressClickListener implements View.OnClickListener {
    public final AddressList.AddressEntity entity;
    public final AddressListCallback outer;
    public EditAddressClickListener(AddressListCallback outer, AddressList.AddressEntity entity) {
        super();
        this.outer = outer;
        this.entity = entity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.outer, AddressEditActivity.class);
        intent.putExtra("id", entity.getId());
        outer.outer.startActivityForResult(intent, 1);
    }
}
