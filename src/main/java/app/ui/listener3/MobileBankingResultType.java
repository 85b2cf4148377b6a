/*
 * Gson type token for Result<MobileBankingResult>, used to parse the mobile banking response into
 * its typed data. The activity argument is ignored.
 */
package app.ui.listener3;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.MobileBankingResult;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

public class MobileBankingResultType extends TypeToken<Result<MobileBankingResult>> {
    public MobileBankingResultType(MobileBankingActivity mobileBankingActivity) {
    }
}
