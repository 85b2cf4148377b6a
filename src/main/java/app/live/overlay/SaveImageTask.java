/*
 * Downloads one image by name through Glide on a background thread. It then either saves a copy
 * through the content resolver or hands the image to a social app for sharing. doInBackground
 * blocks on the download, places the bytes where the chosen mode needs them and records the file
 * in imageFile. onPostExecute runs afterwards on the main thread and reads that file to show a
 * toast or start the share. The activity is held weakly and checked again before any UI work.
 */
package app.live.overlay;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import app.display.AppUtils;
import app.config.ApiConfig;
import app.imageload.glide.GlideRequestBuilder;
import app.imageload.glide.GlideRequestManager;
import app.ui.toast.ToastUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.lannenix.lannenix.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;

public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Weak so a pending task does not keep a finished activity from being garbage collected.
     * Either phase may find the reference cleared.
     */
    public WeakReference<Activity> activityRef;

    public int saveMode;

    public String imageName;

    /**
     * Written only in doInBackground for modes 1 to 4 and read in onPostExecute. Mode 0 never sets
     * or reads it.
     */
    public File imageFile;

    public SaveImageTask(Activity activity, int saveMode, String imageName) {
        this.activityRef = new WeakReference<>(activity);
        this.saveMode = saveMode;
        this.imageName = imageName;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        Activity activity = activityRef.get();
        GlideRequestManager requestManager = AppUtils.getImageRequestManager(activity);
        Objects.requireNonNull(requestManager);
        // downloadOnly fetches the original file into Glide's disk cache. It goes through this
        // manager's as(), so the builder is a GlideRequestBuilder and the cast below holds.
        RequestBuilder<File> request = requestManager.downloadOnly();
        String imgPrefix = ApiConfig.imgPrefix;
        // A null prefix ends the task with Kotlin's uninitialized-property exception rather than a
        // false result.
        if (imgPrefix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgPrefix");
            throw null;
        }
        // The model is the prefix, a slash, then the name: prefix p and name a.jpg give p/a.jpg.
        GlideRequestBuilder<File> builder = (GlideRequestBuilder<File>) request.load(imgPrefix + "/" + imageName);
        FutureTarget<File> futureTarget = builder.submit();
        File file;
        try {
            // get blocks this background thread until the download finishes. A failed load
            // surfaces as ExecutionException and reports false.
            file = futureTarget.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        }
        // 0: gallery, 1: Facebook, 2: Twitter, 3: LINE, 4: Instagram
        switch (saveMode) {
            case 1:      // fall through
            case 4:
                // These modes use the cached download file directly, with no copy.
                imageFile = file;
                break;
            case 2:      // fall through
            case 3:
                // Copies go into a tmp folder under the external cache, named by the current time
                // in milliseconds plus .jpg. mkdirs returning false because the folder already
                // exists does no harm.
                File tmpFile = new File(activity.getExternalCacheDir(), "tmp");
                tmpFile.mkdirs();
                imageFile = new File(tmpFile, System.currentTimeMillis() + ".jpg");
                try (FileInputStream in = new FileInputStream(file);
                     FileOutputStream out = new FileOutputStream(imageFile)) {
                    // Streams the whole file across in 8192-byte chunks. Try-with-resources closes
                    // both streams, even when the copy fails.
                    ByteStreamsKt.copyTo(in, out, 8192);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                break;
            case 0:
                // AppUtils.insertImageUri supplies the destination Uri, and the bytes are then
                // written through the content resolver.
                Uri imageUri = AppUtils.insertImageUri(activity, System.currentTimeMillis() + ".jpg");
                try (FileInputStream in = new FileInputStream(file);
                     OutputStream out = activity.getContentResolver().openOutputStream(imageUri)) {
                    ByteStreamsKt.copyTo(in, out, 8192);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                break;
            default:
                // An unknown mode reports false, so onPostExecute shows nothing.
                return false;
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean success) {
        // A false result ends here silently; the errors were only printed in the background.
        if (success) {
            Activity activity = activityRef.get();
            // The activity may have been collected while the download ran.
            if (activity == null) {
                return;
            }
            Intent intent;
            switch (saveMode) {
                case 0:
                    ToastUtils.showToast(activity, R.string.saved);
                    break;
                case 2:
                    intent = AppUtils.createShareImageIntent("com.twitter.android",
                            AppUtils.getFileUri(activity.getApplicationContext(), imageFile));
                    // If no app can take the intent, startActivity throws
                    // ActivityNotFoundException and a toast naming that app explains it.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, R.string.toast_twitter_uninstalled);
                    }
                    break;
                case 1:
                    // Facebook shares go through ShareDialog with a file Uri of the image, not the
                    // Uri from getFileUri.
                    ShareDialog.show(activity,
                            new SharePhotoContent.Builder()
                                    .addPhoto(new SharePhoto.Builder().setImageUrl(Uri.fromFile(imageFile)).build())
                                    .build());
                    break;
                case 4:
                    intent = AppUtils.createShareImageIntent("com.instagram.android",
                            AppUtils.getFileUri(activity.getApplicationContext(), imageFile));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, R.string.toast_instagram_uninstalled);
                    }
                    break;
                case 3:
                    intent = AppUtils.createShareImageIntent("jp.naver.line.android",
                            AppUtils.getFileUri(activity.getApplicationContext(), imageFile));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, R.string.toast_line_uninstalled);
                    }
                    break;
            }
        }
    }
}
