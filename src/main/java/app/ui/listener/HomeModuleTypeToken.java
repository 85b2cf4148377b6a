/*
 * Gson TypeToken that captures the full generic type Result<HomeModuleData>, so it is kept despite
 * erasure when parsing.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.EventFrag;

public class HomeModuleTypeToken extends TypeToken<Result<HomeModuleData>> {
    public HomeModuleTypeToken(EventFrag fragment) {
        super();
    }
}
