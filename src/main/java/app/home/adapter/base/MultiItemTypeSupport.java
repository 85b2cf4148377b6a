/*
 * Maps each list item to a view type, and each view type to the row layout it uses.
 */
package app.home.adapter.base;

public interface MultiItemTypeSupport<T>
{
    int getViewType(int position, T t);

    int getItemLayoutId(int viewType);
}
