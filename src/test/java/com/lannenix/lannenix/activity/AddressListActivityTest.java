package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Addresses: the list the stand-in serves, editing one, deleting one. */
public class AddressListActivityTest extends BackendTest {
    @Test
    public void addressIsEditedThenDeleted() {
        signIn("demo", "demo1234");
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        settle(1);
        ViewGroup rows = list.findViewById(R.id.id_content_layout);
        assertEquals(1, rows.getChildCount());
        assertEquals("Demo User", ((TextView) rows.getChildAt(0).findViewById(R.id.id_realname_tv)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.id_edit_address_iv).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, edit).setup().get();
        settle(1);
        ((EditText) editor.findViewById(R.id.id_address_et)).setText("1 Silom Road");
        editor.submitTv.performClick();
        settle(1);
        Store.User demo = backend.store.userById(1);
        assertEquals("1 Silom Road", demo.addresses.get(0).get("address").getAsString());
        list.onActivityResult(1, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle(1);
        rows = list.findViewById(R.id.id_content_layout);
        assertEquals(true, ((TextView) rows.getChildAt(0).findViewById(R.id.id_address_info_tv)).getText().toString().startsWith("1 Silom Road"));

        rows.getChildAt(0).findViewById(R.id.id_delete_address_iv).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.id_positive_btn).performClick();
        settle(1);
        assertEquals(0, demo.addresses.size());
        assertEquals(0, rows.getChildCount());
    }
}
