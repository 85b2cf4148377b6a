package com.lannenix.lannenix.rebuild.entity

/**
 * 数据结构体（analytics需要的信息）。
 *
 * @param id 商品ID。
 * @param name 商品名称。
 * @param brand 品牌名称。
 * @param price 商品价格。
 * @param quantity 商品数量。
 */
data class AnalyticsProduct(
    val id: String,
    val name: String,
    val brand: String? = null,
    val price: Float,
    val quantity: Int = 1
)
