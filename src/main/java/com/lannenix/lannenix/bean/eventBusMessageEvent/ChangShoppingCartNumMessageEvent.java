/*
 * Carries a cart count for the cart icon, or no count at all.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**修改购物车图标中的数量*/
public class ChangShoppingCartNumMessageEvent {
    /**
     * Stays -1 when the no-argument constructor is used, so a receiver can tell "no count given"
     * from a real count of 0.
     */
    private int shoppingCartNum = -1;
    public ChangShoppingCartNumMessageEvent(){

    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public ChangShoppingCartNumMessageEvent(int shoppingCartNum){
        this.shoppingCartNum = shoppingCartNum;
    }
}
