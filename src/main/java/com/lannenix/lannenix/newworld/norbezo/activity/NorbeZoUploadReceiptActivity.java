/*
 * Loads an order's saved receipt with a GET to receipt3.php, builds a form footer under a short
 * bank list from the reply, and posts the finished form with its photos as a multipart request.
 * loadReceipt fills photos and bankList and seeds userBankId, lannenixBankId, paymentDate and
 * paymentTime from the saved receipt. It also creates the click listeners that are handed the
 * activity and the footer's views. onSubmitClick reads those same fields, so it can only pass its
 * checks once they are non-empty and at least one photo exists. Each successful load builds a new
 * footer, photo strip and add-photo tile.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.ui.toast.ToastUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.norbezo.adapter.AddPhotoAdapter;
import app.norbezo.adapter.BankImageAdapter;
import app.norbezo.orderdetail.decoration.ReceiptItemDecoration;
import app.norbezo.brandlist.BankInfoToggleListener;
import app.norbezo.brandlist.DatePickerClickListener;
import app.norbezo.brandlist.OptionDialogClickListener;
import app.norbezo.brandlist.ReceiptChooserClickListener;
import app.norbezo.brandlist.ReceiptPhotoClickListener;
import app.norbezo.brandlist.ReceiptPhotoRemoveListener;
import app.norbezo.brandlist.ReceiptTimePickerClickListener;
import app.norbezo.brandlist.UploadReceiptCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Receipt;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.UploadReceiptBean;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.TextViewPlus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Lets the user submit a payment receipt for one order. It loads the saved receipt, then collects
 * the user's bank, the Lannenix bank, the payment date and time, and up to three photos.
 */
