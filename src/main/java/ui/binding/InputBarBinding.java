/*
 * Holds typed references to an input bar's EditText and the ImageViews on its left and right.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class InputBarBinding {
    @NonNull
    public final EditText input;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    /**
     * Arguments map in order: editText becomes input, leftImage becomes leftIcon, and rightImage
     * becomes rightIcon.
     */
    public InputBarBinding(@NonNull View view, @NonNull EditText editText, @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
        this.input = editText;
        this.leftIcon = leftImage;
        this.rightIcon = rightImage;
    }
}
