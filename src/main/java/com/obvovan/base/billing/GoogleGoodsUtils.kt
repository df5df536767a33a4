/*
 * Keeps one shared copy of the goods lists from the commons API and passes it to callers through a
 * callback. A call uses the cached copy when both product lists exist and otherwise requests them;
 * either path then records the id of the first permanent VIP product.
 */
package com.obvovan.base.billing

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.loge

object GoogleGoodsUtils {
    /**
     * Stays empty until a complete list is seen, or when no VIP product is marked permanent.
     */
    var permanentVipProductId: String = ""

    var googleGoodsData: GooGoodsData? = null

    fun getGoogleGoodsList(block: ((goods: GooGoodsData) -> Unit)? = {}) {
        // Serve the cached goods when both product lists are already loaded
        if (googleGoodsData != null && googleGoodsData?.coin_products != null && googleGoodsData?.vip_products != null) {
            block?.invoke(googleGoodsData!!)
            permanentVipProductId =
                googleGoodsData!!.vip_products?.find { it.is_permanent }?.third_product_id ?: ""
            return
        }


        request({
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).getGoogleGoods()
        }, { goodsData: GooGoodsData? ->
            googleGoodsData = goodsData
            if (googleGoodsData != null && googleGoodsData?.coin_products != null && googleGoodsData?.vip_products != null) {
                block?.invoke(googleGoodsData!!)
                permanentVipProductId =
                    googleGoodsData?.vip_products?.find { it.is_permanent }?.third_product_id ?: ""
            }
        }, error = { coreApiException: CoreApiException ->
            coreApiException.message?.loge()
        })
    }


}
