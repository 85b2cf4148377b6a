/*
 * Connects a promotion row to NorbeZoPromotionDialogAdapter.ViewHolder. It casts the tag and title
 * views into the holder and sends debounced taps on the row root to onLlRootClicked. unbind clears
 * the holder, its two fields and the root listener, and it throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorbeZoPromotionDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NorbeZoPromotionDialogAdapter.ViewHolder holder;
    public View rootView;

    public NorbeZoPromotionDialogAdapter$ViewHolder_ViewBinding(final NorbeZoPromotionDialogAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'", TextView.class);
        holder.tvPromotion = Utils.castView(Utils.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion'"), R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
        // ll_root is bound only for clicks, so the holder has no field for it.
        View view = Utils.findRequiredView(source, R.id.ll_root, "method 'onLlRootClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onLlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoPromotionDialogAdapter.ViewHolder mtarget = holder;

        // holder is nulled on the first unbind, so this check rejects any repeat call.
        if (mtarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        mtarget.tvTag = null;
        mtarget.tvPromotion = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
