/*
 * Regex strings for email and digit checks, plus staged patterns that accept a card number or
 * expiry date while it is still being typed. Each card stage lets the last group be partial: "1234
 * 56" fits DIGIT2, and "03/2" fits the second expiry pattern. Both first-stage patterns also
 * accept an empty string.
 */
package com.lannenix.lannenix.bean.identify;

public class RegularExpression {

    /**
     * @desc 邮箱验证
     */
    public static final String EMAIL = "^[\\w\\-\\.]+@[\\w\\-]+(\\.[\\w\\-]+)*(\\.[a-z]{2,})$";

    /**
     * @desc 匹配数字
     */
    public static final String DIGIT = "[0-9]+";

    /**
     * @desc 校验信用卡号码第一组4位数字,输入开始时需要校验,不能为空
     */
    public static final String SOLVILIX_CARD_NO_DIGIT1 = "[0-9]{0,3}";

    /**
     * @desc 校验信用卡号码第二组4位数字
     */
    public static final String SOLVILIX_CARD_NO_DIGIT2 = "[0-9]{4}\\s[0-9]{0,3}";

    /**
     * @desc 校验信用卡号码第三组4位数字
     */
    public static final String SOLVILIX_CARD_NO_DIGIT3 = "[0-9]{4}\\s[0-9]{4}\\s[0-9]{0,3}";

    /**
     * @desc 校验信用卡号码第四组4位数字
     */
    public static final String SOLVILIX_CARD_NO_DIGIT4 = "[0-9]{4}\\s[0-9]{4}\\s[0-9]{4}\\s[0-9]{0,4}";


    /**
     * @desc 校验信用卡失效时间,时间格式为03/20,月份占两位,两位数字没有间隔
     * 最后一位没有正则限制
     */
    public static final String SOLVILIX_CARD_EXPIRE_DAY_DIGIT1 = "[0-9]{0,1}";

    /**
     * @desc 校验信用卡失效时间,时间格式为03/20,月份占两位和"/"
     */
    public static final String SOLVILIX_CARD_EXPIRE_DAY_DIGIT2 = "[0-9]{2}/[0-9]{0,2}";
}
