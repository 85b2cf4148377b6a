/*
 * Extends IdName with filter data: a fold flag, min and max bounds kept as text, a list type,
 * not_change and type ints, selected_num, and a nested list of child FilterIdName entries. Through
 * list, the entries form a tree in which each child can hold its own children.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;

import java.util.List;

public class FilterIdName extends IdName {

    private int fold;
    /**
     * min and max are Strings, so a reader that needs numbers has to parse them and handle text
     * that is not numeric.
     */
    private String max;
    private String min;
    private String list_type;
    private int not_change;
    private int type;
    /**
     * null for an entry that never received children; setList replaces the reference rather than
     * copying elements.
     */
    private List<FilterIdName> list;
    private String selected_num;

    public FilterIdName(Parcel source) {
        super(source);
    }

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getList_type() {
        return list_type;
    }

    public int getNot_change() {
        return not_change;
    }

    public List<FilterIdName> getList() {
        return list;
    }

    public void setList(List<FilterIdName> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public String getSelected_num() {
        return selected_num;
    }
}
