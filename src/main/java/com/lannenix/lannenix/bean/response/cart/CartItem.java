/*
 * Represents a titled group of cart rows and makes both the group and each CartTeamEntity row
 * Parcelable, so they can pass through an Android Parcel. At each level, writeToParcel and the
 * Parcel constructor form a pair. CartItem writes its title and then the typed row list. Each row
 * writes its seventeen fields in a fixed order, ending with its Spec list, and the constructor
 * reads them back in the same order. Rows can change only in quantity and selection.
 */
package com.lannenix.lannenix.bean.response.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannenix.lannenix.bean.Team;

import java.util.List;

public class CartItem implements Parcelable {
    private String title;
    private List<CartTeamEntity> carts;

    /**
     * Reads the title first and then the rows, matching writeToParcel. Reversing either side would
     * read string data as a list length. Because this is the only declared constructor, Java
     * supplies no no-arg constructor.
     */
    public CartItem(Parcel in) {
        title = in.readString();
        carts = in.createTypedArrayList(CartTeamEntity.CREATOR);
    }

    /**
     * Android rebuilds instances through this public static final field named CREATOR. newArray
     * returns an array of nulls for the Parcel code to fill.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    public List<CartTeamEntity> getCarts() {
        return carts;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 0 declares that the parcelled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(carts);
    }

    /**
     * Static nested rather than inner, so it can hold the static CREATOR field and rows can exist
     * without a CartItem.
     */
    public static class CartTeamEntity implements Parcelable {
        private int id;
        private int team_id;
        private String image1;
        private String product;
        private String brand;
        private int quantity;
        private float price;
        private int score;
        private String type;
        private int soldOut;
        private String status;
        private int limitNum;
        private int send_num;
        private boolean isSelected;
        private int publish;
        private String specTitle2;
        private List<Team.DataEntity.Spec> spec;

        /**
         * Reads fields in exactly the order writeToParcel writes them. For example, adding an int
         * between quantity and price on only one side would make price decode that int's bits as a
         * float, and every later field would shift.
         */
        public CartTeamEntity(Parcel in) {
            id = in.readInt();
            team_id = in.readInt();
            image1 = in.readString();
            product = in.readString();
            brand = in.readString();
            quantity = in.readInt();
            price = in.readFloat();
            score = in.readInt();
            type = in.readString();
            soldOut = in.readInt();
            status = in.readString();
            limitNum = in.readInt();
            send_num = in.readInt();
            // A boolean travels as one byte. Any nonzero byte reads as true, matching the 1 or 0
            // written in writeToParcel.
            isSelected = in.readByte() != 0;
            publish = in.readInt();
            specTitle2 = in.readString();
            // Spec entries are rebuilt by Team.DataEntity.Spec.CREATOR, so this list depends on
            // Spec's own read and write order staying paired.
            spec = in.createTypedArrayList(Team.DataEntity.Spec.CREATOR);
        }

        public static final Creator<CartTeamEntity> CREATOR = new Creator<CartTeamEntity>() {
            @Override
            public CartTeamEntity createFromParcel(Parcel in) {
                return new CartTeamEntity(in);
            }

            @Override
            public CartTeamEntity[] newArray(int size) {
                return new CartTeamEntity[size];
            }
        };

        public String getBrand() {
            return brand;
        }

        public int getId() {
            return id;
        }

        public String getImage1() {
            return image1;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public float getPrice() {
            return price;
        }

        public String getProduct() {
            return product;
        }

        public int getPublish() {
            return publish;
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

        public int getSoldOut() {
            return soldOut;
        }

        public List<Team.DataEntity.Spec> getSpec() {
            return spec;
        }

        public String getSpecTitle2() {
            return specTitle2;
        }

        public String getStatus() {
            return status;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getType() {
            return type;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * quantity and isSelected are the only row fields with setters. The others keep what the
         * Parcel or object creation gave them.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(team_id);
            dest.writeString(image1);
            dest.writeString(product);
            dest.writeString(brand);
            dest.writeInt(quantity);
            dest.writeFloat(price);
            dest.writeInt(score);
            dest.writeString(type);
            dest.writeInt(soldOut);
            dest.writeString(status);
            dest.writeInt(limitNum);
            dest.writeInt(send_num);
            // Written as 1 or 0 to pair with the readByte() != 0 check in the constructor.
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeInt(publish);
            dest.writeString(specTitle2);
            // Written last, so the list's count and items end the row. The constructor's final
            // createTypedArrayList call reads them there.
            dest.writeTypedList(spec);
        }
    }
}
