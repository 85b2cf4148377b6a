// Stand-in for PickerView 3.x's OptionsPickerView (com.bigkoo:pickerview), which no registry serves: one wheel of
// options; returnData hands the index picked to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;
    private final WheelView wheel;
    private int option1;

    /** The 3.x name of the listener; the same callback as listener.OnOptionsSelectListener. */
    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    public OptionsPickerView(Builder builder) {
        super(builder.context, null, builder.isDialog, builder.cancelable, 0x80000000);
        this.builder = builder;
        ViewGroup place = inflateContent(builder.layoutRes, builder.customListener);
        List<WheelView> found = new ArrayList<>();
        findWheels(place, found);
        // With no custom layout only a bare wheel is added, without the title bar and the submit
        // and cancel buttons of the library's default layout, so nothing here calls returnData on
        // its own.
        if (found.isEmpty()) {
            wheel = new WheelView(context);
            wheel.setBackgroundColor(0xFFFFFFFF);
            place.addView(wheel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            wheel = found.get(0);
        }
        wheel.setTextSize(builder.contentSize);
        if (builder.textColorCenter != 0) {
            wheel.setTextColorCenter(builder.textColorCenter);
        }
        option1 = builder.option1;
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wheel.setCurrentItem(Math.max(0, Math.min(option1, optionsItems.size() - 1)));
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        wheel.setCurrentItem(option1);
    }

    /** Hands the picked option's index to the listener. */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            // Only one wheel exists here, so the second and third indexes are always 0, where the
            // library's picker can fill up to three linked wheels.
            builder.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }

    public static class Builder {
        private final Context context;
        private final com.bigkoo.pickerview.listener.OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize = 18;
        private boolean cancelable = true;
        private int textColorCenter;
        private boolean isDialog;
        private int option1;

        public Builder(Context context, com.bigkoo.pickerview.listener.OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setContentTextSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
