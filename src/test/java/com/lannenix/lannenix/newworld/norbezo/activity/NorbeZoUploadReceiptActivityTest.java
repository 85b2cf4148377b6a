/*
 * Follows a bank-transfer receipt from an unpaid order's detail screen to the success screen,
 * against the in-memory store. The test signs in, checks out through PayRoutesTest with "line" and
 * opens MyOrderDetailActivity for the newest order. It then builds the upload screen from the
 * intent the upload tap started, fills in banks, date, time and photo, and submits. The order
 * JsonObject fetched at the start is read again afterwards, so the checks expect the backend to
 * update that same object.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.activity.pay.PayRoutesTest;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

/** Uploading a bank-transfer receipt for an unpaid order, from its detail, and the success screen. */
public class NorbeZoUploadReceiptActivityTest extends BackendTest {
    /**
     * Taps a field and clicks the first row of the dialog it opens; the cast assumes the latest
     * dialog is an androidx AlertDialog with a list.
     */
    static void pickFirst(NorbeZoUploadReceiptActivity acy, int viewId) {
        tap(acy.findViewById(viewId));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void receiptIsUploadedAndTheOrderIsChecked() throws Exception {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        PayRoutesTest.checkoutWith(demo, "line");
        JsonObject order = PayRoutesTest.last(demo.orders);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra("id", order.get("id").getAsInt())).setup().get();
        settle(1);
        tap(detail.tv_uploadReceipt);
        Intent upload = shadowOf(detail).getNextStartedActivity();
        NorbeZoUploadReceiptActivity acy = Robolectric.buildActivity(NorbeZoUploadReceiptActivity.class, upload).setup().get();
        settle(1);

        pickFirst(acy, R.id.tv_your_bank);
        pickFirst(acy, R.id.tv_lannenix_bank);
        tap(acy.findViewById(R.id.tv_payment_date));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_timePickerCl));
        tap(acy.findViewById(R.id.tv_payment_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_timePickerCl));
        File photo = File.createTempFile("receipt", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tap(acy.photoAdapter.getFooterLayout().getChildAt(0));
        // After the footer tap, onPhotoSelected is called directly with a null dialog and the temp
        // file, so none of the picker's UI is driven.
        acy.onPhotoSelected(null, new File[]{photo});
        tap(acy.findViewById(R.id.tv_submit));
        settle(1);

        assertEquals("checking", order.get("status").getAsString());
        assertEquals(1, order.getAsJsonObject("receipt").getAsJsonArray("image").size());
        Intent success = shadowOf(acy).getNextStartedActivity();
        assertEquals(UploadReceiptSuccessfullyAcy.class.getName(), success.getComponent().getClassName());
        UploadReceiptSuccessfullyAcy done = Robolectric.buildActivity(UploadReceiptSuccessfullyAcy.class, success).setup().get();
        settle(1);
        // The success screen is built from the intent the submit started and is expected to carry
        // the same order id.
        assertEquals(order.get("id").getAsInt(), done.orderId);
        assertEquals(3, done.lsv.getLoadStatus());
    }
}
