// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the outcome of a sign-in, passed back as a Parcelable.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

/**
 * Parcels only the response code, the token string and the error message; the LINE SDK's result
 * also carries the LINE profile, ID token and friendship status, none of which exist in this stub.
 */
public class LineLoginResult implements Parcelable {
    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineApiError errorData;

    private LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
    }

    public static LineLoginResult internalError(String errorMessage) {
        return error(LineApiResponseCode.INTERNAL_ERROR, new LineApiError(errorMessage));
    }

    public static LineLoginResult error(LineApiResponseCode responseCode, LineApiError errorData) {
        return new LineLoginResult(responseCode, null, errorData);
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineApiError getErrorData() {
        return errorData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode.name());
        dest.writeString(lineCredential == null ? null : lineCredential.getAccessToken().getTokenString());
        dest.writeString(errorData == null ? null : errorData.getMessage());
    }

    public static final Creator<LineLoginResult> CREATOR = new Creator<LineLoginResult>() {
        @Override
        public LineLoginResult createFromParcel(Parcel in) {
            LineApiResponseCode code = LineApiResponseCode.valueOf(in.readString());
            String token = in.readString();
            String error = in.readString();
            return new LineLoginResult(code, token == null ? null : new LineCredential(new LineAccessToken(token)),
                    error == null ? null : new LineApiError(error));
        }

        @Override
        public LineLoginResult[] newArray(int size) {
            return new LineLoginResult[size];
        }
    };
}
