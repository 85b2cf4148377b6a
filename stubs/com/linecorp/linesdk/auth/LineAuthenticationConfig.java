// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the channel a sign-in is for.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the channel id and an encryptor flag that build always leaves false; the LINE SDK's
 * builder can set it through disableEncryptorPreparation.
 */
public class LineAuthenticationConfig implements Parcelable {
    private final String channelId;
    private final boolean isEncryptorPreparationDisabled;

    private LineAuthenticationConfig(String channelId, boolean isEncryptorPreparationDisabled) {
        this.channelId = channelId;
        this.isEncryptorPreparationDisabled = isEncryptorPreparationDisabled;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isEncryptorPreparationDisabled() {
        return isEncryptorPreparationDisabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeInt(isEncryptorPreparationDisabled ? 1 : 0);
    }

    public static final Creator<LineAuthenticationConfig> CREATOR = new Creator<LineAuthenticationConfig>() {
        @Override
        public LineAuthenticationConfig createFromParcel(Parcel in) {
            return new LineAuthenticationConfig(in.readString(), in.readInt() == 1);
        }

        @Override
        public LineAuthenticationConfig[] newArray(int size) {
            return new LineAuthenticationConfig[size];
        }
    };

    public static class Builder {
        private final String channelId;

        public Builder(String channelId) {
            this.channelId = channelId;
        }

        public LineAuthenticationConfig build() {
            return new LineAuthenticationConfig(channelId, false);
        }
    }
}
