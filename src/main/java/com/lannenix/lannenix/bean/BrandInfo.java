/*
 * Holds a brand's header data: an attached block, summary, follower count, follow state, id, logo,
 * and display and alternate names, with a getter and setter for each. BrandDetail keeps one
 * BrandInfo alongside its own flat fields of the same names, and nothing keeps the two in step.
 */
package com.lannenix.lannenix.bean;

public class BrandInfo {

    /**
     * A BlocksEntity, so comparing two of these blocks with equals matches on their derived
     * display name, not on id.
     */
    private BlocksEntity block;
    private String summary;
    private int totalFollowsCount;
    private int isFollowing;
    private String brandId;
    private String logo;
    private String show_name;
    private String ename;

    public BlocksEntity getBlock() {
        return block;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getEname() {
        return ename;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public String getLogo() {
        return logo;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotalFollowsCount() {
        return totalFollowsCount;
    }

    public void setBlock(BlocksEntity block) {
        this.block = block;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotalFollowsCount(int totalFollowsCount) {
        this.totalFollowsCount = totalFollowsCount;
    }
}
