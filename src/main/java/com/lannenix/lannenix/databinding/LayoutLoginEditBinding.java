/*
 * Finds the edit field, the clear icon and the eye icon of the login edit layout and keeps them in
 * final fields. inflate adds the layout into the given parent and then binds against that parent.
 * bind works on any view that already contains the three ids.
 */
package com.lannenix.lannenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lannenix.lannenix.R;

/**
 * The view binding of layout_login_edit (a merge layout), as the view-binding generator would
 * write it; the build runs no generator.
 */
public final class LayoutLoginEditBinding {
    private final View rootView;
    public final EditText et;
    public final ImageView ivClear;
    public final ImageView ivEye;

    private LayoutLoginEditBinding(View rootView, EditText et, ImageView ivClear, ImageView ivEye) {
        this.rootView = rootView;
        this.et = et;
        this.ivClear = ivClear;
        this.ivEye = ivEye;
    }

    public View getRoot() {
        return rootView;
    }

    public static LayoutLoginEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so it must be inflated into a parent, and that
        // parent becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_login_edit, parent);
        return bind(parent);
    }

    public static LayoutLoginEditBinding bind(View rootView) {
        return new LayoutLoginEditBinding(rootView, rootView.findViewById(R.id.et),
                rootView.findViewById(R.id.iv_clear), rootView.findViewById(R.id.iv_eye));
    }
}
