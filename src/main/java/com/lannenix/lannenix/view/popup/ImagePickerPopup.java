/*
 * Inflates popup_image_picker into a full-width popup as tall as its content and wires its three
 * rows: album and camera pass the tap to the listener, and cancel only dismisses. The listener
 * lives in one field set by setListener, which must be called before the album or camera row is
 * tapped, since their handlers call it directly.
 */
package com.lannenix.lannenix.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannenix.lannenix.R;

/**
 * A bottom sheet offering the album or the camera as the source of an image; cancel only closes
 * it.
 */
public class ImagePickerPopup extends PopupWindow {
    public interface ImagePickerListener {
        void onPickFromAlbum();

        void onTakePhoto();
    }

    private ImagePickerListener listener;

    public ImagePickerPopup(Context context) {
        // Inflating with a null parent drops the layout params of the XML root, so the width and
        // height given here size the window; the final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_image_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.tv_album_imagePickerPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the row is tapped, so a later setListener call changes
                // the target without rewiring the row.
                listener.onPickFromAlbum();
            }
        });
        getContentView().findViewById(R.id.tv_camera_imagePickerPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTakePhoto();
            }
        });
        getContentView().findViewById(R.id.tv_cancel_imagePickerPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(ImagePickerListener listener) {
        this.listener = listener;
    }
}
