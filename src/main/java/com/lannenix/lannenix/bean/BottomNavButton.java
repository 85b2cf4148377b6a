/*
 * Holds one button entry of the BottomNavBean list: titles in several languages, normal and
 * selected images and font colors, width and ratio values, begin, end and last-update times, a url
 * and an optional Dot. All of these are read-only through getters, and equality rests on id and
 * last_update_time alone.
 */
package com.lannenix.lannenix.bean;

import java.io.Serializable;

public class BottomNavButton implements Serializable {
    private long begin_time;
    private long end_time;
    private String font_color;
    private String id;
    private String img;
    private int img_width;
    private long last_update_time;
    private float ratio;
    /**
     * Nothing in this class assigns red_dot, so it stays null unless filled from outside, for
     * example by deserialization.
     */
    private Dot red_dot;
    private int selected;
    private String selected_font_color;
    private String selected_img;
    private String title;
    private String url;
    private String title_cn;
    private String title_en;
    private String top_img;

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

        BottomNavButton that = (BottomNavButton) o;

        // As in BottomNavBackground, a button whose title or selected_img changed but whose id and
        // timestamp did not still equals its old copy. With matching timestamps, a null id on the
        // receiver throws NullPointerException.
        if (last_update_time != that.last_update_time) {
            return false;
        }
        return id.equals(that.id);
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getImg_width() {
        return img_width;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public float getRatio() {
        return ratio;
    }

    public Dot getRed_dot() {
        return red_dot;
    }

    public int getSelected() {
        return selected;
    }

    public String getSelected_font_color() {
        return selected_font_color;
    }

    public String getSelected_img() {
        return selected_img;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_cn() {
        return title_cn;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTop_img() {
        return top_img;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Static nested, so it can be created without a BottomNavButton instance. It must be
     * Serializable because Java serialization of a button also writes its red_dot field.
     */
    public static class Dot implements Serializable {
        private String bg_color;
        private String font_color;
        private int x;
        private int y;

        public String getBg_color() {
            return bg_color;
        }

        public String getFont_color() {
            return font_color;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
