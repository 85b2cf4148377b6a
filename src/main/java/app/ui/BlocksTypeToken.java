/*
 * Captures the full generic type Result<List<BlocksEntity>> through Gson's TypeToken subclassing,
 * so a response can be parsed into a list of blocks.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.Result;

import java.util.List;

public class BlocksTypeToken extends TypeToken<Result<List<BlocksEntity>>> {

	public BlocksTypeToken(SearchInputActivity activity) {
		super();
	}
}
