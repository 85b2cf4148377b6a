/*
 * A bottom dialog that lists the promotions passed in its arguments as a parcelable list under
 * "promotionList". onCreate reads the list, and onActivityCreated sizes the window, bolds the
 * title and hands the list to a NorbeZoPromotionDialogAdapter, with this fragment as its callback.
 * No loading takes place here; the dialog shows only what the arguments carry.
 */
package com.lannenix.lannenix.newworld.norbezo.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.survey.decor.LinearItemDecoration;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoPromotionDialogAdapter;

import java.util.List;

/**
 * 用于显示优惠列表
 */
public class NorbeZoPromotionDialogFragment extends BaseDialogFragment implements NorbeZoPromotionDialogAdapter.ViewHolder.PromotionCallback{
    /**
     * The layout whose views are bound into tvTitle and rv.
     */
    @Override
    public int getLayoutId(){
        return R.layout.dialog_product_promotion;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //在onActivityCreate方法中调用，window有可能为null
        Window window = getDialog().getWindow();
        Resources res = getResources();
        // Sizing is skipped when the dialog has no window.
        if(window != null){
            window.setGravity(Gravity.BOTTOM);
            //获取和设置布局参数
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window is full width and 80% of the screen height. For example, a height of 2000
            // px gives 1600 px.
            params.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.8);
            window.setAttributes(params);
        }

        //标题加粗
        tvTitle.getPaint().setFakeBoldText(true);
        //优惠列表
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dividers are as thick as the divider dimension, drawn in the bg_base color, and inset by
        // 10dp at each end.
        LinearItemDecoration decoration = new LinearItemDecoration(
                res.getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(ContextCompat.getColor(getContext(),R.color.bg_base));
        decoration.startInset = (int) AppUtils.dpToPx(getContext(), 10);
        decoration.endInset = (int) AppUtils.dpToPx(getContext(), 10);
        rv.addItemDecoration(decoration);
        NorbeZoPromotionDialogAdapter adapter = new NorbeZoPromotionDialogAdapter();
        // promotions is passed on as is, and it stays null when the arguments or the
        // "promotionList" key are missing.
        adapter.items = promotions;
        adapter.listener = this;
        rv.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // 从参数中读取优惠列表
        Bundle bundle = getArguments();
        if(bundle != null){
            promotions = bundle.getParcelableArrayList("promotionList");
        }
    }

    // 优惠列表
    public List<NorbeZoPromotion> promotions;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv)
    public RecyclerView rv;

}
