/*
 * Holds the query state for a paged search and hands it to the network layer. getNetworkCall packs
 * the keyword variants, paging offset and filters into one getSearchPageData request. Each refine
 * or rank method resets paging, changes one filter and calls loadData. search swaps in keyword
 * variants built by convertToTraditionalChinese. Hot search terms come through a separate request
 * whose body is posted to searchHotDataLiveResponseData.
 */
package com.obvovan.search.ui.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.obvovan.base.rpc.RpcServerInit
import com.obvovan.base.ui.BaseViewModel
import com.obvovan.framework.log.Log
import com.obvovan.search.bean.SearchHotResponseData
import com.obvovan.search.dto.SearchResponseData
import com.obvovan.search.service.SearchServerApi
import com.hankcs.hanlp.HanLP
import com.hankcs.hanlp.utility.TextUtility

import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchListViewModel(application: Application) :
    BaseViewModel<SearchResponseData>(application) {

    private val TAG = "SearchViewModel"
    /**
     * Filter fields keep these starting values until a refine or mostRank call replaces them, and
     * every page request sends whatever they hold at that moment.
     */
    private var typeId: Int? = 0
    private var category: String? = "0"
    private var time: String? = "0"
    private var rankType: Int? = 4
    private val limitSize: Int = 30
    var isFirstPage = true
    var offset: Int = 0
    private var keyWord: String = ""
    var sKeyWord: String = "" //简体搜索
    var tKeyWord: String = "" //繁体搜索

    private fun setKeyWord(value: String) {
        keyWord = value
    }

    private fun setTypeId(value: Int?) {
        typeId = value
    }

    internal val searchDataLiveResponseData =
        MutableLiveData<SearchResponseData>()

    internal val searchHotDataLiveResponseData =
        MutableLiveData<SearchHotResponseData>()

    /**
     * Creates a fresh service from the client picked by isPlanB and reads all query fields when
     * called, so any field change has to happen before the request is built.
     */
    override fun getNetworkCall(isPlanB: Boolean): Call<SearchResponseData>? {
        val rpcServer = RpcServerInit.getClient(isPlanB).create(SearchServerApi::class.java)
        return rpcServer.getSearchPageData(
            limitSize,
            keyWord,
            sKeyWord,
            tKeyWord,
            offset,
            typeId,
            rankType,
            category,
            time
        )
    }

    /**
     * The result reaches observers only through searchHotDataLiveResponseData, and a transport
     * failure is logged without any retry.
     */
    fun getSearchHot(isPlanB: Boolean = false) {

        val rpcServer = RpcServerInit.getClient(isPlanB).create(SearchServerApi::class.java)
        val mNetworkCall = rpcServer.getSearchHotData()
        mNetworkCall?.enqueue(object : Callback<SearchHotResponseData> {

            override fun onFailure(call: Call<SearchHotResponseData>, t: Throwable) {
                Log.e(TAG, "getSearchHot error" + t)
            }

            override fun onResponse(
                call: Call<SearchHotResponseData>,
                response: Response<SearchHotResponseData>
            ) {
                // A 403 repeats the request once through the isPlanB client; other failures are
                // only logged or ignored.
                if (response.isSuccessful) {
                    searchHotDataLiveResponseData.value = response.body()
                } else {
                    if (response.code() == 403 && !isPlanB)
                        getSearchHot(true)
                }
            }
        })
    }


    /**
     * Like the three refine methods below, this sets offset to 0 and isFirstPage to true before
     * loadData, so a new ranking never continues from a later page.
     */
    fun mostRank(mostRankType: Int) {
        offset = 0
        isFirstPage = true
        setShowLoading(true)
        rankType = mostRankType
        loadData()
    }

    fun refine(typeId: Int) {
        offset = 0
        isFirstPage = true
        setShowLoading(true)
        setTypeId(typeId)
        loadData()
    }

    fun refineCategory(category: String) {
        offset = 0
        isFirstPage = true
        setShowLoading(true)
        this.category = category
        loadData()
    }

    fun refineTime(time: String) {
        offset = 0
        isFirstPage = true
        setShowLoading(true)
        this.time = time
        loadData()
    }

    /**
     * A null argument keeps the previous keyword, sKeyWord and tKeyWord. Unlike the refine
     * methods, offset is not reset here, so a caller that wants page one must reset it first.
     */
    fun search(pKeyWord: String? = null) {
        if (pKeyWord != null) {
            val pair = convertToTraditionalChinese(pKeyWord)
            sKeyWord = pair.first
            tKeyWord = pair.second
            setKeyWord(pKeyWord)
        }
        loadData()
    }

    val emojiPattern: Pattern = Pattern.compile(
        "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF" +
                "\\uD83D-\\uDC00-\\uDDFF\\uD83D-\\uDE00-\\uDFFF" +
                "\\uD83E-\\uDC00-\\uDDFF\\uD83E-\\uDE00-\\uDFFF" +
                "\\uD83F-\\uDC00-\\uDDFF\\uD83F-\\uDE00-\\uDFFF]+"
    )

    /**
     * Returns (simplified, traditional) for trimmed all-Chinese text. Otherwise the untrimmed
     * input comes back first with an empty second element, e.g. " abc " gives (" abc ", ""), and
     * null gives ("", "").
     */
    fun convertToTraditionalChinese(input: String?): Pair<String, String> {
        if (input == null)
            return Pair("", "")
        val trimInput = input.trim()
        if (TextUtility.isAllChinese(trimInput)) {                  // 判断是不是全是中文
            val traditional = HanLP.convertToTraditionalChinese(trimInput)
            val simplified = HanLP.convertToSimplifiedChinese(trimInput)
            Log.i(TAG, "Covert $trimInput to traditional $traditional and to simplified $simplified")
            return Pair(simplified, traditional)
        } else {
            return Pair(input, "")
        }
    }

    /**
     * Empties the current result list in place without setting a new value, so observers are not
     * notified. If no result has arrived yet, nothing happens.
     */
    fun clearData() {
        searchDataLiveResponseData.value?.rows?.clear()
    }

    // Advances the paging offset by the given amount
    fun pageCut(count: Int) {
        // For example, two pageCut(30) calls after a reset leave offset at 60 for the next
        // request.
        offset += count
    }
}
