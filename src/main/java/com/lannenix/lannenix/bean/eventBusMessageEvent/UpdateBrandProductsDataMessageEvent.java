/*
 * Carries category ids packed into one string, in a format the sender and receiver agree on.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class UpdateBrandProductsDataMessageEvent {//通知BrandProducts界面重新拉取数据
    private String cateIds;
    public UpdateBrandProductsDataMessageEvent(String cateIds) {
        this.cateIds = cateIds;
    }

    public String getCateIds() {
        return cateIds;
    }
}
