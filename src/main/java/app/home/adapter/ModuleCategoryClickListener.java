/*
 * Tapping a module category pair passes this module and both categories to the home adapter's
 * banner controller through bindModules. All three are fixed when the listener is created at bind
 * time, and the tap only forwards them.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.ModuleCategory;
import com.lannenix.lannenix.bean.response.HomeModuleData;

public final class ModuleCategoryClickListener implements View.OnClickListener {
      public final HomeModuleAdapter holder;
      public final HomeModuleData module;
      public final ModuleCategory first;
      public final ModuleCategory second;

      public ModuleCategoryClickListener(HomeModuleAdapter moduleCategoryHolder, HomeModuleData module, ModuleCategory first, ModuleCategory second) {
        this.holder = moduleCategoryHolder;
        this.module = module;
        this.first = first;
        this.second = second;
      }

      @Override
      public final void onClick(View view) {
        HomeModuleAdapter moduleCategoryHolder = this.holder;
        moduleCategoryHolder.bannerController.bindModules(module, first, second);
      }
    }
