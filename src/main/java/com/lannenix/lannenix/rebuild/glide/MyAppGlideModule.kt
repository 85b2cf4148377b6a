package com.lannenix.lannenix.rebuild.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 配置Glide的类。
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
