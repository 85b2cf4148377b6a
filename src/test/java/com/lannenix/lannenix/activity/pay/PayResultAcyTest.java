package com.lannenix.lannenix.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.OrderPayAfterItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.Store;

/** The pay result of an unpaid order, and paying that order later from it. */
public class PayResultAcyTest extends BackendTest {
    static View rowView(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void unpaidResultLeadsToPayingTheOrderLater() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        LinePayAcy line = Robolectric.buildActivity(LinePayAcy.class, PayRoutesTest.checkoutWith(demo, "line")).setup().get();
        line.onBackPressed();
        settle(0.5);
        PayResultAcy result = Robolectric.buildActivity(PayResultAcy.class, shadowOf(line).getNextStartedActivity()).setup().get();
        settle(1);
        assertEquals(3, result.orderPayState);
        rowView(result.rv, 0).findViewById(R.id.tv_left_orderPostResultItem).performClick();
        Intent later = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderPayAfterAcy.class.getName(), later.getComponent().getClassName());

        OrderPayAfterAcy payAfter = Robolectric.buildActivity(OrderPayAfterAcy.class, later).setup().get();
        settle(1);
        List<OrderPayAfterItem> items = payAfter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPayTypeItem() != null && "COD".equals(items.get(i).getPayTypeItem().getPaytype())) {
                payAfter.adapter.payTypeCallback.onItemClick(i);
            }
        }
        settle(1);
        payAfter.tv_pay.performClick();
        settle(1);
        Intent done = shadowOf(payAfter).getNextStartedActivity();
        assertEquals(PayResultAcy.class.getName(), done.getComponent().getClassName());
        assertEquals("paid", PayRoutesTest.last(demo.orders).get("status").getAsString());
    }
}
