/*
 * Applies a language picked in LanguagePopup when it differs from LanguageChecker.currentLanguage.
 * A supported code is kept in memory and in the "config" preferences. The app locale is then
 * refreshed, and a ChangeLanguageEvent is posted so that subscribers can update.
 */
package app.ui.listener;

import android.content.Context;
import android.content.SharedPreferences;

import app.cart.popup.LanguagePopup;
import app.ui.toast.LanguageChecker;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeLanguageEvent;
import com.lannenix.lannenix.fragment.FlagShipFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import org.greenrobot.eventbus.EventBus;

public final class FlagShipLanguageListener implements LanguagePopup.LanguageListener {

    private final FlagShipFrag fragment;

    public FlagShipLanguageListener(FlagShipFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLanguageSelected(String language) {
        // Picking the language already in use does nothing.
        if (!LanguageChecker.currentLanguage.equals(language)) {
            Context context = fragment.activity;
            // only supported languages are saved
            switch (language) {
                case "en":
                case "th":
                case "zh":
                    // An unsupported code skips this block, but the locale refresh and the event
                    // below still run.
                    LanguageChecker.currentLanguage = language;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", language);
                    // apply() writes the preference in the background, while the in-memory value
                    // above takes effect at once.
                    editor.apply();
                    break;
            }
            LannenixApplication.refreshLocale();
            EventBus.getDefault().post(new ChangeLanguageEvent(language));
        }
    }
}
