/*
 * Detail response for an article, with the result fields from Basic. It carries the article itself
 * in experience, a page of comments with their overall count, related articles, tags and product
 * teams, plus totalPage and countDownForPoints.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ArticleDetailBean extends Basic {
  private int totalPage;
  private int comment_total_count;
  private List<Article> list;
  private List<CommentsEntity> comments;
  private Article experience;
  private List<IdName> tags;
  private List<Team.DataEntity> teams;
  private int countDownForPoints;

  public int getComment_total_count() {
    return comment_total_count;
  }

  public List<CommentsEntity> getComments() {
    return comments;
  }

  public int getCountDownForPoints() {
    return countDownForPoints;
  }

  public Article getExperience() {
    return experience;
  }

  public List<Article> getList() {
    return list;
  }

  public List<IdName> getTags() {
    return tags;
  }

  public List<Team.DataEntity> getTeams() {
    return teams;
  }

  public int getTotalPage() {
    return totalPage;
  }

  /**
   * Together with setComments, this lets a caller replace the comment count and list in place,
   * without building a new response.
   */
  public void setComment_total_count(int comment_total_count) {
    this.comment_total_count = comment_total_count;
  }

  public void setComments(List<CommentsEntity> comments) {
    this.comments = comments;
  }
}
