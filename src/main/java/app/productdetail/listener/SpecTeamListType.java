/*
 * Captures Result<List<Team.DataEntity.PopuListEntity>> as a Gson TypeToken subclass, so the full
 * generic type stays available at runtime for parsing.
 */
package app.productdetail.listener;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;

import java.util.List;

public class SpecTeamListType
    extends TypeToken<Result<List<Team.DataEntity.PopuListEntity>>> {

  public SpecTeamListType(ProductSpecFrag frag) {

  }
}
