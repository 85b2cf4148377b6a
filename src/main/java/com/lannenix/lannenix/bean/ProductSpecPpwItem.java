/*
 * Row model for a spec list, holding a row kind (TYPE_SPEC or TYPE_SELECTOR) and, for spec rows, a
 * Team.DataEntity.Spec.
 */
package com.lannenix.lannenix.bean;

public class ProductSpecPpwItem {
    private int          type;
    private Team.DataEntity.Spec spec;

    public static final int TYPE_SPEC      = 0;
    public static final int TYPE_SELECTOR  = 1;

    /**
     * Leaves spec null, as a selector row carries no spec.
     */
    public ProductSpecPpwItem(int type) {
        this.type = type;
    }

    public Team.DataEntity.Spec getSpec() {
        return spec;
    }

    public int getType() {
        return type;
    }

    public ProductSpecPpwItem(int type, Team.DataEntity.Spec spec) {
        this.type = type;
        this.spec = spec;
    }
}
