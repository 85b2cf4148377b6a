package com.lannenix.lannenix.bean.identify;

/**
 * Row kinds numbered 0 to 7 without gaps; keep each unique.
 */
public class MyProfileItemType {
    public static final int AVATAR = 0;//头像
    public static final int NAME = 1;//用户名
    public static final int EMAIL = 2;//邮箱
    public static final int PHONE = 3;//手机号
    public static final int ADDRESS = 4;//收货地址
    public static final int BIRTHDAY = 5;//生日
    public static final int CREDIT = 6;//我的积分
    public static final int PASSWORD = 7;//更新密码
}
