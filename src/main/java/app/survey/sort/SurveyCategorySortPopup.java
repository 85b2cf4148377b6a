/*
 * Shows a full-width popup holding a vertical RecyclerView of sort categories from
 * SurveyListCategorySortAdapter, with the popup registered as the adapter's listener. The
 * constructor builds the list, caps its height, adds a coloured divider decoration and sets the
 * popup's size and transparent background.
 */
package app.survey.sort;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;
import app.survey.decor.LinearItemDecoration;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.adapter.SurveyListCategorySortAdapter;
import androidx.core.content.ContextCompat;

public class SurveyCategorySortPopup extends PopupWindow implements SurveyListCategorySortAdapter.ViewHolder.CategorySortListener {

    public SurveyListCategorySortAdapter sortAdapter;
    public int selection;

    public SurveyCategorySortPopup(Context context) {
        super(context);

        RecyclerView recyclerView;
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        Resources res = context.getResources();
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {

            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // the list grows up to two thirds of the screen height
                int height;
                height = AppUtils.getScreenHeight(context);
                // The incoming height spec is replaced by an AT_MOST cap; division runs first, so
                // a 1000-pixel screen gives 333 * 2 = 666 pixels.
                hSpec = View.MeasureSpec.makeMeasureSpec(height / 3 * 2, View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        ColorItemDecoration itemDecoration;
        // With no edge flags in a default vertical, unreversed list, every item but the last gets
        // a bottom gap of the divider size, drawn in the colour set below.
        itemDecoration = new LinearItemDecoration(res.getDimensionPixelSize(R.dimen.divider));
        itemDecoration.setColor(ContextCompat.getColor(context, R.color.bg_base));
        recyclerView.addItemDecoration(itemDecoration);

        sortAdapter = new SurveyListCategorySortAdapter();
        sortAdapter.listener = this;
        recyclerView.setAdapter(sortAdapter);

        setContentView(recyclerView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT lets the popup take the list's capped measured height.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface SortPopupCallback {

    }

    public SortPopupCallback listener;
}
