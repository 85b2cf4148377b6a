package com.lannenix.lannenix.bean.identify;

import app.display.AppUtils;

import com.lannenix.lannenix.rebuild.LannenixApplication;

/**
 * Every value is computed once, when the class first loads, from
 * LannenixApplication.localizedContext. That context must already be set before any field here is
 * read. A later change to font scale or density is not reflected until the process restarts.
 */
public class TextSizeSpToPx {

    /**
     * @desc 5sp转px
     */
    public static final int FIVE_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 5f);

    /**
     * @desc 6sp转px
     */
    public static final int SIX_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 6f);

    /**
     * @desc 9sp转px
     */
    public static final int NINE_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 9f);

    /**
     * @desc 10sp转px
     */
    public static final int Ten_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 10f);

    /**
     * @desc 11sp转px
     */
    public static final int ELEVEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 11f);

    /**
     * @desc 12sp转px
     */
    public static final int TWELVE_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 12f);

    /**
     * @desc 13sp转px
     */
    public static final int THIRTEEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 13f);

    /**
     * @desc 14sp转px
     */
    public static final int FOURTEEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 14f);

    /**
     * @desc 15sp转px
     */
    public static final int FIFTEEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 15f);

    /**
     * @desc 16sp转px
     */
    public static final int SIXTEEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 16f);

    /**
     * @desc 17sp转px
     */
    public static final int SEVENTEEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 17f);

    /**
     * @desc 18sp转px
     */
    public static final int EIGHTEEN_SP = AppUtils.spToPxInt(LannenixApplication.localizedContext, 18f);

}
