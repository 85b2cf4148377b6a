/*
 * Drives the questionnaire screen's loading indicators from web view events. Each reload resets
 * the progress bar and sets a three-part load state through QuestionnaireAcy.setLoadState, using
 * one state on the first load and another afterwards. Progress updates move the bar and switch the
 * state at 85 and at 100, and a finished page sets the final state.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.lannenix.lannenix.QuestionnaireAcy;

import app.ui.listener2.BaseWebViewListener;

public class QuestionnaireProgressCallback extends BaseWebViewListener {

    public final QuestionnaireAcy activity;

    public QuestionnaireProgressCallback(QuestionnaireAcy activity) {
        this.activity = activity;
    }

    @Override public void onReload() {
        activity.pb_loading.setProgress(0);
        QuestionnaireAcy act = activity;
        // isFirstLoad is cleared here, so only the first reload gets this state.
        if (act.isFirstLoad) {
            QuestionnaireAcy.setLoadState(act,View.GONE,View.VISIBLE,View.GONE);
            activity.isFirstLoad = false;
        } else {
            QuestionnaireAcy.setLoadState(act,View.VISIBLE,View.VISIBLE,View.GONE);
        }
    }

    @Override public void onPageFinished() {
        QuestionnaireAcy.setLoadState(activity,View.GONE,View.GONE,View.VISIBLE);
    }

    //code 为页面加载进度
    @Override public void onErrorReceived(int code) {
        QuestionnaireAcy act = activity;
        if (act.webView != null) {
            // The bar is advanced only while it is visible.
            if (act.pb_loading.getVisibility() == View.VISIBLE) {
                act.pb_loading.setProgress(code);
                // At 85 or more with the web view still hidden, the state switches early; e.g. 90
                // with webView GONE calls setLoadState(VISIBLE, VISIBLE, GONE).
                if (code >= 85 && act.webView.getVisibility() == View.GONE) {
                    QuestionnaireAcy.setLoadState(act,View.VISIBLE,View.VISIBLE,View.GONE);
                }
            }
            // Checked even when the bar is hidden, so reaching 100 always applies this state while
            // webView is not null.
            if (code == 100) {
                QuestionnaireAcy.setLoadState(act,View.VISIBLE,View.GONE,View.GONE);
            }
        }
    }

    /**
     * Overridden as a no-op, so nothing happens here when login is requested.
     */
    @Override public void goToLogin(Activity loginActivity) {
        return;
    }

}
