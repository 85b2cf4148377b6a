package com.lannenix.lannenix.bean.identify;

/**
 * Constants for the Google Enhanced Ecommerce.
 */
public class GoogleEnhancedEcommerce {
    /**
     * Category for the Enhanced Ecommerce.
     */
    public static final String CATEGORY = "ecommerce";
}
