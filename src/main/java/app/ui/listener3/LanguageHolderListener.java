package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LanguageActivity;

/**
 * Only keeps the adapter it was built with.
 */
public final class LanguageHolderListener implements LanguageActivity.LanguageHolder.SelectionListener {
    public final LanguageActivity.LanguageAdapter adapter;

    public LanguageHolderListener(LanguageActivity.LanguageAdapter adapter) {
        this.adapter = adapter;
    }
}
