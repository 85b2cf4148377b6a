/*
 * Paged article list with related products. Unlike most responses here, it does not extend Basic,
 * so it carries no result or msg fields.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ArticleListBean {
  private int totalPage;
  private List<Article> list;
  private List<Team.DataEntity> product_list;

  public List<Article> getList() {
    return list;
  }

  public List<Team.DataEntity> getProduct_list() {
    return product_list;
  }

  public int getTotalPage() {
    return totalPage;
  }
}
