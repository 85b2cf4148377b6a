/*
 * Closes the update dialog. When updateStatus is 3, it also finishes MainActivity; any other
 * status leaves the activity running.
 */
package a.i.a.callbacks;

import android.content.DialogInterface;

import com.lannenix.lannenix.activity.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public ExitDialogListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateAlertDialog.dismiss();
        if (activity.updateStatus == 3) {
            activity.finish();
        }
    }
}
