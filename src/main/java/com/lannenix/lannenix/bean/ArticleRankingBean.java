/*
 * Ranked article list with the result fields from Basic. limit_time and update_rule are strings
 * shown as they arrive, and only the list can be replaced through a setter.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ArticleRankingBean extends Basic {
  private String limit_time;
  private String update_rule;
  private List<Article> list;

  public String getLimit_time() {
    return limit_time;
  }

  public List<Article> getList() {
    return list;
  }

  public String getUpdate_rule() {
    return update_rule;
  }

  public void setList(List<Article> list) {
    this.list = list;
  }
}
