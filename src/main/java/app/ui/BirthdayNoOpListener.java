package app.ui;

import android.view.View;

import com.lannenix.lannenix.SelectBirthdayAcy;

/**
 * Fulfils the a_2 callback with no behaviour. The activity argument is ignored.
 */
public class BirthdayNoOpListener implements a.c.b.f.a_2 {
    public BirthdayNoOpListener(SelectBirthdayAcy activity) {
        // NO-OP
    }

    @Override
    public void a(View view) {
        // NO-OP
    }
}
