// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the access token a sign-in gives.
package com.linecorp.linesdk;

public class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
