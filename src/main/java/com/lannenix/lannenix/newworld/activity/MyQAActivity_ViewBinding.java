/*
 * Generated view binding for MyQAActivity. It looks up the two count labels, the sliding tab
 * layout and the pager, casts each to its field type, and makes the iv_back view call
 * onIvBackClicked. unbind() clears these fields and the listener and may be called only once.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;

public class MyQAActivity_ViewBinding implements Unbinder {
    public MyQAActivity target;

    public View ivBackView;

    public MyQAActivity_ViewBinding(final MyQAActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has another type, so a mismatching layout fails in this constructor.
        target.tvAnswered = Utils.castView(Utils.findRequiredView(source, R.id.tv_answered, "field 'tvAnswered'"), R.id.tv_answered, "field 'tvAnswered'", TextView.class);
        target.tvAnswer = Utils.castView(Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'"), R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.stlTitle = Utils.castView(Utils.findRequiredView(source, R.id.stl_title, "field 'stlTitle'"), R.id.stl_title, "field 'stlTitle'", SlidingTabLayout.class);
        target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyQAActivity target = this.target;
        // target doubles as the bound flag: null means already unbound, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnswered = null;
        target.tvAnswer = null;
        target.stlTitle = null;
        target.vp = null;


        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
