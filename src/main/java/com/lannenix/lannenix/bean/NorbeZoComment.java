/*
 * Models one user review with score, text, image links, time and an optional admin reply, and
 * carries it between Android components as a Parcelable. The parcel constructor and writeToParcel
 * move the same seven values in the same order, and Reply repeats that pattern for its three
 * values, so a new field must go in at the same position on both sides. expand is the only field a
 * caller can change, using the EXPAND_* values; it is parcelled with the rest, so the folded or
 * opened state survives a round trip.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NorbeZoComment implements Parcelable {

    public static final int EXPAND_NORMAL = -1;//不用展开和折叠
    public static final int EXPAND_NO = 0;//不展开
    public static final int EXPAND_COLLAPSE = 1;//折叠
    public static final int EXPAND_EXPAND = 2;//展开

    private UserInfoEntity user;
    private float score;
    private String content;
    private List<String> images;
    private String create_time;
    private Reply admin_reply;

    private int expand;

    /**
     * Reads in write order: user, score, content, images, create_time, admin_reply, expand; a null
     * user or reply written with writeParcelable comes back as null, and a null image list comes
     * back as null rather than empty.
     */
    public NorbeZoComment(Parcel in) {
        user = in.readParcelable(UserInfoEntity.class.getClassLoader());
        score = in.readFloat();
        content = in.readString();
        images = in.createStringArrayList();
        create_time = in.readString();
        admin_reply = in.readParcelable(Reply.class.getClassLoader());

        expand = in.readInt();
    }

    /**
     * Parcelable requires this public static field named CREATOR; the platform calls it to rebuild
     * single comments and arrays of them.
     */
    public static final Creator<NorbeZoComment> CREATOR = new Creator<NorbeZoComment>() {
        @Override
        public NorbeZoComment createFromParcel(Parcel in) {
            return new NorbeZoComment(in);
        }

        @Override
        public NorbeZoComment[] newArray(int size) {
            return new NorbeZoComment[size];
        }
    };

    public Reply getAdmin_reply() {
        return admin_reply;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getExpand() {
        return expand;
    }

    public List<String> getImages() {
        return images;
    }

    public float getScore() {
        return score;
    }

    public UserInfoEntity getUser() {
        return user;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeFloat(score);
        dest.writeString(content);
        dest.writeStringList(images);
        dest.writeString(create_time);
        // admin_reply is written through its own writeToParcel with the same flags, so its three
        // values land inline between create_time and expand.
        dest.writeParcelable(admin_reply, flags);
        dest.writeInt(expand);
    }

    public static class Reply implements Parcelable {
        private UserInfoEntity user;
        private String content;
        private String create_time;

        public Reply(Parcel in) {
            user = in.readParcelable(UserInfoEntity.class.getClassLoader());
            content = in.readString();
            create_time = in.readString();
        }

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
            @Override
            public Reply createFromParcel(Parcel in) {
                return new Reply(in);
            }

            @Override
            public Reply[] newArray(int size) {
                return new Reply[size];
            }
        };

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public UserInfoEntity getUser() {
            return user;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(user, flags);
            dest.writeString(content);
            dest.writeString(create_time);
        }
    }
}
