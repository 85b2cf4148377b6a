/*
 * Full-width popup whose height is the navbarHeight passed in, showing a vertical RecyclerView
 * driven by a ScreenFilterAdapter. The constructor inflates the layout, sets a transparent
 * background, the popAnimation style and non-focusable mode, then wires the list to a
 * LinearLayoutManager and the adapter. This class never gives the adapter any data; it is exposed
 * as a public field.
 */
package app.cart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.ScreenFilterAdapter;
import com.lannenix.lannenix.R;

/**
 * A non-focusable popup window that shows a list of screen items.
 */
public class ScreenPopup extends PopupWindow {
    // region ScreenPopup member variables
    public Context context;
    public RecyclerView screenList;
    public ScreenFilterAdapter adapter;
    // endregion

    public ScreenPopup(Context context, int navbarHeight) {
        // PopupWindow takes both sizes in pixels, so navbarHeight is used directly as the popup's
        // height.
        super(ViewGroup.LayoutParams.MATCH_PARENT, navbarHeight);
        this.context = context;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.popup_sticky, null);
        setContentView(contentView);
        // 设置 ScreenPopup 的背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置 ScreenPopup 的弹入弹出动画
        setAnimationStyle(R.style.popAnimation);
        // 设置 ScreenPopup 不具有焦点
        setFocusable(false);

        screenList = contentView.findViewById(R.id.rv_screen);
        screenList.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter uses item_screen as its row layout and starts without data here.
        adapter = new ScreenFilterAdapter(R.layout.item_screen);
        screenList.setAdapter(adapter);
    }
}
