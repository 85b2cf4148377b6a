/*
 * A Kotlin function object that maps a ServiceReview to the width of its name drawn with the given
 * Paint. measureText returns a float, which comes back boxed.
 */
package app.callbacks.account;

import android.graphics.Paint;

import com.lannenix.lannenix.bean.ServiceReview;

public final class ReviewWidthFunction implements kotlin.jvm.functions.Function1 {
    public final Paint paint;

    public ReviewWidthFunction(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object o) {
        ServiceReview review = (ServiceReview) o;
        return this.paint.measureText(review.getName());
    }
}
