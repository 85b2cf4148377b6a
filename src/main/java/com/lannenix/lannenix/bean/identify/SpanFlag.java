/*
 * Inclusive-exclusive alias: insertions at a span's start extend it; at its end they don't.
 */
package com.lannenix.lannenix.bean.identify;

import android.text.Spannable;

public class SpanFlag {

    /**
     * @desc 内封内开
     */
    public static final int IN_EX = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;

}
