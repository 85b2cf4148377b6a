/*
 * A Gson TypeToken that captures the generic type Result<DraftBean> so a response can be parsed
 * into it.
 */
package app.community.callback;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.DraftBean;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;

public class DraftTypeToken extends TypeToken<Result<DraftBean>> {
    public DraftTypeToken(ReleaseActivity activity) {
    }
}
