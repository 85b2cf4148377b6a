// Plain stand-in for the card-token SDK under co.solvilix (card payments; not served, not rebuilt): with no card service to ask, every
// token request fails, reported to the listener on the main thread.
package co.solvilix.android;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class Client {
    private final String publicKey;

    public Client(String publicKey) {
        this.publicKey = publicKey;
    }

    public void send(final TokenRequest request, final TokenRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenRequestFailed(request,
                new IOException("Card payments are not available in this build.")));
    }
}
