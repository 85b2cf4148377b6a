/*
 * The extension includes its leading dot, so "logo" + PNG gives "logo.png".
 */
package com.lannenix.lannenix.bean.identify;

public class ImageType {
    public static final String PNG = ".png";
}
