/*
 * Holds one content block as a serializable bean: ids, type codes, image, text and link fields, an
 * optional team and article, and nested child blocks. Equality does not use id. Instead, equals
 * compares the display name that the private helper getShowName derives from show_name or, failing
 * that, from params. Only some of the fields have setters; the others are reached through getters
 * alone.
 */
package com.lannenix.lannenix.bean;

import app.display.AppUtils;

import java.io.Serializable;
import java.util.List;

public class BlocksEntity implements Serializable {

    /**
     * Version stamp for Java serialization. A stream written with a different value fails to
     * deserialize with InvalidClassException, so change it only when old serialized blocks are
     * meant to become unreadable.
     */
    private static final long serialVersionUID = 2L;

    private int id;
    private int type;
    private int extra_id;
    private int team_id;
    private int popup_type;
    private String img;
    private float ratio;
    private String title;
    private String params;
    private String show_name;
    private String url;
    private TeamEntity team;
    private Article experience;
    private int show_see_more;
    private String sub_show_name;
    /**
     * Child blocks of the same type, so a block can carry a tree of blocks; getList returns this
     * list itself, not a copy.
     */
    private List<BlocksEntity> list;
    private int extra_id2;
    private int ad_type;
    private String related_type;
    private String related_id;
    private String extra_data;
    private String show_name_suffix;

    /**
     * 获取BlocksEntity的真实name
     */
    private static String getShowName(BlocksEntity blocksEntity) {
        // Resolves the name in three steps. A show_name accepted by AppUtils.isNotBlank wins;
        // otherwise params is split on every colon and the second piece is used; otherwise the
        // result is the empty string. For params "tag:Shoes:x" the split gives ["tag", "Shoes",
        // "x"], so the name is "Shoes".
        if (AppUtils.isNotBlank(blocksEntity.getShow_name())) {
            return blocksEntity.getShow_name();
        }
        if (AppUtils.isNotBlank(blocksEntity.getParams()) && blocksEntity.getParams().contains(
                ":")) {
            String[] parts = blocksEntity.getParams().split(":");
            // String.split drops trailing empty pieces, so params "tag:" yields just ["tag"]. This
            // check then fails and the name falls back to "". Params ":Shoes" yields ["", "Shoes"]
            // and still returns "Shoes".
            if (parts.length > 1) {
                return parts[1];
            }
        }
        return "";
    }

    /**
     * Two blocks are equal when their derived names match, even if id, type or url differ. Two
     * blocks with no show_name and no usable params both resolve to "" and compare equal. The
     * getClass test means an instance of a subclass never equals a plain BlocksEntity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        BlocksEntity that = (BlocksEntity) o;

        return getShowName(this).equals(getShowName(that));
    }

    public int getAd_type() {
        return ad_type;
    }

    public Article getExperience() {
        return experience;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public int getExtra_id() {
        return extra_id;
    }

    public int getExtra_id2() {
        return extra_id2;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<BlocksEntity> getList() {
        return list;
    }

    public String getParams() {
        return params;
    }

    public int getPopup_type() {
        return popup_type;
    }

    public float getRatio() {
        return ratio;
    }

    public String getRelated_id() {
        return related_id;
    }

    public String getRelated_type() {
        return related_type;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getShow_name_suffix() {
        return show_name_suffix;
    }

    public int getShow_see_more() {
        return show_see_more;
    }

    public String getSub_show_name() {
        return sub_show_name;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

    public void setExtra_id(int extra_id) {
        this.extra_id = extra_id;
    }

    public void setExtra_id2(int extra_id2) {
        this.extra_id2 = extra_id2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
