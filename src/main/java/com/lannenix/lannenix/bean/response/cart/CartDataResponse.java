/*
 * Holds one cart snapshot: a submit flag, special remark flag, tips and text, quantity, price,
 * money, score and discount totals, and free_shipping_money. It also holds six CartItem groups
 * (normal, invalid, special, invalid special, free and add-buy), block and add-buy lists, a
 * cashback entry and two PopuListEntity lists. Each CartItem group pairs a title with its
 * CartTeamEntity rows, so the cart is read group by group. Only the remark text has a setter.
 */
package com.lannenix.lannenix.bean.response.cart;

import com.lannenix.lannenix.bean.AllAddbuysEntity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.PopuListEntity;

import java.util.List;

public class CartDataResponse extends Basic {
    private int canSubmitFlag;
    private List<BlocksEntity> blocks;
    private List<BlocksEntity> addbuyBlocks;
    private int special_remark_flag;
    private String special_remark_tips;
    private String special_remark;
    private List<AllAddbuysEntity> allAddbuys;
    private int totalQuantity;
    /**
     * The money totals are floats, which hold values like 19.9 only approximately, so exact
     * equality checks on them can fail. Quantity and score are ints.
     */
    private float totalPrice;
    private float totalMoney;

    /**
     * Replaces only special_remark; special_remark_flag and special_remark_tips keep their values.
     */
    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    private int totalScore;
    private float totalDiscount;
    /**
     * free_shipping_money is an int, unlike the float totals. Comparing it with totalMoney widens
     * it to float.
     */
    private int free_shipping_money;
    /**
     * Each CartItem group field stays null when not assigned, so every getter below can return
     * null independently of the others.
     */
    private CartItem normalCarts;
    private CartItem invalidCarts;
    private CartItem special_carts;
    private CartItem invalid_special_carts;
    private CartItem freeCarts;
    private CartItem addbuyCarts;
    private CashBack cashback;
    private PopuListEntity popuList;
    private PopuListEntity youMightLike;

    public List<BlocksEntity> getAddbuyBlocks() {
        return addbuyBlocks;
    }

    public CartItem getAddbuyCarts() {
        return addbuyCarts;
    }

    public List<AllAddbuysEntity> getAllAddbuys() {
        return allAddbuys;
    }

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public int getCanSubmitFlag() {
        return canSubmitFlag;
    }

    public CashBack getCashback() {
        return cashback;
    }

    public CartItem getFreeCarts() {
        return freeCarts;
    }

    public int getFree_shipping_money() {
        return free_shipping_money;
    }

    public CartItem getInvalidCarts() {
        return invalidCarts;
    }

    public CartItem getInvalid_special_carts() {
        return invalid_special_carts;
    }

    public CartItem getNormalCarts() {
        return normalCarts;
    }

    public PopuListEntity getPopuList() {
        return popuList;
    }

    public CartItem getSpecial_carts() {
        return special_carts;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public int getSpecial_remark_flag() {
        return special_remark_flag;
    }

    public String getSpecial_remark_tips() {
        return special_remark_tips;
    }

    public float getTotalDiscount() {
        return totalDiscount;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public PopuListEntity getYouMightLike() {
        return youMightLike;
    }
}
