// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: the card payment (3-D Secure)
// screen. With no 2C2P service to pay through, it returns at once unpaid (RESULT_CANCELED).
package com.garrovo.my2c2psdk.cores;

import android.app.Activity;
import android.os.Bundle;

public class My3DSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
