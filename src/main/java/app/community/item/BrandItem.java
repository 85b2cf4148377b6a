/*
 * Holds one brand list row: a view type with the full brand list and either a title or one brand
 * from it.
 */
package app.community.item;

import com.lannenix.lannenix.bean.CategoryNav;

import java.util.List;

public class BrandItem {
    public int viewType;
    public CategoryNav.BrandEntity brand;
    public List<CategoryNav.BrandEntity> brands;
    public String title;

    /**
     * Leaves brand null; a title row still carries the whole list.
     */
    public BrandItem(int viewType, List<CategoryNav.BrandEntity> brands, String title) {
        this.viewType = viewType;
        this.brands = brands;
        this.title = title;
    }

    /**
     * Leaves title null; the single brand is stored alongside the full list it came from.
     */
    public BrandItem(int viewType, List<CategoryNav.BrandEntity> brands, CategoryNav.BrandEntity brand) {
        this.viewType = viewType;
        this.brands = brands;
        this.brand = brand;
    }
}
