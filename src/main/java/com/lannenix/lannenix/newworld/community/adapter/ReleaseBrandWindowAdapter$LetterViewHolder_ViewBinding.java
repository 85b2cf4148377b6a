/*
 * Binds the letter header holder's tvLetter from its item view with no click handling; unbind
 * clears it and refuses a second call.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseBrandWindowAdapter$LetterViewHolder_ViewBinding implements Unbinder {
    public ReleaseBrandWindowAdapter.LetterViewHolder target;

    public ReleaseBrandWindowAdapter$LetterViewHolder_ViewBinding(ReleaseBrandWindowAdapter.LetterViewHolder target, View source) {
        this.target = target;

        // Throws if tv_letter is missing from the row or is not a TextView.
        target.tvLetter = Utils.castView(Utils.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'"), R.id.tv_letter, "field 'tvLetter'", TextView.class);
    }

    @Override
    public void unbind() {
        ReleaseBrandWindowAdapter.LetterViewHolder target = this.target;
        // Clearing target first makes repeated unbind calls fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLetter = null;
    }
}
