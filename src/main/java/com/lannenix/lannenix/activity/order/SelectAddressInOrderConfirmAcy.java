/*
 * Shows the user's address list for the order-confirm flow and lets them add a new address.
 * onCreate reads the selected address id and a type from the intent's "Bundle" extra, then calls
 * loadAddressList. loadAddressList requests address_list.php and drives the LoadStatusView through
 * its status codes. Adding an address opens AddressEditActivity; when it returns result code 1,
 * onActivityResult may post an update event and then reloads the list. The onCancel dialog
 * callback posts the chosen id over EventBus and closes the screen.
 */
package com.lannenix.lannenix.activity.order;

import app.solvilix.card.AddressRetryListener;
import app.solvilix.card.SelectAddressAdapter;
import app.ui.dialog.listener.SpecDialogListener;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.ui.callback.OnCancelCallback;
import app.activity.base.BaseActivity;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.bean.AddressList;
import com.lannenix.lannenix.bean.eventBusMessageEvent.OrderDetailChangeAddressEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateOrderConfirmDataMessageEvent;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.dig.CommonDig;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressInOrderConfirmAcy extends BaseActivity implements SpecDialogListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Id carried by the OrderDetailChangeAddressEvent posted from onCancel; starts at DEFAULT_INT.
     */
    public int chosenAddressId = DEFAULT_INT;
    public CommonDig commonDialog;
    public OnCancelCallback progressDialog;
    @BindView(R.id.lsv_selectAddressInOrderConfirmAcy)
    public LoadStatusView lsv;
    @BindView(R.id.rv_addressList_selectAddressInOrderConfirmAcy)
    public RecyclerView rv_addressList;
    public RecyclerView.Adapter adapter;
    public List<AddressList.AddressEntity> addressList;
    public int selectedAddressId, addressType;
    public int selectedPosition;
    public int operatePosition;
    public int deleteAddressId;

    @Override
    public void onCancel(DialogFragment dialog) {
        EventBus.getDefault().post(new OrderDetailChangeAddressEvent(chosenAddressId));
        SelectAddressInOrderConfirmAcy.this.finish();
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
    }

    /**
     * Status 0 is set before the request. The callback then sets 1 on network failure, a null body
     * or a non-success result, 2 when the result succeeds with no addresses, and 3 when it has
     * some.
     */
    public final void loadAddressList() {
        lsv.setLoadStatus(0);
        Map<String, String> map = AppUtils.getCommonParams();
        // The selected id is sent only when it is positive, e.g. 42 becomes selected_id=42; with
        // the default 0 the parameter is left out.
        if (selectedAddressId > DEFAULT_INT) {
            StringBuilder builder = new StringBuilder();
            builder.append(selectedAddressId);
            builder.append("");
            String selectedId = builder.toString();
            map.put("selected_id", selectedId);
        }
        DeepLinkUtils.sendGetWithParams("address_list.php", map, this, new JsonCallback(AddressList.class, SelectAddressInOrderConfirmAcy.this, this) {
            @Override
            public void onFail(Call call, Exception e) {
                lsv.setLoadStatus(1);
            }

            @Override
            public void onSuccess(Object object) {
                AddressList list = (AddressList) object;
                if (list == null) {
                    lsv.setLoadStatus(1);
                } else if (AppUtils.isStringEqual(list.getResult(), "success")) {
                    if (AppUtils.isNotEmpty(list.getAddress())) {
                        List<AddressList.AddressEntity> addressList = list.getAddress();
                        // The first non-empty result builds the adapter over a list this activity
                        // owns. Later results refill that same list in place, so the adapter's
                        // reference stays valid and notifyDataSetChanged redraws it.
                        if (adapter == null) {
                            SelectAddressInOrderConfirmAcy.this.addressList = new ArrayList<>();
                            SelectAddressInOrderConfirmAcy.this.addressList.addAll(addressList);
                            adapter = new SelectAddressAdapter(SelectAddressInOrderConfirmAcy.this, SelectAddressInOrderConfirmAcy.this, R.layout.item_address_select_address, SelectAddressInOrderConfirmAcy.this.addressList);
                            rv_addressList.setLayoutManager(new LinearLayoutManager(SelectAddressInOrderConfirmAcy.this, RecyclerView.VERTICAL, false));
                            rv_addressList.setItemAnimator(null);
                            rv_addressList.setAdapter(adapter);
                        } else {
                            SelectAddressInOrderConfirmAcy.this.addressList.clear();
                            SelectAddressInOrderConfirmAcy.this.addressList.addAll(addressList);
                            adapter.notifyDataSetChanged();
                        }
                        SelectAddressInOrderConfirmAcy.this.lsv.setLoadStatus(3);
                    } else {
                        SelectAddressInOrderConfirmAcy.this.lsv.setLoadStatus(2);
                    }
                } else {
                    // A reply whose result is not "success" shows the server's message as a toast
                    // on top of status 1.
                    SelectAddressInOrderConfirmAcy.this.lsv.setLoadStatus(1);
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    toastUtils.showToast(SelectAddressInOrderConfirmAcy.this, list.getMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 1 is handled, for any request code; the reply intent may carry the
        // edited id under "editAddressId".
        if (resultCode == 1) {
            if (intent != null) {
                int editAddressId = intent.getIntExtra("editAddressId", DEFAULT_INT);
                // If the edited address is the one already selected and type is not 1, the
                // order-confirm data is told to refresh; the list is reloaded either way.
                if (editAddressId == selectedAddressId && addressType != 1) {
                    EventBus.getDefault().post(new UpdateOrderConfirmDataMessageEvent());
                }
            }
            loadAddressList();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestTag = this;
        super.onCreate(bundle);
        setContentView(R.layout.acy_select_address_in_order_confirm);
        ButterKnife.bind(this, getWindow().getDecorView());
        lsv.initViews(true, true, true);
        lsv.setDataView(rv_addressList);
        lsv.setOnLoadFailClickListener(new AddressRetryListener(this));
        // Without the "Bundle" extra both values stay 0, so the request sends no selected_id.
        Bundle bundleExtra = getIntent().getBundleExtra("Bundle");
        if (bundleExtra != null) {
            selectedAddressId = bundleExtra.getInt("SelectedAddressId", DEFAULT_INT);
            addressType = bundleExtra.getInt("type", DEFAULT_INT);
        }
        loadAddressList();
    }

    @OnClick(R.id.tv_add_selectAddressInOrderConfirmAcy)
    public void onViewClicked() {
        // Request code 1 is not checked on return; onActivityResult keys only on the result code.
        startActivityForResult(new Intent(this, AddressEditActivity.class), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Select Address");
    }
}
