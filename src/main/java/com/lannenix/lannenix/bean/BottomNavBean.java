/*
 * Groups the background and button entries; both getters hand back the stored lists, which are
 * null unless something fills the fields.
 */
package com.lannenix.lannenix.bean;

import java.io.Serializable;
import java.util.List;

public class BottomNavBean implements Serializable {
    private List<BottomNavBackground> background;
    private List<BottomNavButton> button;

    public List<BottomNavBackground> getBackground() {
        return background;
    }

    public List<BottomNavButton> getButton() {
        return button;
    }

}
