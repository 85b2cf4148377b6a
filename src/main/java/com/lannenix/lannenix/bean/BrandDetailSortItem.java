/*
 * Pairs a sort option's label with a tag and a selected flag. The label is looked up once, from a
 * string resource id, in either constructor.
 */
package com.lannenix.lannenix.bean;

import app.display.AppUtils;

public class BrandDetailSortItem {

  private String sortContent;
  private String sortTag;
  private boolean isSelected;

  /**
   * Leaves isSelected false; use the three-argument constructor or setSelected to mark the item
   * selected.
   */
  public BrandDetailSortItem(int resId, String tag) {
    sortContent = AppUtils.getStringById(resId);
    sortTag = tag;
  }

  public String getSortContent() {
    return sortContent;
  }

  public String getSortTag() {
    return sortTag;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public BrandDetailSortItem(int resId, String tag, boolean selectStatus) {
    sortContent = AppUtils.getStringById(resId);
    sortTag = tag;
    isSelected = selectStatus;
  }
}
