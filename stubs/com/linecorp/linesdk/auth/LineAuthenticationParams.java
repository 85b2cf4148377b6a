// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the scopes and language of a sign-in.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.Scope;

import java.util.List;
import java.util.Locale;

/**
 * Unlike the LINE SDK's params, which also hold a nonce and a bot prompt and parcel the scopes, a
 * copy read back from a parcel here has null scopes.
 */
public class LineAuthenticationParams implements Parcelable {
    private final List<Scope> scopes;
    private final Locale uiLocale;

    private LineAuthenticationParams(List<Scope> scopes, Locale uiLocale) {
        this.scopes = scopes;
        this.uiLocale = uiLocale;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public Locale getUILocale() {
        return uiLocale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the language goes into the parcel; the stand-in sign-in screen reads nothing from it. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(uiLocale);
    }

    public static final Creator<LineAuthenticationParams> CREATOR = new Creator<LineAuthenticationParams>() {
        @Override
        public LineAuthenticationParams createFromParcel(Parcel in) {
            return new LineAuthenticationParams(null, (Locale) in.readSerializable());
        }

        @Override
        public LineAuthenticationParams[] newArray(int size) {
            return new LineAuthenticationParams[size];
        }
    };

    public static class Builder {
        private List<Scope> scopes;
        private Locale uiLocale;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder uiLocale(Locale uiLocale) {
            this.uiLocale = uiLocale;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes, uiLocale);
        }
    }
}
