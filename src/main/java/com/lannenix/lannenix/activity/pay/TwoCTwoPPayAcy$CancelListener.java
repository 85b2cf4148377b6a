package com.lannenix.lannenix.activity.pay;

import app.ui.callback.MarkerInterface;

/**
 * Marks a CommonDig as the 2c2p page's: its cancel button opens that page's 3DS payment again.
 */
public class TwoCTwoPPayAcy$CancelListener implements MarkerInterface {
    public final TwoCTwoPPayAcy this$0;

    public TwoCTwoPPayAcy$CancelListener(TwoCTwoPPayAcy acy) {
        this.this$0 = acy;
    }
}
