/*
 * Read-only brand model: an id and a name, an image, a tag image path, a float score, a count of
 * related shops and the id of the current shop. No field has a setter, so values come from
 * something that writes the fields directly.
 */
package com.lannenix.lannenix.bean;

public class NorbeZoBrand {
    private String businessCircle;
    private String currentShopId;
    private String id;
    private Image image;
    private String name;
    private int relatedShopCount;
    private float score;
    private String tag_image;

    public String getBusinessCircle() {
        return businessCircle;
    }

    public String getCurrentShopId() {
        return currentShopId;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getRelatedShopCount() {
        return relatedShopCount;
    }

    /**
     * Kept as a float, so a score can carry decimals and float rounding.
     */
    public float getScore() {
        return score;
    }

    public String getTag_image() {
        return tag_image;
    }
}
