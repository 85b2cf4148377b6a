/*
 * Forwards every dismissal of SubCategoryPopup to the popup's onDismiss callback, after a Kotlin
 * null check that throws if the owner is null.
 */
package app.cart.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class SpecPopupDismissListener implements PopupWindow.OnDismissListener {

    public final SubCategoryPopup owner;

    public SpecPopupDismissListener(SubCategoryPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        SubCategoryPopup subCategoryPopup = this.owner;
        Intrinsics.checkNotNullParameter(subCategoryPopup, "this$0");
        subCategoryPopup.onDismiss.invoke();
    }
}
