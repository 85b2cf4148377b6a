/*
 * Gson TypeToken subclass capturing Result<List<CartEntity>> so the generic type survives for JSON
 * parsing. The fragment passed to the constructor is not kept.
 */
package app.ui.dialog.listener;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.CartEntity;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.dialog.SelectSpecDialogFragment;

import java.util.List;

public class SpecListTypeToken extends TypeToken<Result<List<CartEntity>>> {
    public SpecListTypeToken(SelectSpecDialogFragment selectSpecDialogFragment) {
    }
}
