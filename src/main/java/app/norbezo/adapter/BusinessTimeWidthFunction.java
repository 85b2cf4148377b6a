/*
 * A Kotlin Function1 that maps a business-time entry to the pixel width of its name text, measured
 * with the text paint held by the given about holder.
 */
package app.norbezo.adapter;

import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoShopDetailAdapter;

import kotlin.jvm.functions.Function1;

public final class BusinessTimeWidthFunction implements Function1 {
    public final NorbeZoShopDetailAdapter.AboutViewHolder holder;

    @Override
    public final Object invoke(Object o) {
        NorbeZoShop.BusinessTime businessTime = (NorbeZoShop.BusinessTime) o;
        // measureText returns a float, which is boxed to Float to satisfy the Object return type.
        return this.holder.textPaint.measureText(businessTime.getName());
    }

    public BusinessTimeWidthFunction(NorbeZoShopDetailAdapter.AboutViewHolder aboutViewHolder) {
        this.holder = aboutViewHolder;
    }
}
