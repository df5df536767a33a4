/*
 * Loads watch history page by page for a screen that observes historyLiveData, and clears the
 * whole history. loadHistoryList resets the page counter to 1 and loadMoreHistoryList advances it.
 * Both then go through fetchHistory, which keeps the new page number only once the server reports
 * success.
 */
package com.obvovan.profile.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.historyApiService

class HistoryViewModel constructor(application: Application) : BaseViewModel(application) {
    var historyLiveData = MutableLiveData<ResultState<HistoryModel>>()
    private var userId: Int? = null
    private var currentPage: Int = 1
    var size: Int = 20

    init {
        userId = UserPreferences.userInfo?.id
    }

    fun fetchHistory() {
        request(historyLiveData) {
            // The body captures currentPage before the decrement. Loading more from page 1 asks
            // for page 2, drops the counter to 1, and raises it back to 2 only on success.
            val body = hashMapOf(
                "page" to hashMapOf("page_size" to size, "current_page" to currentPage)
            )
            // The counter stays back until the page has come, so a page that fails is asked for
            // again by the next load or retry.
            currentPage--
            historyApiService.getHistory(body).also { if (it.isSuccess) currentPage++ }
        }
    }

    fun loadHistoryList() {
        currentPage = 1
        fetchHistory()
    }

    fun loadMoreHistoryList() {
        currentPage++
        fetchHistory()
    }

    fun doDeleteAll(isPlanB: Boolean = false, block: (Boolean) -> Unit) {
        // block gets true when the delete call succeeds and false when it errors.
        request({ historyApiService.doDeleteAll() }, {
            block(true)
        }, error = {
            block(false)
        })
    }
}
