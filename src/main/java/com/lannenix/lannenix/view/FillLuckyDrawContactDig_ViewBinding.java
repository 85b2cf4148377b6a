/*
 * Resolves the phone-number field of FillLuckyDrawContactDig from a source view through
 * ButterKnife's Utils, which check that the view exists and is an EditText. The constructor then
 * throws instead of completing, and unbind always throws IllegalStateException.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class FillLuckyDrawContactDig_ViewBinding implements Unbinder {
    public FillLuckyDrawContactDig_ViewBinding(FillLuckyDrawContactDig target, View source) {
        EditText et_phoneNum = Utils.castView(Utils.findRequiredView(source, R.id.et_phoneNum_fillLuckyDrawContactDig, "field 'et_phoneNum'"), R.id.et_phoneNum_fillLuckyDrawContactDig, "field 'et_phoneNum'", EditText.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
