package app.ui.listener3;

import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.activity.LanguageActivity;

/**
 * Marks the tapped language as the only selected one in the adapter's list and redraws it.
 */
public final class LanguageHolderListener implements LanguageActivity.LanguageHolder.SelectionListener {
    public final LanguageActivity.LanguageAdapter adapter;

    public LanguageHolderListener(LanguageActivity.LanguageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(IdName selected) {
        for (Object item : adapter.items) {
            IdName language = (IdName) item;
            language.setSelected(language.getId().equals(selected.getId()) ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
    }
}
