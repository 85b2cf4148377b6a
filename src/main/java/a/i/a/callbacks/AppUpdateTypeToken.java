/*
 * Captures the generic type Result<AppUpdate> through Gson's TypeToken subclassing, so its Type
 * can describe the update response.
 */
package a.i.a.callbacks;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.AppUpdate;
import com.lannenix.lannenix.bean.Result;

public class AppUpdateTypeToken extends TypeToken<Result<AppUpdate>> {
    public AppUpdateTypeToken(MainActivity context) {
        super();
    }
}
