/*
 * Binds the profile header row's views to ProfileAdapter.UserViewHolder and wires six tappable
 * areas to its handlers. The constructor finds each required view by id, casts it to its declared
 * type and stores it on the holder. The avatar, check-in, edit-profile, article, follow and fan
 * areas also get a debouncing listener, and each of those views is kept in a field here. unbind
 * uses those fields to detach the listeners, nulls every holder field, and throws if the binding
 * was already cleared.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ProfileAdapter$UserViewHolder_ViewBinding implements Unbinder {
    public ProfileAdapter.UserViewHolder target;

    /**
     * The six View fields exist so unbind can remove their listeners. Four of them (edit profile,
     * article, follow and fan) have no field on the holder at all.
     */
    public View sdvAvatarView;

    public View llCheckInView;

    public View llEditProfileView;

    public View llArticleView;

    public View llFollowView;

    public View llFanView;

    public ProfileAdapter$UserViewHolder_ViewBinding(
            final ProfileAdapter.UserViewHolder target, View view) {
        this.target = target;

        View view2;
        // The description names both the field and the method, so a layout without sdv_avatar
        // produces an exception that mentions both.
        view2 = Utils.findRequiredView(view, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onSdvAvatarClicked'");
        target.sdvAvatar = Utils.castView(view2, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        sdvAvatarView = view2;
        // A DebouncingOnClickListener ignores a tap that arrives before its reset is posted back
        // to the main thread, which cuts down duplicate handler calls from quick repeated taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSdvAvatarClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_name, "field 'tvName'");
        target.tvName = Utils.castView(view2, R.id.tv_name, "field 'tvName'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.iv_check_in, "field 'ivCheckIn'");
        target.ivCheckIn = Utils.castView(view2, R.id.iv_check_in, "field 'ivCheckIn'",
                ImageView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_check_in, "field 'tvCheckIn'");
        target.tvCheckIn = Utils
                .castView(view2, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
        // ll_check_in is both stored on the holder, where bindItem toggles its selected state, and
        // wired to the check-in handler.
        view2 = Utils.findRequiredView(view, R.id.ll_check_in, "field 'llCheckIn' and method 'onLlCheckInClicked'");
        target.llCheckIn = Utils.castView(view2, R.id.ll_check_in, "field 'llCheckIn'",
                LinearLayout.class);
        llCheckInView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlCheckInClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_article_count, "field 'tvArticleCount'");
        target.tvArticleCount = Utils
                .castView(view2, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_follow_count, "field 'tvFollowCount'");
        target.tvFollowCount = Utils
                .castView(view2, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_fan_count, "field 'tvFanCount'");
        target.tvFanCount = Utils.castView(view2, R.id.tv_fan_count, "field 'tvFanCount'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.v_badge, "field 'vBadge'");
        // v_badge is used as a plain View, so no cast is needed; bindItem only changes its
        // visibility.
        target.vBadge = view2;
        // The edit-profile, article, follow and fan containers are only click targets, which is
        // why they are kept in this binding rather than on the holder.
        view2 = Utils.findRequiredView(view, R.id.ll_edit_profile, "method 'onLlEditProfileClicked'");
        llEditProfileView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlEditProfileClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.ll_article, "method 'onLlArticleClicked'");
        llArticleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlArticleClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.ll_follow, "method 'onLlFollowClicked'");
        llFollowView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlFollowClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.ll_fan, "method 'onLlFanClicked'");
        llFanView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlFanClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileAdapter.UserViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws IllegalStateException rather than
        // reaching the view fields below, which are already null.
        this.target = null;

        target.sdvAvatar = null;
        target.tvName = null;
        target.ivCheckIn = null;
        target.tvCheckIn = null;
        target.llCheckIn = null;
        target.tvArticleCount = null;
        target.tvFollowCount = null;
        target.tvFanCount = null;
        target.vBadge = null;

        // Each listener is removed before its view reference is dropped, so none of these views
        // keeps a listener that refers to the holder.
        sdvAvatarView.setOnClickListener(null);
        sdvAvatarView = null;
        llCheckInView.setOnClickListener(null);
        llCheckInView = null;
        llEditProfileView.setOnClickListener(null);
        llEditProfileView = null;
        llArticleView.setOnClickListener(null);
        llArticleView = null;
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        llFanView.setOnClickListener(null);
        llFanView = null;
    }
}
