/*
 * Gson type token that captures the generic type Result<String> for parsing replay responses. The
 * activity argument is ignored.
 */
package app.ui.listener3;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

public class LiveReplayResultType extends TypeToken<Result<String>> {
    public LiveReplayResultType(LiveReplayActivity liveReplayActivity) {
    }
}
