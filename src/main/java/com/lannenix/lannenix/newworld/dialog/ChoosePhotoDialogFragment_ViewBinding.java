/*
 * Connects the camera and album views in ChoosePhotoDialogFragment's layout to its click handlers
 * through debounced listeners. unbind removes both listeners and drops the references, and a
 * second unbind throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ChoosePhotoDialogFragment_ViewBinding implements Unbinder {
    public ChoosePhotoDialogFragment target;

    public View viewCamera;

    public View viewAlbum;

    public ChoosePhotoDialogFragment_ViewBinding(ChoosePhotoDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the string only names the binding in
        // that failure message.
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onLlTakePhotoClicked'");
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlTakePhotoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_album, "method 'onLlChoosePhotoClicked'");
        viewAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlChoosePhotoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so clearing it first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewAlbum.setOnClickListener(null);
        viewAlbum = null;
    }
}
