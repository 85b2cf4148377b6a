/*
 * Connects the single text view of a "my" tab row to NorbeZoTabMyAdapter.ViewHolder. The same view
 * fills tvRoot and gets a debounced click listener that calls onTvRootClicked. unbind clears
 * tvRoot, detaches the listener and throws if the bindings were already cleared.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorbeZoTabMyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NorbeZoTabMyAdapter.ViewHolder holder;
    public View rootView;

    public NorbeZoTabMyAdapter$ViewHolder_ViewBinding(final NorbeZoTabMyAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // A single lookup serves both the field and the click binding.
        View view = Utils.findRequiredView(source, R.id.tv_root, "field 'tvRoot' and method 'onTvRootClicked'");
        holder.tvRoot = Utils.castView(view, R.id.tv_root, "field 'tvRoot'", TextView.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onTvRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoTabMyAdapter.ViewHolder mtarget = holder;

        if (mtarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        mtarget.tvRoot = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
