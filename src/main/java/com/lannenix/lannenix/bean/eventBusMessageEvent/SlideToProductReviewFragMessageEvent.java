/*
 * Carries an optional sort order for the review page. The no-argument constructor leaves orderBy
 * null, so receivers must handle a missing order.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**滑动到商品评论页的消息*/
public class SlideToProductReviewFragMessageEvent {
    private String orderBy;//排列顺序
    public SlideToProductReviewFragMessageEvent(){

    }

    public String getOrderBy() {
        return orderBy;
    }

    public SlideToProductReviewFragMessageEvent(String orderBy){
        this.orderBy = orderBy;
    }
}
