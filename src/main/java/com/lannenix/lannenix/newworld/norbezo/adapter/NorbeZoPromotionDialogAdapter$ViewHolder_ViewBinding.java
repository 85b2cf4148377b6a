package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import f.b.b_2;
import f.b.c_2;

/**
 * Binds the tag and title views and routes clicks on ll_root to onLlRootClicked.
 */
public class NorbeZoPromotionDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NorbeZoPromotionDialogAdapter.ViewHolder holder;
    public View rootView;

    public NorbeZoPromotionDialogAdapter$ViewHolder_ViewBinding(final NorbeZoPromotionDialogAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvTag = c_2.b(c_2.c(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'", TextView.class);
        holder.tvPromotion = c_2.b(c_2.c(source, R.id.tv_promotion, "field 'tvPromotion'"), R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
        View view = c_2.c(source, R.id.ll_root, "method 'onLlRootClicked'");
        rootView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                holder.onLlRootClicked();
            }
        });
    }

    /**
     * This is single use: a second call throws IllegalStateException. Detaching the root listener
     * drops the view's reference to the holder.
     */
    @Override
    public void a() {
        NorbeZoPromotionDialogAdapter.ViewHolder mtarget = holder;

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
