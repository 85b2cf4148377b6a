/*
 * Shows Thai, English and Chinese as a list, lets the user mark one, and applies it on confirm.
 * onCreate reads LanguageChecker.language once into currentLanguage and builds the shared
 * languages list with the matching entry marked selected. The adapter draws rows from that same
 * list, and each row's click listener rewrites the selected flags and redraws. On confirm, the
 * first selected entry is compared with currentLanguage. When they differ, it is stored in
 * LanguageChecker.language and the "config" preferences, the localized context is refreshed and a
 * ChangeLanguageEvent is posted. The screen always finishes afterwards.
 */
package com.lannenix.lannenix.newworld.activity;

import app.display.AppUtils;
import app.ui.base.BaseActivity;
import app.ui.base.BaseListAdapter;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.LanguageChecker;
import app.ui.util.MessageBuilders;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeLanguageEvent;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {
  @BindView(R.id.rv)
  public RecyclerView rv;
  public List<IdName> languages;
  public String currentLanguage;

  @Override
  public int getLayoutId() {
    return R.layout.activity_language;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    LinearItemDecoration itemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
    itemDecoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
    // Both ends of each divider are inset by 10 dp, converted to pixels and truncated to int.
    itemDecoration.startInset = (int) AppUtils.dpToPx(this, 10.0F);
    itemDecoration.endInset = (int) AppUtils.dpToPx(this, 10.0F);
    rv.addItemDecoration(itemDecoration);

    BaseListAdapter adapter = new LanguageAdapter() {
      @Override
      public void bindItem(BaseViewHolder2 viewHolder, Object item) {
        IdName i = (IdName) item;
        LanguageHolder holder = ((LanguageHolder) viewHolder);
        holder.item = i;
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.listener = selected -> {
          // only the clicked language stays selected
          for (IdName language : languages) {
            if (language.getId().equals(selected.getId())) {
              language.setSelected(1);
            } else {
              language.setSelected(0);
            }
          }
          // Redrawing every row is needed so the previously checked row loses its check mark.
          notifyDataSetChanged();
        };

        // Any id other than "zh" or "th" falls through to the ic_en image.
        switch (i.getId()) {
        case "zh":
          holder.ivLanguage.setImageResource(R.drawable.ic_ch);
          break;
        case "th":
          holder.ivLanguage.setImageResource(R.drawable.ic_th);
          break;
        default:
          holder.ivLanguage.setImageResource(R.drawable.ic_en);
          break;
        }
        holder.tvLanguage.setText(i.getName());
        // A selected row shows the check, fake-bold text and the text_gray_800 color; other rows
        // hide the check and use text_gray_700.
        if (i.getSelected() == 1) {
          holder.ivCheck.setVisibility(View.VISIBLE);
          holder.tvLanguage.getPaint().setFakeBoldText(true);
          MessageBuilders.setTextColorFromResource(holder.itemView, R.color.text_gray_800, holder.tvLanguage);
        } else {
          holder.ivCheck.setVisibility(View.GONE);
          holder.tvLanguage.getPaint().setFakeBoldText(false);
          MessageBuilders.setTextColorFromResource(holder.itemView, R.color.text_gray_700, holder.tvLanguage);
        }

      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new LanguageHolder(parent);
      }
    };

    currentLanguage = LanguageChecker.language;
    languages = new ArrayList<>();
    // An entry starts selected only if its id equals currentLanguage. If the current language is
    // none of the three, no row is checked and confirming changes nothing.
    languages.add(new IdName("th", "ไทย", "th".equals(currentLanguage) ? 1 : 0));
    languages.add(new IdName("en", "English", "en".equals(currentLanguage) ? 1 : 0));
    languages.add(new IdName("zh", "中文", "zh".equals(currentLanguage) ? 1 : 0));

    // The adapter holds the same list the row listener mutates, so flag changes appear after
    // notifyDataSetChanged.
    adapter.items = languages;
    rv.setAdapter(adapter);
  }

  public static class LanguageHolder extends BaseListAdapter.BaseViewHolder2 {
    public IdName item;
    public SelectionListener listener;
    @BindView(R.id.iv_language)
    public ImageView ivLanguage;
    @BindView(R.id.tv_language)
    public TextView tvLanguage;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;

    public LanguageHolder(ViewGroup root) {
      super(root, R.layout.item_language);
    }

    @OnClick(R.id.ll_root)
    public void onLlRootClicked() {
      // The listener is null until bindItem has run for this holder, and a click before that does
      // nothing.
      if (listener != null) {
        listener.onItemSelected(item);
      }
    }

    public interface SelectionListener {
      void onItemSelected(IdName item);
    }
  }

  public static final int INITIAL_INDEX = 0;

  @OnClick(R.id.iv_back)
  public void onIvBackClicked() {
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    AppUtils.logScreenView(this, this, "Change Language");
  }

  @OnClick(R.id.tv_confirm)
  public void onTvConfirmClicked() {
    // The row listener leaves at most one entry selected, so the first match is the only one.
    String newLanguage = null;
    for (IdName language : languages) {
      if (language.getSelected() == 1) {
        newLanguage = language.getId();
        break;
      }
    }
    // With no selection, or the same language as on entry, nothing is stored or posted, but the
    // screen still finishes.
    if (newLanguage != null && !currentLanguage.equals(newLanguage)) {
      // only supported languages are stored
      switch (newLanguage) {
      case "en":
      case "th":
      case "zh": {
        LanguageChecker.language = newLanguage;
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language", newLanguage);
        // apply commits the edit in memory at once and writes it to disk in the background.
        editor.apply();
        break;
      }
      default:
        break;
      }
      // This runs after LanguageChecker.language is set, so the refresh and any event subscriber
      // reading it see the new value.
      LannenixApplication.updateLocalizedContext();
      EventBus.getDefault().post(new ChangeLanguageEvent(newLanguage));
    }
    finish();
  }

  /**
   * The language list's adapter.
   */
  public abstract static class LanguageAdapter extends BaseListAdapter {
  }
}
