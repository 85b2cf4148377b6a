/*
 * Binds ChooseCollectionPointActivity's progress bar, load-fail panel and container to its fields,
 * and routes clicks on the panel and both toolbar buttons to onViewClicked. The constructor finds
 * each required view under the given root and casts it to the field's type. It keeps the clickable
 * views so unbind can detach their listeners before clearing everything. unbind works once per
 * instance.
 */
package com.lannenix.lannenix.activity.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ChooseCollectionPointActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ChooseCollectionPointActivity target;

    /**
     * Stored only for listener removal in unbind.
     */
    public View loadFailView;

    public View leftToolBarButton;

    public View rightToolBarButton;

    public ChooseCollectionPointActivity_ViewBinding(ChooseCollectionPointActivity target, View source) {
        this.target = target;

        // Fails with a message naming the field when the id is absent or the view has another
        // type.
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        View loadFail;
        // The panel is both a bound field and a click target, so the single lookup result is used
        // for both.
        loadFail = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onViewClicked'");
        target.ll_loadFail = Utils.castView(loadFail, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
        loadFailView = loadFail;
        // Repeat clicks in quick succession are dropped before reaching onViewClicked.
        loadFail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container, "field 'fl_container'"), R.id.fl_container, "field 'fl_container'", FrameLayout.class);

        View leftButton;
        // Toolbar buttons are click targets only, with no field in the activity.
        leftButton = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
        leftToolBarButton = leftButton;
        leftButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rightButton;
        rightButton = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
        rightToolBarButton = rightButton;
        rightButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCollectionPointActivity target = this.target;
        // Throws on a second call instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pb_loading = null;
        target.ll_loadFail = null;
        target.fl_container = null;

        // Detaching listeners first stops these views from calling into the cleared activity.
        loadFailView.setOnClickListener(null);
        loadFailView = null;
        leftToolBarButton.setOnClickListener(null);
        leftToolBarButton = null;
        rightToolBarButton.setOnClickListener(null);
        rightToolBarButton = null;

    }
}
