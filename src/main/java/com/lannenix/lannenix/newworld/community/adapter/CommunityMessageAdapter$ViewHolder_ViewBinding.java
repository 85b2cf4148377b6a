/*
 * Connects a community message row's layout to CommunityMessageAdapter.ViewHolder. The constructor
 * resolves seven required views into holder fields. Four of them (avatar, name, image and the more
 * toggle) also get debounced click listeners that call the holder's handlers. Those four views are
 * held here so unbind can remove their listeners; unbind clears everything once and throws
 * IllegalStateException if called again.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; null is the marker that bindings were already cleared.
     */
    public CommunityMessageAdapter.ViewHolder target;

    /**
     * Kept only for unbind, which detaches the listener; viewTvName, viewSdvImage and viewTvMore
     * serve the same purpose.
     */
    public View viewSdvAvatar;

    public View viewTvName;

    public View viewSdvImage;

    public View viewTvMore;

    public CommunityMessageAdapter$ViewHolder_ViewBinding(final CommunityMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup supplies both the sdvAvatar field and the view the click listener is set on.
        view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onSdvAvatarClicked'");
        target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        viewSdvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onSdvAvatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onTvNameClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onTvNameClicked();
            }
        });
        // tvTime, tvContent and tvReason are field-only bindings with no listener, so unbind has
        // no stored view to clear for them.
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onSdvImageClicked'");
        target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        viewSdvImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onSdvImageClicked();
            }
        });
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onTvMoreClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onTvMoreClicked();
            }
        });
        target.tvReason = Utils.castView(Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first means a second unbind sees null and
        // throws instead of clearing twice.
        CommunityMessageAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;

            target.sdvAvatar = null;
            target.tvName = null;
            target.tvTime = null;
            target.sdvImage = null;
            target.tvContent = null;
            target.tvMore = null;
            target.tvReason = null;

            // Each listener captures the holder, so removing it stops clicks from reaching a
            // holder that is no longer bound.
            viewSdvAvatar.setOnClickListener(null);
            viewSdvAvatar = null;
            viewTvName.setOnClickListener(null);
            viewTvName = null;
            viewSdvImage.setOnClickListener(null);
            viewSdvImage = null;
            viewTvMore.setOnClickListener(null);
            viewTvMore = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
