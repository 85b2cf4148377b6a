/*
 * Represents one cart line: item id, image, product name, two float prices, quantity, score, send
 * count and a type string. The object is passed between Android components as a Parcel. Quantity
 * is the only field with a setter, so it alone can change after the object is built.
 */
package com.lannenix.lannenix.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCartEntity implements Parcelable {

    private int team_id;
    private String image1;
    private String product;
    private float team_price;
    private float price;
    private int quantity;
    private int score;
    private int send_num;
    private String type;

    public String getImage1() {
        return image1;
    }

    public float getPrice() {
        return price;
    }

    public String getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getScore() {
        return score;
    }

    public int getSend_num() {
        return send_num;
    }

    public int getTeam_id() {
        return team_id;
    }

    public float getTeam_price() {
        return team_price;
    }

    public String getType() {
        return type;
    }

    /**
     * There is no range check, so zero or negative quantities are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is int, String, String, float, float, three ints, then a String. The Parcel
     * constructor reads the same sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(team_id);
        dest.writeString(image1);
        dest.writeString(product);
        dest.writeFloat(team_price);
        dest.writeFloat(price);
        dest.writeInt(quantity);
        dest.writeInt(score);
        dest.writeInt(send_num);
        dest.writeString(type);
    }

    /**
     * A Parcel holds no field names, so reading price before team_price would silently swap the
     * two prices.
     */
    public OrderCartEntity(Parcel in) {
        team_id = in.readInt();
        image1 = in.readString();
        product = in.readString();
        team_price = in.readFloat();
        price = in.readFloat();
        quantity = in.readInt();
        score = in.readInt();
        send_num = in.readInt();
        type = in.readString();
    }

    public static final Creator<OrderCartEntity> CREATOR = new Creator<OrderCartEntity>() {
        @Override
        public OrderCartEntity createFromParcel(Parcel in) {
            return new OrderCartEntity(in);
        }

        @Override
        public OrderCartEntity[] newArray(int size) {
            return new OrderCartEntity[size];
        }
    };
}
