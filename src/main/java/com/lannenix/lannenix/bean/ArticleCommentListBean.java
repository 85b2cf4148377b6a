/*
 * Paged comment list response with the result fields from Basic: totalCount and totalPage describe
 * the paging, and list holds one page of entries.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ArticleCommentListBean extends Basic {
  private int totalCount;
  private int totalPage;
  private List<CommentsEntity> list;

  public List<CommentsEntity> getList() {
    return list;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public int getTotalPage() {
    return totalPage;
  }
}
