/*
 * Loads paged recharge or VIP detail records into rechargeRsLD through the base request helper.
 * page is shared state: loadList resets it to 1, and loadMoreList moves it forward before
 * fetching. type 0 picks the recharge endpoint; any other value picks the VIP endpoint.
 */
package com.obvovan.profile.recharge

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.profileApiService
import com.obvovan.profile.recharge.bean.RechargeDetailBean

class DetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Results for both types are posted into this single LiveData.
     */
    var rechargeRsLD = MutableLiveData<ResultState<RechargeDetailBean>>()
    var size = 20
    var page = 1
    fun loadList(type: Int){
        page = 1
        loadRechargeDetail(type)
    }
    fun loadMoreList(type: Int){
        // The page is raised before the request, so after loadList the first loadMoreList asks for
        // page 2 with page_size 20.
        page ++
        loadRechargeDetail(type)
    }

    fun loadRechargeDetail( type: Int){
        request(rechargeRsLD) {
            if (type == 0){
                // Sends {"page": {"page_size": size, "current_page": page}}.
                profileApiService.getRechargeDetail(
                    hashMapOf(
                        "page" to hashMapOf(
                            "page_size" to size,
                            "current_page" to page
                        )
                    ))
            }else{
                profileApiService.getVipDetail(
                    hashMapOf(
                        "page" to hashMapOf(
                            "page_size" to size,
                            "current_page" to page
                        )
                    ))
            }
        }
    }


}
