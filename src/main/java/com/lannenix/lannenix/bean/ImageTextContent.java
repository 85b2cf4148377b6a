/*
 * One piece of mixed content, text or image as named by TYPE_TEXT and TYPE_IMAGE, plus a float
 * ratio. As a Parcelable it writes type, content and ratio, then reads them back in that same
 * order, and CREATOR routes each Parcel to that constructor.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageTextContent implements Parcelable {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "img";

    /**
     * A free string; nothing here checks it against TYPE_TEXT or TYPE_IMAGE, so other values pass
     * through unchanged.
     */
    private String type;
    private String content;
    private float ratio;

    public String getContent() {
        return content;
    }

    public float getRatio() {
        return ratio;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads must mirror writeToParcel; swapping type and content would silently exchange the two
     * strings.
     */
    public ImageTextContent(Parcel source) {
        type = source.readString();
        content = source.readString();
        ratio = source.readFloat();
    }

    public static final Creator<ImageTextContent> CREATOR = new Creator<ImageTextContent>() {
        @Override
        public ImageTextContent createFromParcel(Parcel source) {
            return new ImageTextContent(source);
        }

        @Override
        public ImageTextContent[] newArray(int size) {
            return new ImageTextContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
        dest.writeFloat(ratio);
    }
}
