package app.home.listener;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

/**
 * 筛选 - 模块数据类型令牌
 * 用于JSON解析类型标识
 */
public class ModuleDataTypeToken extends TypeToken<Result<HomeModuleData>> {

    /**
     * 构造函数
     *
     * @param fragment HomeInternalFrag实例
     */
    public ModuleDataTypeToken(HomeInternalFrag fragment) {
    }
}
