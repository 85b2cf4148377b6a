/*
 * Shows the receipt form for one order and uploads receipt photos for it. onCreate needs a
 * non-zero "order_id" extra; it then sets up the grid and overlay pages and calls
 * loadReceiptDetail. That method posts to receipt2.php, shows a loading overlay, and on success
 * builds a header view with bank pickers, date, time, order number, amount and three image slots
 * above a fixed list of bank and instruction rows. loadReceiptImage records in uploadedFlags
 * whether the server already has an image in each slot and gives the slot a listener that fits its
 * state. chooseImage stores the slot index and opens the photo picker, and onPhotoSelected uploads
 * the chosen file to that slot.
 */
package com.lannenix.lannenix;

import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.ui.ReceiptChoiceClickListener;
import app.ui.ReceiptClickListener;
import app.ui.ReceiptImageCallback;
import app.ui.ReceiptPhotoClickListener;
import app.ui.ReceiptPhotoTapListener;
import app.ui.ReceiptPositionClickListener;
import app.ui.ReceiptSubmitListener;
import app.ui.ReceiptTypeDialogClickListener;
import app.ui.TimePickerOpenListener;
import app.ui.UploadReceiptClickListener;
import app.ui.UploadReceiptCloseListener;
import app.ui.UploadReceiptDateClickListener;
import app.activity.base.BasePermissionActivity;
import app.config.ApiConfig;
import app.payment.adapter.PayResultAdapter;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.UploadReceiptDecoration;
import app.cart.dialog.LoadingDialog;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.Receipt;
import com.lannenix.lannenix.bean.UploadReceiptBean;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UploadReceiptActivity extends BasePermissionActivity implements ChoosePhotoDialogFragment.PhotoPickerListener {
    public static final int ZERO = 0;
    public Handler handler = new Handler();

    public Receipt receipt;
    public int orderId;
    public RecyclerView recyclerView;
    public List<PayResultItem> receiptItems;
    public PayResultAdapter receiptAdapter;
    /**
     * The two bank ids are matched against the server's bank ids in loadReceiptDetail to preselect
     * a bank; while an id is null, no bank matches and that label keeps its layout text.
     */
    public String userBankId;
    public String lannenixBankId;
    public Receipt.DataEntity.ReceiptInfoEntity receiptInfo;

    public RelativeLayout mainLayout;
    public LayoutInflater inflater;
    public View loadingView;
    public View failView;
    public TextView dateView;
    public TextView timeView;
    public String payDate;
    public String payTime;
    public String imageFieldName = "receiptimage";
    public List<ImageView> imageViews;

    /**
     * Keyed by slot 0 to 2; the value is true when the server returned an image path for that
     * slot, even if downloading the image later fails.
     */
    public Map<Integer, Boolean> uploadedFlags;

    /**
     * Set by chooseImage and read by both picker callbacks, so only one pick can be pending at a
     * time.
     */
    public int currentImageIndex;  //记录当前的图片index
    public LoadingDialog loadingDialog2;
    public com.bigkoo.pickerview.TimePickerView dateDialog;
    public com.bigkoo.pickerview.TimePickerView timeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_receipt);
        recyclerView = findViewById(R.id.rv_upload_receipt);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // Two-column grid: items of type 2 take one column, so two bank entries share a row, and
        // every other item spans the full width. The adapter position is reduced by one when
        // receiptAdapter.hasHeaderLayout() is true, before receiptItems is indexed.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a header present, position 0 is the header and position 1 maps to
                // receiptItems[0], a type 1 heading that spans 2 columns. Positions 2 and 3 map to
                // the two type 2 bank rows, which span 1 column each and so share a row.
                return receiptItems.get(position- (receiptAdapter.hasHeaderLayout() ? 1 : 0)).getType() == 2 ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        receiptAdapter = new PayResultAdapter();
        recyclerView.setAdapter(receiptAdapter);

        // Zero is the default for a missing extra, so the activity finishes before any listener is
        // wired or any request is sent.
        orderId = getIntent().getIntExtra("order_id", ZERO);
        if (orderId == ZERO) {
            finish();
            return;
        }

        findViewById(R.id.iv_back).setOnClickListener(new UploadReceiptCloseListener(this));

        inflater = LayoutInflater.from(this);
        mainLayout = (RelativeLayout) findViewById(R.id.id_main_layout);
        // Both pages are inflated once, using mainLayout only for layout params, and are added to
        // or removed from it as the request's state changes.
        loadingView = inflater.inflate(R.layout.loading_page, mainLayout, false);
        ImageView loadingGif = (ImageView) loadingView.findViewById(R.id.iv_loading);
        // The loading animation is loaded as a GIF without using the memory cache.
        AppUtils.getImageRequestManagerForFragment(this).asGif().load(R.drawable.lannenix_loading).skipMemoryCache(true).into(loadingGif);
        failView = inflater.inflate(R.layout.fail_page, mainLayout, false);
        // The fail page as a whole is clickable, using a ReceiptSubmitListener bound to this
        // activity.
        failView.setOnClickListener(new ReceiptSubmitListener(this));

        loadReceiptDetail();
    }

    public final void loadReceiptDetail() {
        final RelativeLayout mainLayout = this.mainLayout;
        final View loadingView = this.loadingView;

        // Clears any overlay from an earlier attempt before showing the loading page, so repeated
        // calls never stack pages.
        DeepLinkUtils.removeExtraViews(mainLayout);
        mainLayout.addView(loadingView);
        List<FileInput> formFiles = new ArrayList<>();
        String url = DeepLinkUtils.buildApiUrl("receipt2.php") + "&id="+orderId;
        Map<String, String> map = DeepLinkUtils.buildUserSecretMap(this);
        // A form POST with no files: the order id goes in the query string and the user
        // credentials map goes in the form fields.
        PostFormRequest formRequest = new PostFormRequest(url, this, map, null, formFiles, 0);
        new RequestCall(formRequest).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int errorCode) {
                RelativeLayout mainLayout = UploadReceiptActivity.this.mainLayout;
                View failView = UploadReceiptActivity.this.failView;
                DeepLinkUtils.removeExtraViews(mainLayout);
                mainLayout.addView(failView);
            }

            @Override
            public void onResponse(String json, int errorCode) {
                // The overlay is removed before parsing, so a null result leaves the area empty,
                // with neither the fail page nor a list.
                DeepLinkUtils.removeExtraViews(UploadReceiptActivity.this.mainLayout);
                receipt = DeepLinkUtils.handleLoginResponse(UploadReceiptActivity.this, json, Receipt.class, "i-order_id-" + orderId);
                if (receipt != null) {
                    receiptInfo = receipt.getData().getReceiptInfo();
                    // The list is rebuilt on each successful load: one heading, two bank rows of
                    // type 2 and rows of types 3 to 5 added through MessageBuilders.
                    receiptItems = new ArrayList<>();
                    receiptItems.add(new PayResultItem(1, R.string.bank_information));
                    receiptItems.add(new PayResultItem(2, R.string.transfer_bank1, R.mipmap.bank1, 1));
                    receiptItems.add(new PayResultItem(2, R.string.transfer_bank3, R.mipmap.bank3, 2));
                    MessageBuilders.addPayResultPair(3, R.string.transfer_info, receiptItems);
                    MessageBuilders.addPayResult(4, R.string.transfer_guide1, R.mipmap.bank_icon_sc, receiptItems);
                    MessageBuilders.addPayResult(4, R.string.transfer_guide3, R.mipmap.bank_icon_yx, receiptItems);
                    MessageBuilders.addPayResult(4, R.string.transfer_guide4, R.mipmap.bank_icon_f, receiptItems);
                    MessageBuilders.addPayResultPair(5, R.string.transfer_guide_notice, receiptItems);
                    recyclerView.addItemDecoration(new UploadReceiptDecoration(receiptItems));

                    View headView = LayoutInflater.from(UploadReceiptActivity.this).inflate(R.layout.upload_receipt_head, null);

                    final List<UploadReceiptBean> userBanks = receipt.getData().getUserBanks();
                    // The names are kept in the same order as userBanks, so an index picked in the
                    // chooser is also an index into userBanks.
                    String[] banks = kotlin.collections.CollectionsKt.map(userBanks, UploadReceiptBean::getName).toArray(new String[userBanks.size()]);

                    final TextView userBankTv = (TextView) headView.findViewById(R.id.id_user_bank_tv);
                    // Stays -1 when no id matches; that -1 is then passed to the chooser listener
                    // as the current selection.
                    int i = -1;
                    for (int k = 0; k < userBanks.size(); k++) {
                        if (userBanks.get(k).getId().equals(userBankId)) {
                            i = k;
                            break;
                        }
                    }
                    if (i >= 0) {
                        userBankTv.setText(userBanks.get(i).getName());
                    }

                    ((TextView) headView.findViewById(R.id.id_order_no_tv)).setText(orderId+"");
                    String money = String.valueOf(receiptInfo.getMoney());
                    // The amount text is passed through trimTrailing twice, first with "0" and
                    // then with "." on the result, before the currency string is appended.
                    money = DeepLinkUtils.trimTrailing(DeepLinkUtils.trimTrailing(money, "0"), ".");
                    String flag = getResources().getString(R.string.baht);
                    ((TextView) headView.findViewById(R.id.id_order_money_tv)).setText(money + " " + flag);

                    // The listener gets the names, the preselected index, the bank list and the
                    // label to update, which lets it change the label after a choice.
                    headView.findViewById(R.id.id_user_bank_select_layout).setOnClickListener(new ReceiptChoiceClickListener(UploadReceiptActivity.this, banks, i, userBanks, userBankTv));

                    final List<UploadReceiptBean> lannenixBanks = receipt.getData().getLannenixBanks();
                    String[] konvybank = kotlin.collections.CollectionsKt.map(lannenixBanks, UploadReceiptBean::getName).toArray(new String[lannenixBanks.size()]);
                    final TextView lannenixBankTv = (TextView) headView.findViewById(R.id.id_lannenix_bank_tv);
                    int i2 = -1;
                    for (int k = 0; k < lannenixBanks.size(); k++) {
                        if (lannenixBanks.get(k).getId().equals(lannenixBankId)) {
                            i2 = k;
                            break;
                        }
                    }
                    if (i2 >= 0) {
                        lannenixBankTv.setText(lannenixBanks.get(i2).getName());
                    }

                    headView.findViewById(R.id.id_lannenix_bank_select_layout).setOnClickListener(new ReceiptTypeDialogClickListener(UploadReceiptActivity.this, konvybank, i2, lannenixBanks, lannenixBankTv));

                    dateView = (TextView) headView.findViewById(R.id.id_date_tv);
                    // The date and time fields start from the server values, and their listeners
                    // open the pickers that change them.
                    payDate = receiptInfo.getPaydate();
                    dateView.setText(payDate);
                    dateView.setOnClickListener(new UploadReceiptDateClickListener(UploadReceiptActivity.this));

                    timeView = (TextView) headView.findViewById(R.id.id_time_tv);
                    payTime = receiptInfo.getPaytime();
                    timeView.setText(payTime);
                    timeView.setOnClickListener(new TimePickerOpenListener(UploadReceiptActivity.this));

                    ImageView image1Iv = (ImageView) headView.findViewById(R.id.id_image1_iv);
                    ImageView image2Iv = (ImageView) headView.findViewById(R.id.id_image2_iv);
                    ImageView image3Iv = (ImageView) headView.findViewById(R.id.id_image3_iv);
                    imageViews = new ArrayList<>();
                    imageViews.add(image1Iv);
                    imageViews.add(image2Iv);
                    imageViews.add(image3Iv);

                    String image1 = receiptInfo.getImage1();
                    String image2 = receiptInfo.getImage2();
                    String image3 = receiptInfo.getImage3();

                    // The map is recreated before the three calls below, so every slot from 0 to 2
                    // gets exactly one entry.
                    uploadedFlags = new HashMap<>();
                    loadReceiptImage(image1Iv, image1, ZERO);
                    loadReceiptImage(image2Iv, image2, 1);
                    loadReceiptImage(image3Iv, image3, 2);

                    TextView submitTv = (TextView) headView.findViewById(R.id.id_submit_tv);
                    submitTv.setOnClickListener(new UploadReceiptClickListener(UploadReceiptActivity.this, submitTv));
                    // The header is set before the new list is handed to the adapter.
                    receiptAdapter.setHeaderView(headView);
                    receiptAdapter.setNewInstance(receiptItems);
                }
            }
        });
    }

    /**
     * A null or empty path marks the slot as empty and gives it a ReceiptPositionClickListener for
     * its position. Otherwise the slot is marked uploaded, its listener is removed during the
     * download, and a white placeholder is shown while the bitmap is fetched from
     * ApiConfig.imgPrefix + "/" + imgUrl; for example, "r/1.jpg" becomes the prefix followed by
     * "/r/1.jpg". A network error, a null bitmap and a success each install a different listener.
     */
    public final void loadReceiptImage(ImageView imageView, String imgUrl, int position) {
        if (imgUrl == null || imgUrl.equals("")) {
            uploadedFlags.put(position, false);
            imageView.setOnClickListener(new ReceiptPositionClickListener(UploadReceiptActivity.this, position));
        } else {
            uploadedFlags.put(position, true);
            imageView.setOnClickListener(null);
            imageView.setImageResource(android.R.color.white);
            StringBuilder builder = new StringBuilder();
            String url = String.valueOf(MessageBuilders.appendThreeStrings(builder, ApiConfig.imgPrefix, "/", imgUrl));
            GetRequest params = new GetRequest(url, UploadReceiptActivity.this, null, null, ZERO);
            new RequestCall(params).execute(new BitmapCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int errorCode) {
                    imageView.setOnClickListener(new ReceiptPhotoTapListener(UploadReceiptActivity.this, imageView, imgUrl, position));
                }

                @Override
                public void onResponse(Bitmap bitmap, int errorCode) {
                    if (bitmap == null) {
                        imageView.setOnClickListener(new ReceiptPhotoClickListener(UploadReceiptActivity.this, imageView, imgUrl, position));
                    } else {
                        imageView.setImageBitmap(bitmap);
                        imageView.setOnClickListener(new ReceiptClickListener(UploadReceiptActivity.this, position));
                    }
                }
            });
        }
    }

    public final void chooseImage(int i) {
        // The slot is made unclickable while the picker is open; onPhotoSelectionCancelled makes
        // it clickable again.
        imageViews.get(i).setClickable(false);
        currentImageIndex = i;
        int maxPickNum = 1;
        int resolution = 960;
        // Requests at most one photo, passing 960 as the resolution argument.
        ChoosePhotoDialogFragment.newInstance(maxPickNum, null, resolution, ZERO).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment dialog) {
        imageViews.get(currentImageIndex).setClickable(true);
    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment dialog, File[] files) {
        // Only the first file is used, matching the one-photo limit set in chooseImage.
        File file = files[ZERO];
        // imageViews is set only after a successful detail load, so a selection made before that
        // does nothing.
        if (imageViews != null && imageViews.size() != 0) {
            int i = currentImageIndex;
            final ImageView imageView = imageViews.get(i);
            String title = "";
            loadingDialog2 = LoadingDialog.createAndShowDialog(this, title, false, null);
            Map<String, String> headMap = new HashMap<>();
            String contentType = "multipart/form-data; boundary=";
            StringBuilder builder = MessageBuilders.newBuilder(contentType);
            String randomString = UUID.randomUUID().toString();
            builder.append(randomString);
            // The Content-Type header carries a new random UUID as its boundary on every upload.
            headMap.put("Content-Type", builder.toString());
            List<FileInput> formFiles = new ArrayList<>();
            String fileField = imageFieldName;
            StringBuilder fileNameBuilder = new StringBuilder();
            // The file name uses the 0-based slot index, while the URL's pos parameter is 1-based:
            // slot 1 is sent as "receiptimage1.jpg" with pos=2.
            fileNameBuilder.append(imageFieldName).append(i).append(".jpg");
            String fileName = fileNameBuilder.toString();
            formFiles.add(new FileInput(fileField, fileName, file));
            String url = DeepLinkUtils.buildApiUrl("ajax.php?action=upload_receipt_img&order_id="+orderId+"&pos="+(i+1));
            Map<String, String> map = DeepLinkUtils.buildUserSecretMap(this);
            PostFormRequest formRequest = new PostFormRequest(url, this, map, headMap, formFiles, ZERO);
            RequestCall httpExecutor = new RequestCall(formRequest);
            // The connect, read and write timeouts are each raised to 50 seconds for the upload.
            httpExecutor.connTimeOut(50000L);
            httpExecutor.readTimeOut(50000L);
            httpExecutor.writeTimeOut(50000L);
            // The callback receives the slot's view, its index and the uploaded file, so it can
            // update that slot.
            httpExecutor.execute(new ReceiptImageCallback(this, imageView, i, file));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Upload Receipt");
    }
}
