/*
 * Shows a two-level category picker popup: a menu list, plus the sub-menus of the selected menu.
 * The is_select flag on each menu entity and the selectedPosition field together record the
 * selection. selectMenu keeps the two in step, refreshes the menu list and swaps the sub-menu
 * list's contents. setMenus must run before selectMenu, since selectMenu reads the menus list.
 * Only the menu list's height is capped at two thirds of the screen.
 */
package com.lannenix.lannenix.newworld.community.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseCategoryWindowMenuAdapter;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseCategoryWindowSubmenuAdapter;

import app.display.AppUtils;

import java.util.List;

public class ReleaseCategoryWindow extends PopupWindow implements ReleaseCategoryWindowMenuAdapter.ViewHolder.MenuWindowHost, ReleaseCategoryWindowSubmenuAdapter.ViewHolder.SubmenuWindowHost {
    @BindView(R.id.rv_menu)
    public RecyclerView rvMenu;
    @BindView(R.id.rv_submenu)
    public RecyclerView rvSubmenu;

    public OnSubmenuSelectedListener listener;

    public ReleaseCategoryWindowMenuAdapter menuAdapter;
    public ReleaseCategoryWindowSubmenuAdapter submenuAdapter;
    /**
     * -1 means no menu is selected; otherwise it is the index in menus whose is_select flag this
     * window set to 1.
     */
    public int selectedPosition;
    public List<CategoryNav.CategoryEntity.MenusEntity> menus;

    public interface OnSubmenuSelectedListener {
        void onSubmenuSelected(ReleaseCategoryWindow window, CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity item);
    }

    public ReleaseCategoryWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.ppw_release_category, null);
        ButterKnife.bind(this, contentView);

        rvMenu.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Same cap as the brand list: a 1920 px screen gives a 1280 px AT_MOST height.
                hSpec = View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenHeight(context) / 3 * 2, View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        menuAdapter = new ReleaseCategoryWindowMenuAdapter();
        menuAdapter.callback = this;
        rvMenu.setAdapter(menuAdapter);

        rvSubmenu.setLayoutManager(new LinearLayoutManager(context));
        submenuAdapter = new ReleaseCategoryWindowSubmenuAdapter();
        submenuAdapter.callback = this;
        rvSubmenu.setAdapter(submenuAdapter);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMenus(List<CategoryNav.CategoryEntity.MenusEntity> menus) {
        // Reset before the list is swapped, so selectMenu neither clears the flag at a stale index
        // in the new list nor skips a menu that happens to sit at the old index.
        selectedPosition = -1;
        this.menus = menus;
        ReleaseCategoryWindowMenuAdapter menuAdapter = this.menuAdapter;
        menuAdapter.items = menus;
        menuAdapter.notifyDataSetChanged();

        int size = menus.size();
        // Flagged menus are selected in order, and each call clears the previous one's flag, so
        // the last flagged wins: flags at 1 and 3 end with only menus[3] flagged and
        // selectedPosition 3.
        for (int i = 0; i < size; i++) {
            if (menus.get(i).getIs_select() == 1) {
                selectMenu(i);
            }
        }
    }

    public final void selectMenu(int position) {
        // Re-selecting the current menu does nothing, which also keeps the sub-menu scroll
        // position.
        if (position == selectedPosition) {
            return;
        }
        // Out-of-range positions are ignored, including -1.
        if (position < 0 || position >= menus.size()) {
            return;
        }
        if (selectedPosition >= 0) {
            menus.get(selectedPosition).setIs_select(0);
        }
        CategoryNav.CategoryEntity.MenusEntity menu = menus.get(position);
        menu.setIs_select(1);

        // The whole list is refreshed because both the old and the new row change their look.
        menuAdapter.notifyDataSetChanged();

        ReleaseCategoryWindowSubmenuAdapter submenuAdapter = this.submenuAdapter;
        submenuAdapter.items = menu.getSub_menus();
        submenuAdapter.notifyDataSetChanged();
        // A newly shown sub-menu list starts at the top instead of keeping the previous scroll
        // offset.
        rvSubmenu.scrollToPosition(0);
        // Stored last, because the checks above compare against the previous value.
        selectedPosition = position;
    }
}
