/*
 * Popup that inflates a language list, wires three rows to its own click handler and reports the
 * chosen language through a LanguageListener. A row's tag, turned into a string, is the value
 * passed on; a row without a tag reports "th". A touch on the content view dismisses the popup
 * through TouchDismissListener, and a row click dismisses it after the callback returns.
 */
package app.cart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannenix.lannenix.R;

/**
 * A popup window for choosing the language.
 */
public class LanguagePopup extends PopupWindow implements View.OnClickListener {

    // region LanguagePopup member variables
    public LanguageListener listener;
    public Context context;
    public View contentView;
    // endregion

    public LanguagePopup(Context context) {
        // Wrap-content size lets the inflated layout decide the popup's width and height.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.ppw_select_language, null);
        contentView.findViewById(R.id.ll_thai_selectLanguagePpw).setOnClickListener(this);
        contentView.findViewById(R.id.ll_english_selectLanguagePpw).setOnClickListener(this);
        contentView.findViewById(R.id.ll_chinese_selectLanguagePpw).setOnClickListener(this);

        // 触摸弹框把弹框dismiss
        contentView.setOnTouchListener(new TouchDismissListener(this));
        setContentView(contentView);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置可获得焦点
        setFocusable(true);
    }

    // region LanguagePopup Interfaces
    public interface LanguageListener{
        void onLanguageSelected(String language);
    }
    // endregion

    @Override
    public void onClick(View v) {
        if (v.getTag() != null){
            // listener is a public field with no default, so it must be assigned before any row
            // can be clicked.
            listener.onLanguageSelected(v.getTag().toString());
        }else{
            listener.onLanguageSelected("th");
        }
        dismiss();
    }
}
