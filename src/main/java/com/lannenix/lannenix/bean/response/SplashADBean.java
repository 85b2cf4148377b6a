/*
 * Serializable wrapper around a SplashBlock list. Changing serialVersionUID 4L stops older
 * serialized copies from reading back.
 */
package com.lannenix.lannenix.bean.response;

import java.io.Serializable;
import java.util.List;

public class SplashADBean implements Serializable{
    private static final long serialVersionUID = 4L;
    private List<SplashBlock> blocks;

    public List<SplashBlock> getBlocks() {
        return blocks;
    }
}
