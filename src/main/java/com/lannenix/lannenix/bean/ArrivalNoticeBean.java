package com.lannenix.lannenix.bean;

public class ArrivalNoticeBean extends Basic {
  /**
   * 上次提交的邮箱
   */
  private String last_email;

  /**
   * Getter only; the value is null unless parsing fills it.
   */
  public String getLast_email() {
    return last_email;
  }
}
