/*
 * Typed JSON response callback for the live replay screen. The constructor hands only the Type to
 * the superclass, and both the success and failure handlers do nothing with the response.
 */
package app.ui.listener3;

import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class LiveReplayCallback extends JsonResponseCallback<Result> {
    

    public LiveReplayCallback(LiveReplayActivity liveReplayActivity, Type type) {
        super(type);
    }

    /**
     * @noinspection unused
     */
    @Override
    public void handleSuccess(Result result) {

    }

    @Override
    public void handleFailure(Call call, Exception ex) {

    }
}
