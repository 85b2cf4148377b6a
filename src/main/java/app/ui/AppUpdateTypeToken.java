/*
 * Gson TypeToken subclass that captures the generic type Result<AppUpdate> for parsing; its
 * constructor ignores the activity argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.SettingActivity;
import com.lannenix.lannenix.bean.AppUpdate;
import com.lannenix.lannenix.bean.Result;

public class AppUpdateTypeToken extends TypeToken<Result<AppUpdate>> {

    public AppUpdateTypeToken(SettingActivity activity) {
        
    }
    
}
