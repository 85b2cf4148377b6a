// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: a payment option's page, which shows
// nothing.
package com.garrovo.my2c2psdk.fragments;

import androidx.fragment.app.Fragment;

public class GCashPaymentFragment extends Fragment {
}
