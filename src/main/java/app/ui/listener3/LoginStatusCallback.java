/*
 * Kotlin Function1 callback that casts its argument to Integer and passes it to
 * LoginActivity.switchTab, always returning null; an argument of any other type throws
 * ClassCastException.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LoginActivity;

import kotlin.jvm.functions.Function1;

public final class LoginStatusCallback implements Function1 {
    public final LoginActivity activity;

    @Override
    public final Object invoke(Object obj) {
        LoginActivity loginActivity = this.activity;
        Integer n = (Integer) obj;
        loginActivity.switchTab(n);
        return null;
    }

    public LoginStatusCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
