/*
 * Drives QR scanning end to end: frame draws a text as a QR code into the grey part of a camera
 * frame, and a QrScanThread decodes it against the scan activity. The tests then follow the intent
 * or dialog that results. A web sign-in code leads to ScanLoginActivity, whose confirm tap makes
 * the backend hold a web session under the code's token for the signed-in user. A link on another
 * host is refused with an alert, while a shop product link opens the product page and finishes the
 * scanner.
 */
package com.lannenix.lannenix.newworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.live.overlay.QrScanThread;

/** QR scan: a camera frame with a web sign-in code is decoded, confirmed, and the web session is the user's; a shop link opens its page. */
public class QRCodeScanActivityTest extends BackendTest {
    /** A grey-scale camera frame (the Y plane) showing the QR code of the text. */
    static byte[] frame(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // Sized as a 4:2:0 frame, with size*size grey bytes plus half as many again for colour.
        // For 300 that is 90000 + 45000 = 135000 bytes; only the first 90000 are filled, and the
        // colour part stays 0.
        byte[] y = new byte[size * size * 3 / 2];
        for (int row = 0; row < size; row++) {
            // BitMatrix.get takes the column first, hence get(col, row). Dark modules become 0 and
            // light ones 255, so the code reads as black on white.
            for (int col = 0; col < size; col++) y[row * size + col] = (byte) (matrix.get(col, row) ? 0 : 255);
        }
        return y;
    }

    @Test
    public void webSignInByScan() throws Exception {
        signIn("demo", "demo1234");
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
        // run() is called directly rather than start(), so decoding happens on the test thread and
        // has finished before settle.
        new QrScanThread(frame("https://www.shop.example/qrcode?action=login&token=T42", 300), 300, 300, 0, 0, 300, 300, false, scan).run();
        settle(1);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanLoginActivity.class.getName(), next.getComponent().getClassName());

        ScanLoginActivity confirm = Robolectric.buildActivity(ScanLoginActivity.class, next).setup().get();
        tap(confirm.findViewById(R.id.tv_login));
        settle(1);
        // The session key is built from the token carried in the scanned text, which ties the
        // confirmed session to that exact code.
        assertEquals("demo", backend.store.sessions.get("web:T42").username);
    }

    @Test
    public void shopLinkOpensItsPageAndOtherHostsAreRefused() throws Exception {
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
        new QrScanThread(frame("https://other.example/team.php?id=3", 300), 300, 300, 0, 0, 300, 300, false, scan).run();
        settle(0.5);
        // No sign-in happens in this test. getNextStartedActivity takes intents off the queue, so
        // null here means the foreign link started nothing at all.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(scan.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment));

        new QrScanThread(frame("https://www.shop.example/team.php?id=3", 300), 300, 300, 0, 0, 300, 300, false, scan).run();
        settle(0.5);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ProductDetailAcy.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
        assertTrue(scan.isFinishing());
    }
}
