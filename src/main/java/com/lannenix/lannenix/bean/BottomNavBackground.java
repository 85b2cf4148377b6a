/*
 * Holds one background entry of the BottomNavBean list: an id, a color string, an image, and
 * begin, end and last-update times as longs, all read-only through getters.
 */
package com.lannenix.lannenix.bean;

import java.io.Serializable;

public class BottomNavBackground implements Serializable {
    private long begin_time;
    private String bg_color;
    private long end_time;
    private String id;
    private String img;
    private long last_update_time;

    /**
     * 相等判定:
     * last_update_time 和 id 相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BottomNavBackground that = (BottomNavBackground) o;

        // Only last_update_time and id decide equality. Entries with the same id and timestamp but
        // a different color or image compare equal.
        if (last_update_time != that.last_update_time) {
            return false;
        }
        // With matching timestamps, a receiver whose id is null throws NullPointerException, while
        // a null id on the other side just yields false.
        return id.equals(that.id);
    }

    public long getBegin_time() {
        return begin_time;
    }

    public String getBg_color() {
        return bg_color;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public long getLast_update_time() {
        return last_update_time;
    }
}
