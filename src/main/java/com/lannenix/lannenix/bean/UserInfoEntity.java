/*
 * Holds a user's profile and counters (identity, avatar, money and score, level, contact and
 * birthday data, notice and social counts, follow state and two booleans). It moves between
 * Android components both as a Parcelable and through Java serialization. The Parcel constructor
 * and writeToParcel must list fields in the same order, which is not the declaration order, so a
 * new field has to be added at the same spot in both. Some fields have setters so a loaded user
 * can be updated in place: avatar, social counts, follow state, money, phone, secretKey, the
 * signed flag, username and the my flag.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserInfoEntity implements Serializable,Parcelable{
    /**
     * Pins the serialization version, so a compatible field change does not invalidate stored
     * streams; changing this number makes objects serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String secretKey;
    private int id;
    private String chat_id;
    private String username;
    private String avatar;
    private float money;
    private int score;
    private int ranking_score;
    /**
     * Stored and parcelled as one byte, so only levels from -128 to 127 can be represented.
     */
    private byte user_level;
    private String user_level_match;
    private String email;
    private String phone;
    private int newArrivalCount;//新产品提示数量
    private int shopcartnum;
    private int birthday_verified;
    private String birthday;

    private int new_notice_count;
    private int exp_notice_count;
    private int newTeamAnswer;
    private int experienceCount;
    private int followCount;
    private int fansCount;
    /**
     * Parcelled as a byte of 1 or 0 and restored as true for any non-zero byte; the my field uses
     * the same encoding.
     */
    private boolean isSigned;
    private int myNewCommentCount;//我的最新评论数量
    private int myNewFansCount;//我的新粉丝数量
    private int follow_status;//关注状态 0 ：没有关注，1：自己关注对方，2 相互关注
    public static final int FOLLOW_STATUS_NO_FOLLOW=0;
    public static final int FOLLOW_STATUS_FOLLOW=1;
    public static final int FOLLOW_STATUS_MUTUAL=2;
    private boolean my;
    public void setMyNewCommentCount(int myNewCommentCount) {
        this.myNewCommentCount = myNewCommentCount;
    }

    public void setMyNewFansCount(int myNewFansCount) {
        this.myNewFansCount = myNewFansCount;
    }

    public int getMyNewCommentCount() {
        return myNewCommentCount;
    }

    public int getMyNewFansCount() {
        return myNewFansCount;
    }

    /**
     * Used by Android to rebuild instances through the Parcel constructor and to allocate typed
     * arrays.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            return new UserInfoEntity(in);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };


    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBirthday_verified() {
        return birthday_verified;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getEmail() {
        return email;
    }

    public int getExp_notice_count() {
        return exp_notice_count;
    }

    public int getExperienceCount() {
        return experienceCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public int getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public int getNewArrivalCount() {
        return newArrivalCount;
    }

    public int getNew_notice_count() {
        return new_notice_count;
    }

    public String getPhone() {
        return phone;
    }

    public int getRanking_score() {
        return ranking_score;
    }

    public int getScore() {
        return score;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getShopcartnum() {
        return shopcartnum;
    }



    public byte getUser_level() {
        return user_level;
    }

    public String getUser_level_match() {
        return user_level_match;
    }

    public String getUsername() {
        return username;
    }

    public boolean isMy() {
        return my;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public int getNewTeamAnswer() {
        return newTeamAnswer;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExperienceCount(int experienceCount) {
        this.experienceCount = experienceCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setMy(boolean my) {
        this.my = my;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Reads in writeToParcel's order, which differs from declaration order: phone comes after
     * birthday, and newTeamAnswer comes before new_notice_count. One misplaced read shifts every
     * later value; swapping the birthday and phone reads, for example, would put the phone string
     * into birthday.
     */
    public UserInfoEntity(Parcel in) {
        secretKey = in.readString();
        id = in.readInt();
        chat_id = in.readString();
        username = in.readString();
        avatar = in.readString();
        money = in.readFloat();
        score = in.readInt();
        ranking_score = in.readInt();
        user_level = in.readByte();
        user_level_match = in.readString();
        email = in.readString();
        newArrivalCount = in.readInt();
        shopcartnum = in.readInt();
        birthday_verified = in.readInt();
        birthday = in.readString();
        phone = in.readString();
        newTeamAnswer=in.readInt();
        new_notice_count = in.readInt();
        exp_notice_count = in.readInt();
        experienceCount = in.readInt();
        followCount = in.readInt();
        fansCount = in.readInt();
        myNewCommentCount = in.readInt();
        myNewFansCount = in.readInt();
        follow_status = in.readInt();
        // Booleans arrive as bytes; any non-zero byte becomes true, matching the 1 or 0 written by
        // writeToParcel.
        isSigned = in.readByte()!=0;
        my = in.readByte()!=0;
    }

    /**
     * Writes every instance field in the constructor's read order; the two booleans go out as
     * bytes, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(secretKey);
        dest.writeInt(id);
        dest.writeString(chat_id);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeFloat(money);
        dest.writeInt(score);
        dest.writeInt(ranking_score);
        dest.writeByte(user_level);
        dest.writeString(user_level_match);
        dest.writeString(email);
        dest.writeInt(newArrivalCount);
        dest.writeInt(shopcartnum);
        dest.writeInt(birthday_verified);
        dest.writeString(birthday);
        dest.writeString(phone);
        dest.writeInt(newTeamAnswer);
        dest.writeInt(new_notice_count);
        dest.writeInt(exp_notice_count);
        dest.writeInt(experienceCount);
        dest.writeInt(followCount);
        dest.writeInt(fansCount);
        dest.writeInt(myNewCommentCount);
        dest.writeInt(myNewFansCount);
        dest.writeInt(follow_status);
        dest.writeByte((byte) (isSigned?1:0));
        dest.writeByte((byte) (my?1:0));
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that the parcel
     * would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
