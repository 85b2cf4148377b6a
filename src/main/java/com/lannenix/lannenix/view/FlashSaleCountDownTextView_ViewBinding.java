/*
 * Binds seven TextView fields of a FlashSaleCountDownTextView to child views found by resource id
 * under a source view, and clears them again in unbind. All lookups run eagerly in the
 * constructor, so every id must be present in the inflated layout. The binding can be cleared only
 * once.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class FlashSaleCountDownTextView_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the bound fields. It is set to null on unbind, which marks this
     * binding as cleared.
     */
    public FlashSaleCountDownTextView target;

    public FlashSaleCountDownTextView_ViewBinding(FlashSaleCountDownTextView target, View source) {
        this.target = target;

        // Butter Knife's findRequiredView throws if the id is absent, and castView throws if the
        // view is not a TextView. The quoted field name only labels the error message. Some ids,
        // such as the separators, do not carry the per-view suffix.
        target.tv_day = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_flashSaleCountDownTextCv, "field 'tv_day'"), R.id.tv_day_flashSaleCountDownTextCv, "field 'tv_day'", TextView.class);
        target.tv_day_separate = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_separate, "field 'tv_day_separate'"), R.id.tv_day_separate, "field 'tv_day_separate'", TextView.class);
        target.tv_hours = Utils.castView(Utils.findRequiredView(source, R.id.tv_hours_flashSaleCountDownTextCv, "field 'tv_hours'"), R.id.tv_hours_flashSaleCountDownTextCv, "field 'tv_hours'", TextView.class);
        target.tv_hours_separate = Utils.castView(Utils.findRequiredView(source, R.id.tv_hours_separate, "field 'tv_hours_separate'"), R.id.tv_hours_separate, "field 'tv_hours_separate'", TextView.class);
        target.tv_minutes = Utils.castView(Utils.findRequiredView(source, R.id.tv_minutes_flashSaleCountDownTextCv, "field 'tv_minutes'"), R.id.tv_minutes_flashSaleCountDownTextCv, "field 'tv_minutes'", TextView.class);
        target.tv_minutes_separate = Utils.castView(Utils.findRequiredView(source, R.id.tv_minutes_separate, "field 'tv_minutes_separate'"), R.id.tv_minutes_separate, "field 'tv_minutes_separate'", TextView.class);
        target.tv_seconds = Utils.castView(Utils.findRequiredView(source, R.id.tv_seconds_flashSaleCountDownTextCv, "field 'tv_seconds'"), R.id.tv_seconds_flashSaleCountDownTextCv, "field 'tv_seconds'", TextView.class);
    }

    @Override
    public void unbind() {
        FlashSaleCountDownTextView target = this.target;
        // A second unbind throws instead of silently doing nothing, so each binding must be
        // cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a failure while clearing still
        // leaves the binding marked as cleared.
        this.target = null;

        target.tv_day = null;
        target.tv_day_separate = null;
        target.tv_hours = null;
        target.tv_hours_separate = null;
        target.tv_minutes = null;
        target.tv_minutes_separate = null;
        target.tv_seconds = null;
    }
}
