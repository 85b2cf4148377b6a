// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the SDK prepares its token encryption
// here; the stand-in keeps no tokens, so there is nothing to prepare.
package com.linecorp.linesdk.internal;

import android.content.Context;

public final class EncryptorHolder {
    private EncryptorHolder() {
    }

    public static void initializeOnWorkerThread(Context context) {
    }
}
