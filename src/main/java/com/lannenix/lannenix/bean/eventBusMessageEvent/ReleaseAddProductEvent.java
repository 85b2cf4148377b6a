/*
 * Carries one Team.DataEntity product entry for the receiver to add. The entry is stored by
 * reference, exactly as passed.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

import com.lannenix.lannenix.bean.Team;

public class ReleaseAddProductEvent {
    private Team.DataEntity product;

    public ReleaseAddProductEvent(Team.DataEntity product) {
        this.product = product;
    }

    public Team.DataEntity getProduct() {
        return product;
    }
}
