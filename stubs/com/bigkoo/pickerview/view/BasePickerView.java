// Stand-in for PickerView 3.x's view.BasePickerView: shows a picker's content either in a dialog or laid over
// the bottom of a container (by default the activity's content), and hides it again.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    private final FrameLayout rootView;
    private final ViewGroup decorView;
    private final boolean dialogMode;
    private Dialog dialog;
    private boolean keyBackCancelable = true;
    protected View clickView;

    protected BasePickerView(Context context, ViewGroup decorView, boolean dialogMode, boolean outSideCancelable,
                             int backgroundColor) {
        this.context = context;
        this.dialogMode = dialogMode;
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(backgroundColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, dialogMode ? Gravity.CENTER : Gravity.BOTTOM));
        if (outSideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && keyBackCancelable && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialogMode) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(keyBackCancelable);
                dialog.setContentView(rootView);
            }
            dialog.show();
        } else {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    /** Shows the picker for this view, which the result callback then receives. */
    public void show(View v, boolean withAnim) {
        // withAnim is ignored, so the picker appears at once, without the slide-in animation the
        // library plays.
        this.clickView = v;
        show();
    }

    public boolean isShowing() {
        return dialogMode ? dialog != null && dialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * The picker goes at once, with no slide-out animation first as in the library.
     */
    public void dismiss() {
        if (dialogMode) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (rootView.getParent() != null) {
            decorView.removeView(rootView);
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
    }

    /** Inflates the custom layout into the content, hands it to the listener and returns the place for the wheels. */
    protected ViewGroup inflateContent(int layoutRes, com.bigkoo.pickerview.listener.CustomListener customListener) {
        if (layoutRes == 0) {
            return contentContainer;
        }
        View custom = android.view.LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
        contentContainer.addView(custom);
        if (customListener != null) {
            customListener.customLayout(custom);
        }
        return custom instanceof ViewGroup ? (ViewGroup) custom : contentContainer;
    }

    /** The wheels already in the custom layout, in layout order. */
    protected static void findWheels(View view, java.util.List<com.bigkoo.pickerview.lib.WheelView> wheels) {
        if (view instanceof com.bigkoo.pickerview.lib.WheelView) {
            wheels.add((com.bigkoo.pickerview.lib.WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), wheels);
            }
        }
    }
}
