package a.i.a.callbacks;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressEditActivity.AddressEditCallback;

/**
 * Toggles isDefault and its checkbox image. SaveAddressClickListener sends the flag as is_default.
 */
public class DefaultCheckListener implements View.OnClickListener {
    public final AddressEditCallback outer;
    public DefaultCheckListener(AddressEditCallback outer) {
        super();
        this.outer = outer;
    }
    @Override
    public void onClick(View view) {
        // 设置默认地址
        if (outer.activity.isDefault == 0) {
            outer.activity.isDefault = 1;
            outer.activity.isDefaultIv.setImageResource(R.mipmap.checked);
        } else {
            // Any value other than 0 counts as checked and becomes 0 on this click.
            outer.activity.isDefault = 0;
            outer.activity.isDefaultIv.setImageResource(R.mipmap.unchecked);
        }
    }
}
