/*
 * Shows one status view at a time, keyed by an integer status. viewCache maps each status either
 * to a built View or to a layout id to inflate. setStatus hides the view currently shown, finds or
 * builds the view for the new status, caches it and then attaches or reveals it. Statuses 0, 1 and
 * 2 have built-in views when nothing is cached, and replaceStatusView lets callers supply their
 * own.
 */
package com.lannenix.lannenix.newworld.view;

import app.display.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannenix.lannenix.R;

public class MultipleStatusView extends FrameLayout {

    /**
     * Each entry is either a View or a boxed int layout id. Any other non-null type fails the int
     * cast in setStatus.
     */
    public SparseArray<Object> viewCache = new SparseArray<>();

    public int status = -1;

    public ImageView loadingImage;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes this view consume taps, so they do not reach views underneath. The
        // container stays hidden until setStatus is first called, and it gets a white background
        // only when none was set from attributes.
        setClickable(true);
        setVisibility(GONE);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void replaceStatusView(int status, View view) {
        Object cache = viewCache.get(status);
        // The old view is removed. The new view is attached now if this status is the one shown,
        // otherwise the next time this status is shown.
        if (cache instanceof View) {
            removeView((View) cache);
        }
        // Storing null clears the override, so a later setStatus falls back to the built-in view
        // for that status.
        viewCache.put(status, view);
        if (status == this.status && view != null) {
            if (view.getParent() == null) {
                addView(view);
            } else {
                view.setVisibility(VISIBLE);
            }
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        setVisibility(VISIBLE);
        // Repeating the current status only makes the container visible again, with no rebuild and
        // no reattach.
        if (status == this.status)
            return;
        //hide old status
        if (this.status != -1) {
            Object oldCache = viewCache.get(this.status);
            // The old view is hidden rather than removed, so it can be shown again straight from
            // the cache.
            if (oldCache instanceof View)
                ((View) oldCache).setVisibility(GONE);
        }
        this.status = status;
        View statusView;
        Object curCache = viewCache.get(status);
        if (curCache instanceof View) {
            statusView = (View) curCache;
        } else {
            if (null != curCache) {
                int layoutId = (int) curCache;
                statusView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            } else {
                switch (status) {
                    case 0: // loading
                        statusView = LayoutInflater.from(getContext())
                                .inflate(R.layout.cl_loading_loadstatusview, this, false);
                        loadingImage = statusView.findViewById(R.id.iv_loading);
                        AppUtils.getImageRequestManagerForContext(getContext())
                                .asGif().load(R.drawable.lannenix_loading)
                                .skipMemoryCache(true).into(loadingImage);
                        break;
                    case 1:
                        statusView = LayoutInflater.from(getContext())
                                .inflate(R.layout.status_image_text, this, false);
                        break;
                    case 2: // no data
                        statusView = LayoutInflater.from(getContext())
                                .inflate(R.layout.status_image_text, this, false);
                        ((ImageView) statusView.findViewById(R.id.iv_image))
                                .setImageResource(R.drawable.ic_status_lose_weight);
                        ((TextView) statusView.findViewById(R.id.tv_text))
                                .setText(R.string.no_data);
                        break;
                    default:
                        // A status with no cache entry and no built-in view hides the whole
                        // container.
                        setVisibility(GONE);
                        return;
                }
            }
            // Caching the built view also replaces a layout id entry, so that layout is inflated
            // only the first time its status is shown.
            viewCache.put(status, statusView);
        }
        // A cached view that was hidden earlier still has this as its parent, so it only needs to
        // be made visible again.
        if (statusView.getParent() == null) {
            addView(statusView);
        } else {
            statusView.setVisibility(VISIBLE);
        }
    }

}
