// Plain stand-in for the Freshchat SDK (chat and FAQs; not served, not rebuilt): how FAQs are shown.
package com.freshchat.consumer.sdk;

public class FaqOptions {
    private boolean showFaqCategoriesAsGrid = true;

    public FaqOptions showFaqCategoriesAsGrid(boolean showFaqCategoriesAsGrid) {
        this.showFaqCategoriesAsGrid = showFaqCategoriesAsGrid;
        return this;
    }

    public boolean isShowFaqCategoriesAsGrid() {
        return showFaqCategoriesAsGrid;
    }
}
