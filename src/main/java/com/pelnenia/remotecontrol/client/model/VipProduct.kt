/*
 * Gson model of a VIP product page: a banner string and a list of purchasable items, each with
 * texts, an optional background image and prices kept as strings. Every field has a default, so
 * keys missing from the JSON leave empty strings, zero or an empty list.
 */
package com.pelnenia.remotecontrol.client.model

import com.google.gson.annotations.SerializedName

class VipProduct {

    @SerializedName("banner")
    var banner: String = ""

    @SerializedName("list")
    var productList: List<ProductItem> = ArrayList()

    class ProductItem {

        /**
         * 商品id
         */
        @SerializedName("id")
        var id: Int = 0

        // String identifier kept apart from the numeric id above; each is filled from its own JSON
        // key.
        @SerializedName("product_id")
        var productId: String = ""

        /**
         * 商品名字
         */
        @SerializedName("title")
        var title: String = ""

        /**
         * 商品描述
         */
        @SerializedName("desc")
        var desc: String = ""

        /**
         * 商品背景(可选)
         */
        @SerializedName("bk_img")
        var bkImg: String = ""

        /**
         * 商品价格
         */
        @SerializedName("price")
        var price: String = ""

        /**
         * 商品原价
         */
        @SerializedName("original_price")
        var originalPrice: String = ""
    }
}
