/*
 * Holds a shop's detail data and carries it between Android components as a Parcelable. The data
 * covers images, location, rating, teams, opening hours, contacts, comments and extra services.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, which
 * differs from the declaration order: in both, tag_image follows image and comes before address.
 * Nested lists go out through writeTypedList and come back through the matching CREATOR. The
 * nested classes BusinessTime and ExtraServer follow the same pattern for their own fields.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商铺详情
 */

public class NorbeZoShop implements Parcelable {
    private String id;
    private String name;
    /**
     * List fields may be null. Android's writeTypedList records null as a length of -1, and
     * createTypedArrayList then returns null, so a null list survives the round trip.
     */
    private List<Image> imgList;
    private Image image;
    private String address;
    /**
     * The coordinates are doubles written with writeDouble and read with readDouble, so they
     * round-trip without loss.
     */
    private double latitude;
    private double longitude;
    private String map_image;
    private float score;
    private String tag_image;
    private int relatedShopCount;
    private List<NorbeZoTeam> teamList;
    private int teamViewAllBtn;
    private String detail;
    private List<BusinessTime> businessTime;
    private String phone;
    private String landline_phone;
    private String line_id;
    private List<IdName> commentCondition;
    private List<NorbeZoComment> comments;
    private int commentViewAllBtn;
    private String businessCircle;
    private String distance;//商铺距离
    private Image icon_normal;
    private Image icon_selected;
    private List<ExtraServer> extra_server;


    /**
     * Each read must match the write at the same position in writeToParcel. A new field has to be
     * added to both at the same spot, or every later read will take bytes meant for another field.
     */
    public NorbeZoShop(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgList = in.createTypedArrayList(Image.CREATOR);
        // readParcelable uses the Image class loader to rebuild what writeParcelable stored, which
        // is the class name followed by the data. A null image is written as null and read back as
        // null.
        image =in.readParcelable(Image.class.getClassLoader());
        tag_image=in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        map_image = in.readString();
        score = in.readFloat();
        relatedShopCount = in.readInt();
        teamList = in.createTypedArrayList(NorbeZoTeam.CREATOR);
        teamViewAllBtn = in.readInt();
        detail = in.readString();
        businessTime = in.createTypedArrayList(BusinessTime.CREATOR);
        phone = in.readString();
        landline_phone = in.readString();
        line_id = in.readString();
        commentCondition = in.createTypedArrayList(IdName.CREATOR);
        comments = in.createTypedArrayList(NorbeZoComment.CREATOR);
        commentViewAllBtn = in.readInt();
        businessCircle = in.readString();
        distance = in.readString();
        icon_normal =in.readParcelable(Image.class.getClassLoader());
        icon_selected =in.readParcelable(Image.class.getClassLoader());
        extra_server=in.createTypedArrayList(ExtraServer.CREATOR);
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public List<BusinessTime> getBusinessTime() {
        return businessTime;
    }

    public List<IdName> getCommentCondition() {
        return commentCondition;
    }

    public int getCommentViewAllBtn() {
        return commentViewAllBtn;
    }

    public List<NorbeZoComment> getComments() {
        return comments;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistance() {
        return distance;
    }

    public List<ExtraServer> getExtra_server() {
        return extra_server;
    }

    public Image getIcon_normal() {
        return icon_normal;
    }

    public Image getIcon_selected() {
        return icon_selected;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public List<Image> getImgList() {
        return imgList;
    }

    public String getLandline_phone() {
        return landline_phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLine_id() {
        return line_id;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMap_image() {
        return map_image;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getRelatedShopCount() {
        return relatedShopCount;
    }

    public float getScore() {
        return score;
    }

    public String getTag_image() {
        return tag_image;
    }

    public List<NorbeZoTeam> getTeamList() {
        return teamList;
    }

    public int getTeamViewAllBtn() {
        return teamViewAllBtn;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(imgList);
        dest.writeParcelable(image, flags);
        dest.writeString(tag_image);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(map_image);
        dest.writeFloat(score);
        dest.writeInt(relatedShopCount);
        dest.writeTypedList(teamList);
        dest.writeInt(teamViewAllBtn);
        dest.writeString(detail);
        dest.writeTypedList(businessTime);
        dest.writeString(phone);
        dest.writeString(landline_phone);
        dest.writeString(line_id);
        dest.writeTypedList(commentCondition);
        dest.writeTypedList(comments);
        dest.writeInt(commentViewAllBtn);
        dest.writeString(businessCircle);
        dest.writeString(distance);
        dest.writeParcelable(icon_normal, flags);
        dest.writeParcelable(icon_selected, flags);
        dest.writeTypedList(extra_server);
    }

    /**
     * The Android framework looks up a field by this exact name to unparcel the class, and it
     * simply calls the Parcel constructor.
     */
    public static final Creator<NorbeZoShop> CREATOR = new Creator<NorbeZoShop>() {

        @Override
        public NorbeZoShop createFromParcel(Parcel source) {
            return new NorbeZoShop(source);
        }

        @Override
        public NorbeZoShop[] newArray(int size) {
            return new NorbeZoShop[size];
        }
    };

    /**
     * One line of opening hours, with a display width that is parcelled along with the name and
     * time.
     */
    public static class BusinessTime implements Parcelable {
        private String name;
        private String time;
        /**
         * 标签宽度,自定义字段，便于ui显示
         */
        private int width;

        public BusinessTime(Parcel in) {
            name = in.readString();
            time = in.readString();
            width = in.readInt();
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public int getWidth() {
            return width;
        }

        /**
         * This is the only setter in the class, so width can be adjusted after creation. Because
         * width is written to the Parcel, a set value survives passing the object on.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        public static final Creator<BusinessTime> CREATOR = new Creator<BusinessTime>() {

            @Override
            public BusinessTime createFromParcel(Parcel source) {
                return new BusinessTime(source);
            }

            @Override
            public BusinessTime[] newArray(int size) {
                return new BusinessTime[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(time);
            dest.writeInt(width);
        }
    }

    /**
     * An extra service badge whose image, text and text colour are all strings, parcelled in that
     * order.
     */
    public static class ExtraServer implements Parcelable {
        private String image;
        private String text;
        /**
         * The colour is stored as text, so a view must parse it and handle a null or malformed
         * value.
         */
        private String text_color;

        public ExtraServer(Parcel in) {
            image = in.readString();
            text = in.readString();
            text_color = in.readString();
        }

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public String getText_color() {
            return text_color;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(text);
            dest.writeString(text_color);
        }

        public static final Creator<ExtraServer> CREATOR = new Creator<ExtraServer>() {

            @Override
            public ExtraServer createFromParcel(Parcel source) {
                return new ExtraServer(source);
            }

            @Override
            public ExtraServer[] newArray(int size) {
                return new ExtraServer[size];
            }
        };
    }
}
