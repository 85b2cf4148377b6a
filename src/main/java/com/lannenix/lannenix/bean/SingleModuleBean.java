/*
 * Extends Basic with a single HomeModuleData module, read through its getter.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.HomeModuleData;

public class SingleModuleBean extends Basic {
    private HomeModuleData module;

    public HomeModuleData getModule() {
        return module;
    }
}
