/*
 * Binds CategoryFrag's search text, chat icon, chat badge and segmented tab into its fields, and
 * wires fl_search to onSearchClick and fl_chat to onFlChatClick through debouncing listeners.
 * Construction must happen against the inflated root view. unbind clears the four fields and both
 * listeners, and throws if called again.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;

public class CategoryFrag_ViewBinding implements Unbinder {
    public CategoryFrag target;

    public View viewSearch;

    public View viewChat;

    public CategoryFrag_ViewBinding(final CategoryFrag target, View source) {
        this.target = target;

        View view;
        target.tv_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'", TextView.class);
        target.iv_chat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat'"), R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        target.tv_chat_badge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'"), R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
        target.segmentedTab = Utils.castView(Utils.findRequiredView(source, R.id.segmented_tab, "field 'segmentedTab'"), R.id.segmented_tab, "field 'segmentedTab'", SegmentedLayout.class);
        // fl_search and fl_chat get no fields on the fragment; viewSearch and viewChat keep them
        // only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClick'");
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlChatClick();
            }
        });
    }

    @Override
    public void unbind() {
        CategoryFrag target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails loudly instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search = null;
        target.iv_chat = null;
        target.tv_chat_badge = null;
        target.segmentedTab = null;

        // Both anonymous listeners capture target, so they are removed to stop the views from
        // still reaching the fragment.
        viewSearch.setOnClickListener(null);
        this.viewSearch = null;

        viewChat.setOnClickListener(null);
        this.viewChat = null;
    }
}
