/*
 * Shows a list of banks passed in through the intent, with a tip above it whose wording depends on
 * the "type" extra. For type 1 the tip embeds a coloured, tappable phrase; any other type gets a
 * plain tip.
 */
package com.lannenix.lannenix.activity.order;

import app.solvilix.card.TipSpan;
import app.solvilix.card.BankAdapter;
import app.survey.decor.LinearItemDecoration;
import app.activity.base.BaseActivity;
import app.display.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.response.IBankingBean;

import java.util.List;

public class SelectBankAcy extends BaseActivity {
    @BindView(R.id.rv_selectBankAcy)
    public RecyclerView rv;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    public RecyclerView.Adapter adapter;
    public List<IBankingBean> bankingList;
    public List<String> infoList;
    public int bankType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acy_select_bank);
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();
        bankType = intent.getIntExtra("type", 0);
        bankingList = intent.getParcelableArrayListExtra("bankingList");
        infoList = intent.getStringArrayListExtra("infoList");
        if (bankType == 1) {
            String tip = getString(R.string.select_mobile_banking_tip);
            String tipLink = getString(R.string.select_mobile_banking_tip_click);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tip);
            // The link phrase must occur inside the tip; if indexOf returns -1, the span range
            // starts below zero and setSpan fails. E.g. a phrase at index 20 of length 8 covers 20
            // to 28.
            int tipLinkStartIndex = tip.indexOf(tipLink);
            int tipLinkEndIndex = tipLinkStartIndex + tipLink.length();
            // Inclusive-exclusive spans stretch to text inserted at their start but not at their
            // end; both spans share the same range.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_main)), tipLinkStartIndex, tipLinkEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TipSpan(this, tipLink), tipLinkStartIndex, tipLinkEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without a link movement method the TextView does not pass taps on to clickable
            // spans.
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight, so tapping the link leaves none.
            tv_tip.setHighlightColor(Color.TRANSPARENT);
            tv_tip.setText(spannableStringBuilder);
        } else {
            tv_tip.setText(R.string.select_ibanking_tip);
        }
        // A null or empty list builds no adapter, leaving the RecyclerView blank.
        if (AppUtils.isNotEmpty(bankingList)) {
            adapter = new BankAdapter(this, this, R.layout.item_select_bank, bankingList);
            // Items are spaced by 5dp, converted to pixels for this screen's density.
            rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(this, 5.0F)));
            rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rv.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared Solvilix banking list when this screen is destroyed.
        AppTempData.setSolvilixIBankingList(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view as "Select Bank" each time the screen resumes.
        AppUtils.logScreenView(this, this, "Select Bank");
    }
}
