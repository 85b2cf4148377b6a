// Stand-in for PickerView 3.x's adapter.WheelAdapter: the items a WheelView turns through.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
