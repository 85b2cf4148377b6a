/*
 * Dialog button listener that starts the APK download again by calling MainActivity.downloadApk,
 * whichever button was pressed.
 */
package a.i.a.callbacks;

import android.content.DialogInterface;

import com.lannenix.lannenix.activity.MainActivity;

public class UpdateRetryListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public UpdateRetryListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadApk();
    }
}