public class NorbeZoUploadReceiptActivity extends BaseActivity implements ChoosePhotoDialogFragment.PhotoPickerListener {
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.rv_receipt)
    public RecyclerView rvReceipt;
    /**
     * Assigned only in the success path of loadReceipt, where a new adapter is made over the
     * shared photos list on every load.
     */
    public AddPhotoAdapter photoAdapter;
    public String orderId;
    public String type;
    public BankImageAdapter bankAdapter;
    /**
     * Holds two kinds of entries: image entries taken from the saved receipt and File objects
     * picked by the user. On submit the whole list is serialised to JSON, and only the File
     * entries are sent as form files.
     */
    public List<Object> photos;
    /**
     * Holds at most two entries from the full bank list. bankAdapter is given this same list
     * object and itemDecoration receives it after each load, so it is cleared and refilled in
     * place rather than replaced.
     */
    public List<UploadReceiptBean> bankList;
    public ReceiptItemDecoration itemDecoration;
    public Receipt.DataEntity receiptData;

    /**
     * The four values sent by onSubmitClick. loadReceipt seeds them from the saved receipt, and
     * they stay null until it succeeds. The dates and bank ids also stay empty when the receipt
     * has no value for them.
     */
    public String userBankId;
    public String lannenixBankId;
    public String paymentDate;
    public String paymentTime;
    public com.bigkoo.pickerview.TimePickerView paymentDateDialog;
    public com.bigkoo.pickerview.TimePickerView paymentTimeDialog;

    /**
     * Stores orderId under "order_id" and type under "type", the two keys onCreate reads back.
     */
    public static Intent createIntent(Context context, String orderId, String type) {
        return MessageBuilders.createIntentWithExtra(context, NorbeZoUploadReceiptActivity.class, "order_id", orderId)
                .putExtra("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before the adapter is built, so bankAdapter holds the very
        // bankList object that loadReceipt later clears and refills.
        photos = new ArrayList<>();
        bankList = new ArrayList<>();
        orderId = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        bankAdapter = new BankImageAdapter(bankList);
        rvReceipt.setLayoutManager(new LinearLayoutManager(this));
        itemDecoration = new ReceiptItemDecoration();
        rvReceipt.addItemDecoration(itemDecoration);
        rvReceipt.setAdapter(bankAdapter);
        // The load starts at once. Until it succeeds, the list shows no rows and no footer.
        loadReceipt();
    }

    /**
     * Sends a GET to receipt3.php with the common params plus id and type. msv gets status 0
     * before the call and status 1 on network failure, on a null result or on any result other
     * than "success". Tapping msv runs this method again.
     */
    public final void loadReceipt() {
        msv.setStatus(0);
        Map<String, String> map = AppUtils.getCommonParams();
        String url = "receipt3.php";
        map.put("id", orderId);
        map.put("type", type);
        DeepLinkUtils.sendGetWithParams(url, map, this, new JsonResponseCallback(new TypeToken<Result<Receipt.DataEntity>>() {
        }.getType()) {
            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                msv.setStatus(1);
                ToastUtils.INSTANCE.showToast(NorbeZoUploadReceiptActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object o) {
                // The cast holds because the callback was built with the TypeToken for
                // Result<Receipt.DataEntity>.
                Result<Receipt.DataEntity> receiptDataEntityResult = (Result<Receipt.DataEntity>) o;
                if (receiptDataEntityResult == null) {
                    msv.setStatus(1);
                    return;
                }
                if ("success".equals(receiptDataEntityResult.getResult())) {
                    msv.setVisibility(View.GONE);
                    receiptData = receiptDataEntityResult.getData();
                    // The photo list starts with the images already stored on the server. Picked
                    // File objects are appended to it later, so it holds mixed types. Both lists
                    // are emptied first, as a tap on msv while loading sends a second request.
                    photos.clear();
                    bankList.clear();
                    photos.addAll(receiptData.getReceiptInfo().getImage());
                    // Only the first two Lannenix banks go into the list
                    if (receiptData.getLannenixBanks().size() > 2) {
                        bankList.add(receiptData.getLannenixBanks().get(0));
                        bankList.add(receiptData.getLannenixBanks().get(1));
                    } else {
                        bankList.addAll(receiptData.getLannenixBanks());
                    }
                    // The decoration is given the same trimmed list that the adapter shows.
                    itemDecoration.receipts = bankList;
                    View footView = LayoutInflater.from(NorbeZoUploadReceiptActivity.this).inflate(R.layout.item_beauty_deal_upload_receipt_foot, null);
                    ((TextView) footView.findViewById(R.id.tv_order_no_title)).setText(getString(R.string.order_no) + ".");
                    TextViewPlus tvMoreBank = (TextViewPlus) footView.findViewById(R.id.tv_more_banks);
                    RelativeLayout rlTop = (RelativeLayout) footView.findViewById(R.id.rl_top);
                    // The toggle row is shown only when banks were left out of bankList, that is,
                    // when there are more than two. With exactly two banks it stays hidden.
                    if (receiptData.getLannenixBanks().size() > 2)
                        rlTop.setVisibility(View.VISIBLE);
                    else rlTop.setVisibility(View.GONE);
                    rlTop.setOnClickListener(new BankInfoToggleListener(NorbeZoUploadReceiptActivity.this, tvMoreBank));
                    ((TextView) footView.findViewById(R.id.tv_order_no)).setText(orderId);
                    ((TextView) footView.findViewById(R.id.tv_payment)).setText(MessageBuilders.newBuilder("฿ ")
                            .append(DeepLinkUtils.trimTrailing(DeepLinkUtils.trimTrailing(String.valueOf(receiptData.getReceiptInfo().getMoney()), "0"), "."))
                            .toString());
                    TextView tvPaymentData = (TextView) footView.findViewById(R.id.tv_payment_date);
                    // paymentDate is assigned even when the receipt's date is empty, and the text
                    // is set only when it is not. With no saved date, submit stays blocked on the
                    // date check until paymentDate gets a value.
                    if (!TextUtils.isEmpty(paymentDate = receiptData.getReceiptInfo().getPaydate())) {
                        tvPaymentData.setText(paymentDate);
                    }
                    tvPaymentData.setOnClickListener(new DatePickerClickListener(NorbeZoUploadReceiptActivity.this, tvPaymentData));
                    TextView tvPaymentTime = (TextView) footView.findViewById(R.id.tv_payment_time);
                    if (!TextUtils.isEmpty(paymentTime = receiptData.getReceiptInfo().getPaytime())) {
                        tvPaymentTime.setText(paymentTime);
                    }
                    tvPaymentTime.setOnClickListener(new ReceiptTimePickerClickListener(NorbeZoUploadReceiptActivity.this, tvPaymentTime));
                    TextView tvYourBank = (TextView) footView.findViewById(R.id.tv_your_bank);
                    if (receiptData.getReceiptInfo().getUserbank() != null) {
                        userBankId = receiptData.getReceiptInfo().getUserbank().getId();
                        tvYourBank.setText(receiptData.getReceiptInfo().getUserbank().getName());
                    }
                    List<UploadReceiptBean> userBanks = receiptData.getUserBanks();
                    // The names array follows the order of userBanks, so one index such as userPos
                    // refers to the same bank in both.
                    String[] userBankNames = kotlin.collections.CollectionsKt.map(userBanks, UploadReceiptBean::getName).toArray(new String[userBanks.size()]);
                    // Position of the already selected user bank, -1 if none
                    int userPos = -1;
                    // When userBankId is null, equals never matches, so userPos stays -1.
                    for (int i = 0; i < userBanks.size(); i++) {
                        if (userBanks.get(i).getId().equals(userBankId)) {
                            userPos = i;
                            break;
                        }
                    }
                    // On a match, the name from the current bank list replaces the saved one. For
                    // example, a saved id found at index 2 shows userBanks.get(2)'s name.
                    if (userPos >= 0) {
                        tvYourBank.setText(userBanks.get(userPos).getName());
                    }
                    // Passes userPos, which is -1 when nothing matched, together with the aligned
                    // names and banks and the TextView to update.
                    tvYourBank.setOnClickListener(new OptionDialogClickListener(NorbeZoUploadReceiptActivity.this, userBankNames, userPos, userBanks, tvYourBank));
                    TextView tvLannenixBank = (TextView) footView.findViewById(R.id.tv_lannenix_bank);
                    // Same flow as the user bank, with lannenixBankId.
                    if (receiptData.getReceiptInfo().getKonvybank() != null) {
                        lannenixBankId = receiptData.getReceiptInfo().getKonvybank().getId();
                        tvLannenixBank.setText(receiptData.getReceiptInfo().getKonvybank().getName());
                    }
                    List<UploadReceiptBean> lannenixBanks = receiptData.getLannenixBanks();
                    // The full Lannenix bank list is used here, not the two-item bankList, so the
                    // picker offers every bank.
                    String[] lannenixBankNames = kotlin.collections.CollectionsKt.map(lannenixBanks, UploadReceiptBean::getName).toArray(new String[lannenixBanks.size()]);
                    // Position of the already selected Lannenix bank, -1 if none
                    int lannenixPos = -1;
                    // Same search as for the user bank, but over the full bank list. A bank at
                    // index 4 can be matched even though bankList shows only two.
                    for (int i = 0; i < lannenixBanks.size(); i++) {
                        if (lannenixBanks.get(i).getId().equals(lannenixBankId)) {
                            lannenixPos = i;
                            break;
                        }
                    }
                    if (lannenixPos >= 0) {
                        tvLannenixBank.setText(lannenixBanks.get(lannenixPos).getName());
                    }
                    tvLannenixBank.setOnClickListener(new ReceiptChooserClickListener(NorbeZoUploadReceiptActivity.this, lannenixBankNames, lannenixPos, lannenixBanks, tvLannenixBank));
                    RecyclerView rvImg = (RecyclerView) footView.findViewById(R.id.rv_img);
                    rvImg.setLayoutManager(new LinearLayoutManager(NorbeZoUploadReceiptActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    rvImg.setAdapter(photoAdapter = new AddPhotoAdapter(photos));
                    // The add-photo tile is attached only while fewer than three photos exist. A
                    // receipt with three saved images shows no tile, so no further picks can start
                    // from the strip.
                    if (photos.size() < 3) {
                        View addPhoto = LayoutInflater.from(NorbeZoUploadReceiptActivity.this).inflate(R.layout.item_add_photo_foot, null);
                        addPhoto.setOnClickListener(new ReceiptPhotoClickListener(NorbeZoUploadReceiptActivity.this));
                        photoAdapter.setFooterView(addPhoto, 0, 0);
                    }
                    // Delete taps on a photo item go to ReceiptPhotoRemoveListener, which is
                    // handed the activity.
                    photoAdapter.addChildClickViewIds(R.id.iv_delete);
                    photoAdapter.setOnItemChildClickListener(new ReceiptPhotoRemoveListener(NorbeZoUploadReceiptActivity.this));
                    // The footer is placed in bankAdapter, so the whole form scrolls below the
                    // bank rows in rvReceipt.
                    bankAdapter.setFooterView(footView, 0, 1);
                } else {
                    msv.setStatus(1);
                    ToastUtils.INSTANCE.showToast(NorbeZoUploadReceiptActivity.this, receiptDataEntityResult.getMsg());
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_upload_receipt;
    }

    @OnClick(R.id.msv)
    public void onReLoadClick() {
        loadReceipt();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // The checks run in a fixed order and only the first missing value is reported. For
        // example, with no user bank and no date, only the user-bank toast appears and nothing is
        // sent.
        if (TextUtils.isEmpty(userBankId)) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_select_your_bank);
        } else if (TextUtils.isEmpty(lannenixBankId)) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_select_lannenix_bank);
        } else if (!AppUtils.isNotBlank(paymentDate)) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_enter_payment_date);
        } else if (!AppUtils.isNotBlank(paymentTime)) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_enter_payment_time);
        } else if (photos.size() < 1) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_upload_receipt_at_least_1);
        } else {
            // The loading dialog is handed to the request.
            LoadingDialogFragment loadingDialogFragment = showLoading();
            String url = "ajax.php?action=receipt_submit_new";
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("order_id", orderId);
            params.put("userbank", userBankId);
            params.put("konvybank", lannenixBankId);
            params.put("date", paymentDate);
            params.put("hourMinute", paymentTime);
            // The literal "1" is sent here, not the type read from the intent.
            params.put("type", "1");
            // Gson serialises every entry into the images field, both the server image entries and
            // the File objects.
            params.put("images", new Gson().toJson(photos));
            // Only newly picked local files are uploaded as form files
            ArrayList<FileInput> formFiles = new ArrayList<>();
            // Each file's field name uses its position in the whole list plus one. A picked file
            // at index 2, after two server images, is therefore numbered 3.
            for (int idx = 0; idx < photos.size(); idx++) {
                if (photos.get(idx) instanceof File) {
                    formFiles.add(new FileInput(MessageBuilders.newBuilder("receiptimage").append((idx + 1)).toString(),
                            MessageBuilders.concatStringIntString("receiptimage", (idx + 1), ".jpg"),
                            (File) photos.get(idx)));
                }
            }

            HashMap<String, String> httpHead = new HashMap<>();
            // A fresh random UUID is used as the boundary on each submit.
            httpHead.put("Content-Type", MessageBuilders.newBuilder("multipart/form-data; boundary=")
                    .append(UUID.randomUUID().toString()).toString());

            getApplicationContext();
            PostFormRequest formRequest = new PostFormRequest(DeepLinkUtils.buildUrl(url), loadingDialogFragment, params, httpHead, formFiles, 0);
            RequestCall executor = new RequestCall(formRequest);
            // The connect, read and write timeouts are each 50000 ms, which is 50 seconds.
            executor.connTimeOut(50000L);
            executor.readTimeOut(50000L);
            executor.writeTimeOut(50000L);
            executor.execute(new UploadReceiptCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the screen name can be logged several times
        // per visit.
        AppUtils.logScreenView(this, this, "Beauty Deal Upload Receipt");
    }

    /**
     * Cancelling leaves photos, the adapter and the add-photo tile unchanged.
     */
    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment choosePhotoDialogFragment) {

    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment choosePhotoDialogFragment, File[] files) {
        // Picked files are appended after the existing entries. The tile is removed only when the
        // count equals exactly 3, so going from 2 straight to 4 photos keeps the tile. The full
        // notify then redraws every item.
        photos.addAll(Arrays.asList(files));
        if (photos.size() == 3) {
            photoAdapter.removeAllFooterView();
        }
        photoAdapter.notifyDataSetChanged();
    }

    public static final int DEFAULT_INDEX = 0;
}
