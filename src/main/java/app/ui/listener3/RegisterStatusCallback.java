/*
 * Kotlin Function1 callback that casts its argument to Integer and hands it to
 * RegisterActivity.showTab, always returning null; an argument of any other type throws
 * ClassCastException.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.RegisterActivity;

import kotlin.jvm.functions.Function1;

public final class RegisterStatusCallback implements Function1 {
    public final RegisterActivity activity;

    @Override
    public final Object invoke(Object obj) {
        RegisterActivity registerActivity = this.activity;
        Integer n = (Integer) obj;
        registerActivity.showTab(n);
        return null;
    }

    public RegisterStatusCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
