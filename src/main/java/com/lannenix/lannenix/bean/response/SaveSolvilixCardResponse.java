package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;

/**
 * No setter or constructor here assigns solvilix_card_id, so it reads null until filled from outside.
 */
public class SaveSolvilixCardResponse extends Basic {

    private String solvilix_card_id;

    public String getSolvilix_card_id() {
        return solvilix_card_id;
    }

}
