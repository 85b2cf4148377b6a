/*
 * Shows the current district's zipcodes in a single-choice dialog, with zipcodeIndex preselected,
 * and records the tapped zipcode on the edit activity. The list is the one CityZipcodeCallback
 * stored for the chosen district. When that list is empty, nothing opens.
 */
package a.i.a.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.activity.AddressEditCallback;

public class ZipcodePickListener implements View.OnClickListener {
    public final AddressEditCallback outer;
    public ZipcodePickListener(AddressEditCallback outer) {
        super();
        this.outer = outer;
    }
    @Override
    public void onClick(View view) {
        if (outer.outer.zipcodes.size() == 0) {
            return;
        }
        int zipcodeSize = outer.outer.zipcodes.size();
        String[] zipcodesArray = new String[zipcodeSize];
        // Copied into an array for setSingleChoiceItems. The inner listener also captures this
        // array to look up the tapped value.
        for (int i = 0; i < zipcodeSize; i++) {
            zipcodesArray[i] = outer.outer.zipcodes.get(i);
        }
        AlertDialog zipcodePickDialog = new AlertDialog.Builder(outer.outer)
                .setSingleChoiceItems(zipcodesArray, outer.outer.zipcodeIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int index) {
                                AddressEditActivity currentActivity = outer.outer;
                                // Tapping the already selected row only closes the dialog, e.g.
                                // zipcodeIndex 2 and a tap on row 2. After a district change
                                // zipcodeIndex is -1, so any tap counts as a new choice.
                                if (index == currentActivity.zipcodeIndex) { dialog.dismiss(); return; }
                                currentActivity.zipcodeIndex = index;
                                currentActivity.zipcode = zipcodesArray[index];
                                outer.outer.zipcodeTv.setText(currentActivity.zipcode);
                                // Hides the zipcode error label once a value has been chosen.
                                outer.outer.zipcodeErrTv.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        })
                .create();
        zipcodePickDialog.show();
    }
}
