/*
 * Toggles the edit activity's isDefault flag between 0 and 1 and swaps the checkbox image to
 * match. SaveAddressClickListener later sends this flag as is_default.
 */
package a.i.a.callbacks;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressEditCallback;

public class DefaultCheckListener implements View.OnClickListener {
    public final AddressEditCallback outer;
    public DefaultCheckListener(AddressEditCallback outer) {
        super();
        this.outer = outer;
    }
    @Override
    public void onClick(View view) {
        // 设置默认地址
        if (outer.outer.isDefault == 0) {
            outer.outer.isDefault = 1;
            outer.outer.isDefaultIv.setImageResource(R.mipmap.checked);
        } else {
            // Any non-zero value counts as checked and is reset to 0.
            outer.outer.isDefault = 0;
            outer.outer.isDefaultIv.setImageResource(R.mipmap.unchecked);
        }
    }
}
