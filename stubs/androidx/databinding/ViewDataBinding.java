// Compile-only stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is left out of the build):
// BRVAH 3's BaseViewHolder.getBinding() names this type; the app binds no data.
package androidx.databinding;

public abstract class ViewDataBinding {
}
