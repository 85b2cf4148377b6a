/*
 * Binds each CategoryEntity into a row of the category menu. A selected row shows bold text in the
 * darker colour on a white background, with its left tag visible. Other rows show regular text in
 * the lighter colour on a transparent background, with the tag hidden. Each bind attaches a fresh
 * click listener that reaches the fragment through this adapter.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.fragment.HomeInternalCategoryFrag;

import java.util.List;

/**
 * @description 类目菜单的适配器
 */
public class HomeCategoryAdapter extends CommonRecyclerAdapter {

    /**
     * Public so that HomeCategoryClickListener can reach the fragment's list, selection state and
     * selectCategory.
     */
    public final HomeInternalCategoryFrag fragment;

    public HomeCategoryAdapter(HomeInternalCategoryFrag fragment,
                               final Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, Object object) {
        final CategoryNav.CategoryEntity categoryEntity = (CategoryNav.CategoryEntity) object;
        final TextView tv_menuItemName = (TextView) holder.getView(R.id.tv_menuItemName_homeCategoryMenuItem);
        tv_menuItemName.setText(categoryEntity.getTitle());
        if (categoryEntity.isSelected()) {
            tv_menuItemName.setTypeface(Typeface.DEFAULT_BOLD);
            // Selected rows get a darker text colour than unselected rows.
            tv_menuItemName.setTextColor(-872415232);
            tv_menuItemName.setBackgroundColor(Color.WHITE);
        } else {
            tv_menuItemName.setTypeface(Typeface.DEFAULT);
            tv_menuItemName.setTextColor(-1728053248);
            tv_menuItemName.setBackgroundColor(Color.TRANSPARENT);
        }
        // The left tag follows the same selected flag as the text style, so the two stay in step.
        holder.setVisible(R.id.v_leftTag_homeCategoryMenuItem, categoryEntity.isSelected());
        // The listener keeps the holder rather than a fixed position, so a click reads the
        // holder's current adapter position.
        tv_menuItemName.setOnClickListener(new HomeCategoryClickListener(this, holder));
    }
}
