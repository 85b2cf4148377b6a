package app.home.adapter;

import android.view.View;

import app.pay.client.PayResultTipListener;

import com.lannenix.lannenix.bean.Tips;

public final class TipsClickListener2 implements View.OnClickListener {
    public final TeamPresenter presenter;
    public final Tips tips;

    /**
     * payResultListener is cast on every click, so any other listener type there throws
     * ClassCastException.
     */
    public final void onClick(View view) {
        TeamPresenter presenter = this.presenter;
        ((PayResultTipListener) presenter.payResultListener)
                .showTipInfo(tips);
    }

    public TipsClickListener2(TeamPresenter presenter, Tips tips) {
        this.presenter = presenter;
        this.tips = tips;
    }
}
