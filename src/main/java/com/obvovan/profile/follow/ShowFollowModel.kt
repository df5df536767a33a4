/*
 * Pages through the follow list and deletes followed albums. Loading resets the page to 1 and
 * loading more raises it by one. Both send the page size and current page and post the result to
 * followLiveData, while deletion reports its outcome through a callback.
 */
package com.obvovan.profile.follow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.history.HistoryModel
import com.obvovan.profile.net.historyApiService

class ShowFollowModel(application: Application) : BaseViewModel(application) {


    var size = 20
    var currentPage = 1
    var followLiveData = MutableLiveData<ResultState<HistoryModel>>()

    fun loadFollowList() {
        currentPage = 1
        requestFollowList()
    }

    fun loadMoreFollowList() {
        // The page is raised before the request is built, so the request reads the new value, e.g.
        // page 1 becomes 2.
        currentPage++
        requestFollowList()
    }

    fun requestFollowList() {
        request(followLiveData) {
            val data = HashMap<String, HashMap<String, Int>>()
            // Example: with size 20 on page 3 the body is {page: {page_size: 20, current_page:
            // 3}}.
            data["page"] = hashMapOf("page_size" to size, "current_page" to currentPage)
            historyApiService.getShowFollow(data)
        }
    }

    fun doDeleteFollow(ids: java.util.ArrayList<Int>, block: (Boolean) -> Unit) {
        request({
            historyApiService.doDeleteFollow(
                hashMapOf<String, java.util.ArrayList<Int>>(
                    "album_ids" to ids
                )
            )
        }, {
            // The block gets true from the success branch and false from the error branch.
            block(true)
        }, error = {
            block(false)
        })
    }
}
