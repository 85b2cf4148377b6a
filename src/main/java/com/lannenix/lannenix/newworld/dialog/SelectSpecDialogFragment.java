/*
 * Presents a bottom sheet where the user picks one spec from a grid and confirms a change of spec.
 * The spec list comes from the arguments, the grid adapter draws each cell from the spec's boolean
 * selected flag, and cell taps go through SpecClickListener, which is given the adapter.
 * selectSpec moves that flag from the previous choice to the new one, refreshes both cells and
 * rewrites the header with the image, prices, title and confirm button state. Confirming sends a
 * change request only when the chosen spec's id differs from the id of the spec selected on
 * opening.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseDialogFragment;
import app.survey.decor.GridItemDecoration;
import app.ui.dialog.listener.SelectSpecCallback;
import app.ui.dialog.listener.SpecClickListener;
import app.ui.dialog.listener.SpecListTypeToken;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;
import java.util.Map;

public class SelectSpecDialogFragment extends BaseDialogFragment {

    public static final int defaultIndex = 0;

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.tv_market_price)
    public TextView tvMarketPrice;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * Read from the specList argument in onCreate; onActivityCreated iterates it, so it must be
     * set before the view is built.
     */
    public List<Team.DataEntity.Spec> specs;

    public CommonRecyclerAdapter<Team.DataEntity.Spec> specAdapter;

    /**
     * selectedSpec is the current choice and initialSpec is the one whose server selected value
     * was 1 when the dialog opened; onTvConfirmClicked compares their ids and relies on both
     * having been set.
     */
    public Team.DataEntity.Spec selectedSpec;
    public Team.DataEntity.Spec initialSpec;

    public interface OnSpecSelectedListener {

        void onSpecSelected(SelectSpecDialogFragment selectSpecDialogFragment);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_spec;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            specs = bundle.getParcelableArrayList("specList");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
        }
        // Six columns with 10 dp gaps; the item animator is removed so notifyItemChanged rebinds a
        // cell without the default change animation.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rv.setItemAnimator(null);
        rv.addItemDecoration(new GridItemDecoration((int) AppUtils.dpToPx(getContext(), 10)));
        specAdapter = new SpecAdapter(this, getContext(), R.layout.item_rv_spec_select_ppw, specs) {
            @Override
            public void convert(ViewHolder holder, Team.DataEntity.Spec spec) {
                SimpleDraweeView sdvImage = (SimpleDraweeView) holder.getView(R.id.sdv_image);
                DeepLinkUtils.loadImageWithRetry(sdvImage, spec.getImage1());
                RoundingParams roundingParams = sdvImage.getHierarchy().getRoundingParams();
                // A selected cell gets a 1 dp border, in the main color when the status is normal
                // and in a fixed literal color otherwise; an unselected cell gets a 0.5 dp border
                // in the base background color.
                if (spec.isSelected()) {
                    roundingParams.setBorderWidth(AppUtils.dpToPx(SelectSpecDialogFragment.this.getContext(), 1));
                    if ("normal".equals(spec.getStatus())) {
                        roundingParams.setBorderColor(ContextCompat.getColor(context, R.color.main));
                    } else {
                        roundingParams.setBorderColor(0xffdddddd);
                    }
                } else {
                    roundingParams.setBorderWidth(AppUtils.dpToPx(SelectSpecDialogFragment.this.getContext(), 0.5F));
                    roundingParams.setBorderColor(ContextCompat.getColor(context, R.color.bg_base));
                }
                sdvImage.getHierarchy().setRoundingParams(roundingParams);
                // Specs whose status is not normal are drawn at half opacity but still get a click
                // listener, so they can still be selected.
                if ("normal".equals(spec.getStatus())) {
                    sdvImage.setAlpha(1.0F);
                } else {
                    sdvImage.setAlpha(0.5F);
                }
                sdvImage.setOnClickListener(new SpecClickListener(this, spec));
            }
        };
        // The adapter is attached before the loop because selectSpec calls
        // specAdapter.notifyItemChanged.
        rv.setAdapter(specAdapter);
        for (Team.DataEntity.Spec spec : specs) {
            // Turns the server's integer selected value into the boolean flag convert reads; if
            // several specs carry 1, the last one ends up as both initial and selected, since each
            // selectSpec call clears the previous choice.
            if (spec.getSelected() == 1) {
                initialSpec = spec;
                spec.setSelected(true);
                selectSpec(spec);
            } else {
                spec.setSelected(false);
            }
        }
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // Ids are compared rather than objects; an unchanged choice just closes the sheet without
        // a request.
        if (initialSpec.getId() == selectedSpec.getId()) {
            dismiss();
        } else {
            LoadingDialogFragment loadingDialogFragment = showLoading();
            Map<String, String> properties = AppUtils.getCommonParams();
            properties.put("action", "change_team_spec");
            properties.put("old_team_id", initialSpec.getId() + "");
            properties.put("new_team_id", selectedSpec.getId() + "");
            // A user who is not logged in also sends a summary of the locally stored cart under
            // dataStr, built from loadCartList on the application's localized context.
            if (!DeepLinkUtils.isUserLoggedIn()) {
                properties.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.localizedContext)));
            }
            // The request goes to ajax_unlogin.php together with the loading dialog;
            // SelectSpecCallback receives the response, along with a type token for a spec list.
            DeepLinkUtils.sendGetWithParams("ajax_unlogin.php", properties, loadingDialogFragment,
                    new SelectSpecCallback(this, new SpecListTypeToken(this).getType()));
        }
    }

    /**
     * Does nothing when the spec's id equals the current choice's. Otherwise it clears the old
     * flag and refreshes that cell, flags and refreshes the new cell, then fills the header from
     * the new spec.
     */
    public final void selectSpec(Team.DataEntity.Spec spec) {
        if (selectedSpec != null) {
            if (spec.getId() == selectedSpec.getId()) {
                return;
            }
            selectedSpec.setSelected(false);
            specAdapter.notifyItemChanged(specs.indexOf(selectedSpec));
        }
        selectedSpec = spec;
        spec.setSelected(true);
        specAdapter.notifyItemChanged(specs.indexOf(spec));
        DeepLinkUtils.loadImageWithRetry(sdvImage, spec.getImage1());
        // The 14 sp size span is set on the currency sign alone, before the amount from
        // formatFloat is appended.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("฿");
        stringBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(getContext(), 14)),
                0, stringBuilder.length(), 0x11);
        stringBuilder.append(AppUtils.formatFloat(spec.getTeam_price()));
        tvPrice.setText(stringBuilder);
        if (AppUtils.isNotBlank(spec.getDiscount())) {
            tvDiscount.setText(spec.getDiscount());
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        // The market price is shown, struck through, only when it is above the team price: team
        // 199 and market 299 show ฿299, while equal prices hide it.
        if (spec.getTeam_price() >= spec.getMarket_price()) {
            tvMarketPrice.setVisibility(View.GONE);
        } else {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText("฿" + AppUtils.formatFloat(spec.getMarket_price()));
            // setFlags replaces the paint's flags with exactly strike-through and anti-alias.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tvSpec.setText(spec.getTitle());
        String status = spec.getStatus();
        // A status other than these three leaves the confirm button's enabled state and text as
        // the previous selection set them.
        switch (status) {
            case "normal":
                tvConfirm.setEnabled(true);
                tvConfirm.setText(getString(R.string.confirm));
                break;
            case "soldout":
                tvConfirm.setEnabled(false);
                tvConfirm.setText(getString(R.string.sold_out));
                break;
            case "notforsale":
                tvConfirm.setEnabled(false);
                tvConfirm.setText(getString(R.string.not_for_sale));
                break;
        }
    }

    /**
     * The spec grid's adapter; each cell's SpecClickListener reaches the fragment through it.
     */
    public abstract static class SpecAdapter extends CommonRecyclerAdapter<Team.DataEntity.Spec> {
        public final SelectSpecDialogFragment fragment;

        /**
         * Passes the context, layout id and data to CommonRecyclerAdapter and keeps the owning
         * fragment.
         */
        public SpecAdapter(SelectSpecDialogFragment fragment, Context context, int layoutId, List<Team.DataEntity.Spec> data) {
            super(context, layoutId, data);
            this.fragment = fragment;
        }
    }
}
