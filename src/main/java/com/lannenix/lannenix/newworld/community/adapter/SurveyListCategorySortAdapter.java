/*
 * Shows category or sort options in a popup list, and marks the option whose selected flag is 1
 * through the text view's selected state. A click reloads the SurveyListActivity's survey list
 * through loadSurveyList. When the popup's selection is 0 the clicked id goes in the category
 * slot, and when it is 1 it goes in the sort slot; the other id is kept from the activity. The
 * popup is then dismissed. The adapter's listener must be a SurveyCategorySortPopup whose own
 * listener, when set, is a SurveyListActivity, because the handler casts both.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;
import app.survey.sort.SurveyCategorySortPopup;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.SurveyListActivity;

public class SurveyListCategorySortAdapter extends BaseListAdapter {

    public ViewHolder.CategorySortListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        IdName data = (IdName) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.item = data;
        vh.listener = listener;
        vh.tvText.setText(data.getName());
        if (data.getSelected()==1){
            vh.tvText.setSelected(true);
        }else {
            vh.tvText.setSelected(false);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_text)
        public TextView tvText;

        public IdName item;
        public CategorySortListener listener;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_survey_list_category_sort);
        }

        // 点击item
        @OnClick(R.id.tv_text)
        public void onTvTextClicked() {
            if (listener != null) {
                IdName selected = item;
                SurveyCategorySortPopup popup = (SurveyCategorySortPopup) listener;
                SurveyCategorySortPopup.SortPopupCallback popupListener = popup.listener;
                if (popupListener != null) {
                    SurveyListActivity activity = (SurveyListActivity) popupListener;
                    // 0: 分类, 1: 排序
                    int type = popup.selection;
                    // Any selection other than 0 or 1 reloads nothing, but the popup is still
                    // dismissed below.
                    if (type != 0) {
                        if (type == 1) {
                            activity.loadSurveyList(2, 1, activity.selectedCategoryId, selected.getId());
                        }
                    } else {
                        activity.loadSurveyList(2, 1, selected.getId(), activity.selectedSortId);
                    }
                }
                // With a listener set, a click closes the popup whether or not a reload ran.
                popup.dismiss();
            }
        }

        public interface CategorySortListener {
        }
    }
}
