/*
 * Holds home screen state. The top config and the paged recommendation feed are each fetched
 * through request into their own SingleLiveData, while the plate change-batch call goes through
 * requestAny and passes its data to a caller's callback. loadHomeList resets homeCurrentPage and
 * loadMoreHomeList advances it, and both then call fetchHomeList.
 */
package com.obvovan.home.ui.main

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.business.requestAny
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.dto.HomeConfigEntity
import com.obvovan.base.dto.HomeListEntity
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.SingleLiveData

/**
 * 首页VM
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {
    //banner
    var homeTopConfigLD = SingleLiveData<ResultState<HomeConfigEntity>>()

    //首页列表
    var homeListLD = SingleLiveData<ResultState<HomeListEntity>>()

    /**
     * Pages count from 1 and change through loadHomeList or loadMoreHomeList; a failed later page
     * steps back one.
     */
    var homeCurrentPage = 1
    var pageSize: Int = 20
    //换一批
    private val platePageSize: Int = 6

    /**
     * 加载视频数据
     */
    fun loadHomeList() {
        homeCurrentPage = 1
        fetchHomeList()
    }

    /**
     * 加载视频数据
     */
    fun loadMoreHomeList() {
        homeCurrentPage += 1
        fetchHomeList()
    }

    /**
     * 请求
     */
    fun fetchHomeList() {
        val params = HashMap<String, Any>()
        // The page values are read inside the block, so they take whatever homeCurrentPage and
        // pageSize hold when it runs; the body nests them under "page", e.g. {page: {current_page:
        // 2, page_size: 20}}.
        request(homeListLD, block = {
            params["current_page"] = homeCurrentPage
            params["page_size"] = pageSize

            val paramsAll = HashMap<String, Any>()
            paramsAll["page"] = params

            getHomeApiService().getHomeFeedList(paramsAll)
        })
    }

    /**
     * 首页换一批接口
     */
    fun doChangeHome(
        plateId: Int, platePage: Int, block: ((HomeListEntity?) -> Unit)? = {
        }
    ) {
        // On success, block gets the response data, possibly null, and mStatus becomes 1; an error
        // sets mStatus to 2 only for code "7001" and leaves it unchanged otherwise.
        requestAny(block = {
            val params = HashMap<String, Any>()
            params["plate_id"] = plateId

            val paramsPage = HashMap<String, Any>()
            paramsPage["current_page"] = platePage
            paramsPage["page_size"] = platePageSize
            params["page"] = paramsPage
            getHomeApiService().doChangeHome(params)
        }, success = {
            block?.invoke(it?.data)
            CommentRequestUtils.mStatus = 1
        }, error = {
            if (it.code == "7001") {
                CommentRequestUtils.mStatus = 2
            }
        })
    }

    /**
     * 获取首页顶部数据
     */
    fun getHomeTopData() {
        request(homeTopConfigLD, block = {
            getHomeApiService().getHomeConfigData()
        })
    }
}
