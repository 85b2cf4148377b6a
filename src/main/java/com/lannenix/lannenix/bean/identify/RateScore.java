/*
 * Scores 1 to 5, with each constant's value equal to the number in its name.
 */
package com.lannenix.lannenix.bean.identify;

public class RateScore {
    public static final int SCORE_ONE = 1;
    public static final int SCORE_TWO = 2;
    public static final int SCORE_THREE = 3;
    public static final int SCORE_FOUR = 4;
    public static final int SCORE_FIVE = 5;
}
