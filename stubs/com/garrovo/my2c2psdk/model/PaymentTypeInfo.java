// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: one payment option: icon, title and page.
package com.garrovo.my2c2psdk.model;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class PaymentTypeInfo {
    private int paymentTypeIcon;
    private String paymentTypeTitle;
    private boolean containPaymentLayout;
    private Fragment fragment;

    /** The icon, or on systems before Lollipop its compat version. */
    public void setPaymentTypeIcon(Context context, int icon, int compatIcon) {
        this.paymentTypeIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? icon : compatIcon;
    }

    public void setPaymentTypeTitle(String paymentTypeTitle) {
        this.paymentTypeTitle = paymentTypeTitle;
    }

    public void setContainPaymentLayout(boolean containPaymentLayout) {
        this.containPaymentLayout = containPaymentLayout;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
