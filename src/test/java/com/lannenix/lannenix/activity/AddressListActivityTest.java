/*
 * Drives the address list and address editor screens after signing in, then checks both the rows
 * on screen and the addresses kept for that user in backend.store. The editor is built on its own
 * from the intent the list started, so each test hands the editor's result back to the list by
 * calling onActivityResult itself. The first test adds two addresses, picking the province,
 * district and zipcode through pick, then taps the default toggle on the row that is not default.
 * The second test edits the one address demo has, then deletes it through the confirm dialog.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Addresses: the list the stand-in serves, adding one (province, district, zipcode picked), making it the default, editing one, deleting one. */
public class AddressListActivityTest extends BackendTest {
    /**
     * Taps the item at index in the most recent AlertDialog, the kind each picker shows its
     * choices in, then settles so whatever the choice sets off has run before the caller goes on.
     */
    static void pick(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        settle(1);
    }

    @Test
    public void addressIsAddedAndMadeDefault() {
        signIn("mali", "mali1234");
        // The list gets the extra flag=1 here, while the second test opens it with no extras, so
        // between them both ways in are used.
        Intent fromProfile = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("flag", 1);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, fromProfile).setup().get();
        settle(1);
        // The asserts below read this same User object after the screens have sent their changes,
        // so it must be fetched from the store the screens talk to.
        Store.User mali = backend.store.userById(2);
        for (int added = 0; added < 2; added++) {
            // Empties the queue of started screens, so the getNextStartedActivity after the tap
            // returns the editor that tap opened rather than a screen started earlier.
            while (shadowOf(list).getNextStartedActivity() != null) {
                // the screens opened before
            }
            tap(list.findViewById(R.id.id_add_new_address_tv));
            AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            settle(1);
            ((EditText) editor.findViewById(R.id.id_realname_et)).setText("Mali " + added);
            ((EditText) editor.findViewById(R.id.id_mobile_et)).setText("0898765432");
            tap(editor.provinceLayout);
            pick(0);
            tap(editor.districtLayout);
            pick(0);
            tap(editor.zipcodeLayout);
            pick(0);
            ((EditText) editor.findViewById(R.id.id_sub_district_et)).setText("Bang Rak");
            ((EditText) editor.findViewById(R.id.id_address_et)).setText(added + " Charoen Krung Road");
            tap(editor.submitTv);
            settle(1);
            // Request code 1 and the editor's own result code and intent are passed by hand, since
            // Robolectric does not deliver a separately built activity's result to the screen that
            // started it.
            list.onActivityResult(1, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            settle(1);
        }
        assertEquals(2, mali.addresses.size());
        ViewGroup rows = list.findViewById(R.id.id_content_layout);
        assertEquals(2, rows.getChildCount());

        // Picks the index of the address that is not default: if addresses[0] has is_default 1
        // then notDefault is 1, otherwise 0. Pass n typed the name "Mali n", so the row named
        // "Mali " + notDefault is that address, as long as the store keeps them in the order they
        // were added.
        int notDefault = mali.addresses.get(0).get("is_default").getAsInt() == 1 ? 1 : 0;
        // The id is kept to check after the tap that the same address still sits at this index, so
        // the default moved without the entries being swapped.
        String id = mali.addresses.get(notDefault).get("id").getAsString();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.id_realname_tv)).getText().toString().equals("Mali " + notDefault)) {
                tap(rows.getChildAt(i).findViewById(R.id.id_default_address_layout));
            }
        }
        settle(1);
        assertEquals(1, mali.addresses.get(notDefault).get("is_default").getAsInt());
        assertEquals(0, mali.addresses.get(1 - notDefault).get("is_default").getAsInt());
        assertEquals(id, mali.addresses.get(notDefault).get("id").getAsString());
    }

    @Test
    public void addressIsEditedThenDeleted() {
        signIn("demo", "demo1234");
        // No extras this time, unlike the flag=1 start above.
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        settle(1);
        ViewGroup rows = list.findViewById(R.id.id_content_layout);
        assertEquals(1, rows.getChildCount());
        assertEquals("Demo User", ((TextView) rows.getChildAt(0).findViewById(R.id.id_realname_tv)).getText().toString());

        tap(rows.getChildAt(0).findViewById(R.id.id_edit_address_iv));
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, edit).setup().get();
        settle(1);
        ((EditText) editor.findViewById(R.id.id_address_et)).setText("1 Silom Road");
        tap(editor.submitTv);
        settle(1);
        Store.User demo = backend.store.userById(1);
        // The store already holds the new street after submit, before the list is told about the
        // result.
        assertEquals("1 Silom Road", demo.addresses.get(0).get("address").getAsString());
        list.onActivityResult(1, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle(1);
        rows = list.findViewById(R.id.id_content_layout);
        // The row's address text goes on past the street line, so only its start is compared.
        assertEquals(true, ((TextView) rows.getChildAt(0).findViewById(R.id.id_address_info_tv)).getText().toString().startsWith("1 Silom Road"));

        tap(rows.getChildAt(0).findViewById(R.id.id_delete_address_iv));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm button is looked up by its id inside the dialog's own layout.
        tap(confirm.findViewById(R.id.id_positive_btn));
        settle(1);
        assertEquals(0, demo.addresses.size());
        assertEquals(0, rows.getChildCount());
    }
}
