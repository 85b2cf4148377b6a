/*
 * Describes a tip dialog for either pocket coins or cash-back, chosen by the type string, with its
 * text in Tips and up to two action buttons. The outer class and its two nested types are
 * Parcelable and have only Parcel constructors. The outer class writes id and type as strings and
 * then its three nested objects with writeParcelable. It reads them back in that same order, using
 * each nested class's class loader to find its CREATOR.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 口袋币
 * 现金宝
 *
 */

public class CommonTipsBean implements Parcelable {
    private String id;
    private String type;// 0:口袋币, 1:现金宝
    private Tips tips;// 对话框的文案
    private Button left_btn;// 左边的按钮
    private Button right_btn;// 右边的按钮

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Tips getTips() {
        return tips;
    }

    public Button getLeft_btn() {
        return left_btn;
    }

    public Button getRight_btn() {
        return right_btn;
    }

    public CommonTipsBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        // Read order must mirror writeToParcel: id, type, tips, left_btn, right_btn. A nested
        // object that was null when written comes back null.
        tips = in.readParcelable(Tips.class.getClassLoader());
        left_btn = in.readParcelable(Button.class.getClassLoader());
        right_btn = in.readParcelable(Button.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(id);
        dest.writeString(type);
        // The flags argument is passed unchanged to each nested write.
        dest.writeParcelable(tips, i);
        dest.writeParcelable(left_btn, i);
        dest.writeParcelable(right_btn, i);
    }

    public static final Creator<CommonTipsBean> CREATOR = new Creator<CommonTipsBean>() {
        @Override
        public CommonTipsBean createFromParcel(Parcel in) {
            return new CommonTipsBean(in);
        }

        @Override
        public CommonTipsBean[] newArray(int size) {
            return new CommonTipsBean[size];
        }
    };

    /**
     * Title and body text of the dialog, parceled as two strings in a fixed order.
     */
    public static class Tips implements Parcelable {
        private String title;// 标题
        private String content;// 内容

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public Tips(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(title);
            dest.writeString(content);
        }

        public static final Creator<Tips> CREATOR = new Creator<Tips>() {
            @Override
            public Tips createFromParcel(Parcel in) {
                return new Tips(in);
            }

            @Override
            public Tips[] newArray(int size) {
                return new Tips[size];
            }
        };
    }

    /**
     * A dialog button whose three strings are written in the order title, url, api_url; the Parcel
     * constructor reads them back in that order.
     */
    public static class Button implements Parcelable {
        private String title;// 按钮文案
        private String url;// 前端使用
        private String api_url;// 请求数据使用

        public String getApi_url() {
            return api_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public Button(Parcel in) {
            title = in.readString();
            url = in.readString();
            api_url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(api_url);
        }

        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel in) {
                return new Button(in);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };
    }
}
