package app.ui;

import android.view.View;

import com.lannenix.lannenix.SelectBirthdayAcy;

/**
 * Fulfils the CustomListener callback with no behaviour. The activity argument is ignored.
 */
public class BirthdayNoOpListener implements com.bigkoo.pickerview.listener.CustomListener {
    public BirthdayNoOpListener(SelectBirthdayAcy activity) {
        // NO-OP
    }

    @Override
    public void customLayout(View view) {
        // NO-OP
    }
}
