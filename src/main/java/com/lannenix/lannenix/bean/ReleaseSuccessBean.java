/*
 * Result of a successful release, made Parcelable so it can move between Android components. It
 * holds earned-score entries as ReleaseScore, an id, share title, link and image, a list of
 * Article and a page count. The Parcel constructor and writeToParcel handle the seven fields in
 * one shared order.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReleaseSuccessBean extends Basic implements Parcelable {
    private List<ReleaseScore> getScore;
    private String             exp_id;
    private String             share_title;
    private String             share_link;
    private String             share_image;
    private List<Article>      list;
    private int                totalPage;

    /**
     * createTypedArrayList needs each element type's CREATOR, which is why ReleaseScore.CREATOR
     * and Article.CREATOR are passed. It follows that Article must implement Parcelable.
     */
    public ReleaseSuccessBean(Parcel in) {
        getScore = in.createTypedArrayList(ReleaseScore.CREATOR);
        exp_id = in.readString();
        share_title = in.readString();
        share_link = in.readString();
        share_image = in.readString();
        list = in.createTypedArrayList(Article.CREATOR);
        // totalPage is read last because it is written last, after the typed list.
        totalPage = in.readInt();
    }

    public String getExp_id() {
        return exp_id;
    }

    public List<ReleaseScore> getGetScore() {
        return getScore;
    }

    public List<Article> getList() {
        return list;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Only the fields declared here are written. The fields inherited from Basic are not in the
     * parcel, so after a round trip they hold whatever Basic's no-argument constructor leaves.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a marker, and createTypedArrayList turns that
        // marker back into null.
        dest.writeTypedList(getScore);
        dest.writeString(exp_id);
        dest.writeString(share_title);
        dest.writeString(share_link);
        dest.writeString(share_image);
        dest.writeTypedList(list);
        dest.writeInt(totalPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReleaseSuccessBean> CREATOR = new Creator<ReleaseSuccessBean>() {
        @Override
        public ReleaseSuccessBean createFromParcel(Parcel in) {
            return new ReleaseSuccessBean(in);
        }

        @Override
        public ReleaseSuccessBean[] newArray(int size) {
            return new ReleaseSuccessBean[size];
        }
    };
}
