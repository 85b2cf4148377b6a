package com.lannenix.lannenix.bean.identify;

/**
 * Two-letter ISO 639-1 language codes, compared as plain strings.
 */
public class Language {
    /**
     * Chinese language.
     */
    public static final String CHINESE = "zh";

    /**
     * English language.
     */
    public static final String ENGLISH = "en";

    /**
     * Thai language.
     */
    public static final String THAI = "th";
}
