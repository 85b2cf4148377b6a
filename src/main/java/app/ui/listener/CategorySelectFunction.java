/*
 * Adapts a Kotlin one-argument function to the category fragment: the argument is cast to Integer,
 * passed to selectTab, and null is always returned.
 */
package app.ui.listener;

import com.lannenix.lannenix.fragment.CategoryFrag;

public final class CategorySelectFunction implements kotlin.jvm.functions.Function1 {
    public final CategoryFrag categoryFrag;

    public CategorySelectFunction(CategoryFrag categoryFrag) {
        this.categoryFrag = categoryFrag;
    }

    @Override
    public final Object invoke(Object obj) {
        categoryFrag.selectTab((Integer) obj);
        return null;
    }
}
