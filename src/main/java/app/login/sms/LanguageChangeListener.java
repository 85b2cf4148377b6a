/*
 * Applies a language picked in LanguagePopup. A choice equal to LanguageChecker.currentLanguage is
 * ignored. If the choice is zh, th or en, it becomes current and is saved under "language" in the
 * private "config" preferences. After that the application's localized context is refreshed and a
 * ChangeLanguageEvent is posted on the default EventBus.
 */
package app.login.sms;

import app.cart.popup.LanguagePopup;
import app.ui.base.BaseFragment;
import app.ui.toast.LanguageChecker;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeLanguageEvent;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import org.greenrobot.eventbus.EventBus;

public final class LanguageChangeListener implements LanguagePopup.LanguageListener {
    public final HomeFragment homeFragment;

    public LanguageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onLanguageSelected(String language) {
        BaseFragment fragment = homeFragment;
        if (LanguageChecker.currentLanguage.equals(language)) {
            return;
        }

        Context context = fragment.activity;
        // Only supported languages are stored
        if (language.equals("zh") || language.equals("th") || language.equals("en")) {
            LanguageChecker.currentLanguage = language;
            SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("language", language);
            // apply writes to disk asynchronously, but currentLanguage has already been updated in
            // memory, so later reads in this process see the new value.
            editor.apply();
        }
        // These two steps also run for a code outside the three stored ones. Listeners still get
        // the event while the current and saved language stay unchanged.
        LannenixApplication.updateLocalizedContext();
        EventBus.getDefault().post(new ChangeLanguageEvent(language));
    }
}
