/*
 * Describes a category tab with a name, id, page count and see-more link. Only selected and
 * totalPage can be changed through setters.
 */
package com.lannenix.lannenix.bean;

public class ModuleCategory {

    private String name;
    private String id;
    private int totalPage;
    private String see_more_link;

    /**
     * selected starts at 0 and is an int rather than a boolean, so setSelected stores any value
     * without a check.
     */
    private int selected=0;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSee_more_link() {
        return see_more_link;
    }

    public int getSelected() {
        return selected;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
