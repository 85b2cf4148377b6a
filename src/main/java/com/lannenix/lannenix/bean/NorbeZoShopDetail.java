/*
 * Bundles a shop's detail with a list of teams under may_like and a live popup entry, exposed only
 * through getters.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class NorbeZoShopDetail {
    private NorbeZoShop shopDetail;
    private List<NorbeZoTeam> may_like;
    private HomeModuleData.DataBean live_popup;

    public HomeModuleData.DataBean getLive_popup() {
        return live_popup;
    }

    public List<NorbeZoTeam> getMay_like() {
        return may_like;
    }

    public NorbeZoShop getShopDetail() {
        return shopDetail;
    }
}
