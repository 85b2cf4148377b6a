/*
 * Binding code for ArticleDetailProductAdapter$ViewHolder. The constructor resolves the sdv_image
 * view as a SimpleDraweeView and requires a non-null target, then throws a NullPointerException,
 * so construction never returns. unbind throws IllegalStateException whenever it is called.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

import java.util.Objects;

public class ArticleDetailProductAdapter$ViewHolder_ViewBinding implements Unbinder {

    public ArticleDetailProductAdapter$ViewHolder_ViewBinding(ArticleDetailProductAdapter$ViewHolder target, View source) {
        SimpleDraweeView sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        Objects.requireNonNull(target);
        // the holder declares no sdvImage field, so binding always fails here
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
