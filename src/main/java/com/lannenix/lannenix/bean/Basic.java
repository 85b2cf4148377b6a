/*
 * Base of the response models. It carries the status string in result, a message and a
 * sub-message, an error code, an image prefix, the cart count, and optional user info, tips
 * dialog, surprise box and redeem sign. Every field has only a getter, so the values come from
 * something that writes the fields directly.
 */
package com.lannenix.lannenix.bean;

public class Basic {

  /**
   * 成功
   */
  public static final String RESULT_SUCCESS = "success";
  /**
   * result中的值，失败
   */
  public static final String RESULT_FAIL = "fail";
  private String msg;

  /**
   * 结果，[success, fail]
   */
  private String result;
  /**
   * 图片的前缀域名
   */
  private String img_prefix;
  private String sessionid;
  private String subMsg;
  private int onBusiness;
  /**
   * 购物车的数量
   */
  private int shopcartnum;

  private int error_code;
  private UserInfoEntity userInfo;
  /**
   * 普通提示弹窗
   */
  private CommonTipsBean common_tips;
  private SurpriseBox surprise_box;

  private String redeemSign;

  public CommonTipsBean getCommon_tips() {
    return common_tips;
  }

  public int getError_code() {
    return error_code;
  }

  /**
   * Holds only the prefix; callers combine it with relative image paths themselves.
   */
  public String getImg_prefix() {
    return img_prefix;
  }

  public String getMsg() {
    return msg;
  }

  public int getOnBusiness() {
    return onBusiness;
  }

  public String getRedeemSign() {
    return redeemSign;
  }

  public String getResult() {
    return result;
  }

  public String getSessionid() {
    return sessionid;
  }

  public int getShopcartnum() {
    return shopcartnum;
  }

  public String getSubMsg() {
    return subMsg;
  }

  public SurpriseBox getSurprise_box() {
    return surprise_box;
  }

  public UserInfoEntity getUserInfo() {
    return userInfo;
  }
}
