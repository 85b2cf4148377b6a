/*
 * One page of search results for choosing a product. It holds brand and category-menu options, the
 * matching Team.DataEntity list, the selected brand and category names, a title, and totals for
 * items and pages. The filter options reuse CategoryNav's nested types, so they share that class's
 * shape.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ReleaseSearchProductBean extends Basic {
    private List<CategoryNav.BrandEntity> brand;
    private List<CategoryNav.CategoryEntity.MenusEntity> category_menus;
    private List<Team.DataEntity>                   list;
    private String                     select_brand_name;
    private String                     select_category_name;
    private String                     show_title;
    /**
     * A primitive int, so it reads 0 when never set. Separate from totalPage, it counts items
     * rather than pages.
     */
    private int                        totalCount;
    private int                        totalPage;

    public List<CategoryNav.BrandEntity> getBrand() {
        return brand;
    }

    public List<CategoryNav.CategoryEntity.MenusEntity> getCategory_menus() {
        return category_menus;
    }

    public List<Team.DataEntity> getList() {
        return list;
    }

    public String getSelect_brand_name() {
        return select_brand_name;
    }

    public String getSelect_category_name() {
        return select_category_name;
    }

    public String getShow_title() {
        return show_title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
