/*
 * Gson type token for a list of SocketLiveMessage that lets Gson deserialize JSON arrays into that
 * generic type; the constructor ignores its argument.
 */
package app.ui.listener3;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.SocketLiveMessage;
import com.lannenix.lannenix.newworld.activity.LiveActivity;

import java.util.List;

public class SocketLiveMessageListType extends TypeToken<List<SocketLiveMessage>> {
    public SocketLiveMessageListType(LiveActivity.LiveRetryTask holder) {
    }
}
