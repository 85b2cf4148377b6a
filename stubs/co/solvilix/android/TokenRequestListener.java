// Plain stand-in for the card-token SDK under co.solvilix (card payments; not served, not rebuilt): the answer to a token request.
package co.solvilix.android;

import co.solvilix.android.models.Token;

public interface TokenRequestListener {
    void onTokenRequestSucceed(TokenRequest request, Token token);

    void onTokenRequestFailed(TokenRequest request, Throwable throwable);
}
