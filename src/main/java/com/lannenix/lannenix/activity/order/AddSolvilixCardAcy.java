package com.lannenix.lannenix.activity.order;

import app.activity.base.BaseActivity;
import app.display.AppUtils;
import app.solvilix.card.AddSolvilixCardCallback;
import app.solvilix.card.KeyboardLayoutListener;
import app.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import co.solvilix.android.Client;
import co.solvilix.android.TokenRequest;

import com.lannenix.lannenix.R;

/**
 * Adds a payment card: the card is tokenised by the solvilix SDK, then either kept for this order
 * only or, with "save card" checked, remembered on the server (AddSolvilixCardCallback).
 */
public class AddSolvilixCardAcy extends BaseActivity {
    public ScrollView sv_container;
    public EditText et_cardNumber;
    public EditText et_name;
    public EditText et_expiryMonth;
    public EditText et_expiryYear;
    public EditText et_securityCode;
    public CheckBox cb_saveCard;

    public String cardNumber;
    /** The token id of the tokenised card. */
    public String tokenId;
    /** 1 when the card is to be remembered on the server, 0 when it is for this order only. */
    public int saveCardChecked;
    /** Keyboard state of KeyboardLayoutListener: container at wrap-content, first layout pass. */
    public boolean containerWrapped = true;
    public boolean firstLayout = true;
    public int contentTop;
    public int scrollOffset;
    public int touchThreshold;
    public int availableHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_add_solvilix_card);
        sv_container = findViewById(R.id.sv_container_addSolvilixCardAcy);
        et_cardNumber = findViewById(R.id.et_cardNumber_addSolvilixCardAcy);
        et_name = findViewById(R.id.et_name_addSolvilixCardAcy);
        et_expiryMonth = findViewById(R.id.et_expiryMonth_addSolvilixCardAcy);
        et_expiryYear = findViewById(R.id.et_expiryYear_addSolvilixCardAcy);
        et_securityCode = findViewById(R.id.et_securityCode_addSolvilixCardAcy);
        cb_saveCard = findViewById(R.id.cb_saveCard_addSolvilixCardAcy);
        findViewById(R.id.tvp_left_commonToolBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit_addSolvilixCardAcy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCard();
            }
        });
        touchThreshold = getResources().getDisplayMetrics().heightPixels / 4;
        sv_container.post(new Runnable() {
            @Override
            public void run() {
                availableHeight = sv_container.getHeight();
            }
        });
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * Checks the form and has the card tokenised; AddSolvilixCardCallback takes the result.
     */
    public final void submitCard() {
        cardNumber = et_cardNumber.getText().toString().replace(" ", "");
        String month = et_expiryMonth.getText().toString().trim();
        String year = et_expiryYear.getText().toString().trim();
        String securityCode = et_securityCode.getText().toString().trim();
        if (!AppUtils.isNotBlank(cardNumber) || !AppUtils.isNotBlank(month) || !AppUtils.isNotBlank(year)
                || !AppUtils.isNotBlank(securityCode)) {
            ToastUtils.showToast(this, R.string.plz_complete_card_info);
            return;
        }
        saveCardChecked = cb_saveCard.isChecked() ? 1 : 0;
        TokenRequest request = new TokenRequest();
        request.number = cardNumber;
        request.name = et_name.getText().toString().trim();
        request.expirationMonth = Integer.parseInt(month);
        request.expirationYear = Integer.parseInt(year);
        request.securityCode = securityCode;
        loadingDialog.showSafely();
        new Client(getString(R.string.solvilix_public_key)).send(request, new AddSolvilixCardCallback(this));
    }

    /**
     * Closes the loading dialog and shows the message; the form stays open.
     */
    public static void showToast(AddSolvilixCardAcy acy, int resId) {
        acy.loadingDialog.dismissSafely();
        ToastUtils.showToast(acy, resId);
    }
}
