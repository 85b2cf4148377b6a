/*
 * Looks up the iv_language view under the given source for SwitchLanguageGuideWindow, requiring it
 * to exist and to be an ImageView. The lookup and the cast each throw when the id is absent or the
 * view has another type. unbind keeps no state and throws IllegalStateException on every call.
 */
package com.lannenix.lannenix.newworld.popupwindow;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

import java.util.Objects;

public class SwitchLanguageGuideWindow_ViewBinding implements Unbinder {
    public SwitchLanguageGuideWindow_ViewBinding(SwitchLanguageGuideWindow target, View source) {

        View ivLanguageView = Utils.
                findRequiredView(source, R.id.iv_language, "field 'ivLanguage'");
        ImageView ivLanguage = Utils.castView(ivLanguageView, R.id.iv_language, "field 'ivLanguage'",
                ImageView.class);
        // SwitchLanguageGuideWindow has no ivLanguage field to receive the view
        Objects.requireNonNull(target);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
