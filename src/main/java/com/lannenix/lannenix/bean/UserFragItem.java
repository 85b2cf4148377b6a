/*
 * Describes one row of a multi-type list built on the adapter library's MultiItemEntity.
 * getItemType returns the type passed to the constructor, and the adapter uses it to pick a row
 * layout. TOP_BAC, TOP_MENU and COMMON_MENU name three such types, and each row also carries user
 * info, optional UserData and a menu type.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserFragItem implements MultiItemEntity {
    public static final int TOP_BAC=0;
    public static final int TOP_MENU=1;
    public static final int COMMON_MENU =2;
    private UserData userData;
    private int itemType;
    private int menuType;
    private UserInfoEntity userInfo;
    /**
     * Each constructor sets only its own arguments. Here menuType stays 0 and userData stays null;
     * the second constructor leaves menuType at 0, and the third leaves userData null.
     */
    public UserFragItem(int itemType,UserInfoEntity userInfo){
        this.itemType=itemType;
       this.userInfo=userInfo;
    }
    public UserFragItem(int itemType,UserInfoEntity userInfo,UserData userData){
        this.itemType=itemType;
        this.userInfo=userInfo;
        this.userData=userData;
    }
    public UserFragItem(int itemType,int menuType,UserInfoEntity userInfo){
        this.itemType=itemType;
        this.menuType=menuType;
        this.userInfo=userInfo;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMenuType() {
        return menuType;
    }

    public UserData getUserData() {
        return userData;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * The only setter, so a row's user info can be swapped while its item type, menu type and
     * UserData stay fixed.
     */
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }
}
