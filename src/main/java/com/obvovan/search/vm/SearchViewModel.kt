/*
 * Holds the search screen's filter and paging state and turns it into calls on searchApiService,
 * with each kind of result published into its own SingleLiveData. getVideoData builds a fixed
 * category list from a string resource, then loads categories and the first page of the filtered
 * video list. Each refine method stores one filter and restarts that list from page 1. Keyword
 * search shares page and pageSize with the filtered list but sends no filters.
 */
package com.obvovan.search.vm

import android.app.Application

import com.obvovan.base.R
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.SingleLiveData
import com.obvovan.search.dto.CategoryBean
import com.obvovan.search.dto.CategoryEntity
import com.obvovan.search.dto.VideoEntity
import com.obvovan.search.net.searchApiService

import java.util.regex.Pattern

import me.goldze.mvvmhabit.base.BaseApplication

class SearchViewModel(application: Application) : BaseViewModel(application) {

    var videoListDto = SingleLiveData<ResultState<VideoEntity>>()

    var categoryDto = SingleLiveData<ResultState<CategoryEntity>>()

    var hotVideoDto = SingleLiveData<ResultState<List<BaseVideoInfo>>>()

    var everyOneWatchDto = SingleLiveData<ResultState<List<BaseVideoInfo>>>()

    var mostTypesData: ArrayList<CategoryBean>? = null

    var searchResponseData = SingleLiveData<ResultState<VideoEntity>>()

    private var drama = -1
    var category = -1
    var time = -1
    /**
     * Starts at 1 rather than -1, so sort_type is sent even before the user picks a sort.
     */
    private var sort = 1

    val pageSize = 30
    /**
     * This class only ever resets page to 1 when isFirst is true, so callers must advance it to
     * load later pages.
     */
    var page: Int = 1

    var searchKeyWord: String = ""

    fun getVideoData(isRetry: Boolean = false) {
        //初始化选中数据
        val array = BaseApplication.getInstance().resources.getStringArray(R.array.search_cate_most)
        // Ids are matched to the search_cate_most entries by index, so that array must hold at
        // most two entries.
        val ids = intArrayOf(1, 3)

        mostTypesData = ArrayList()

        array.forEachIndexed { index, title ->
            mostTypesData!!.add(CategoryBean(ids[index], title, -1))
        }
        loadCategory()
        getVideoList(true, isRetry)

    }

    fun getVideoSearch(isFirst: Boolean, keyWord: String) {
        request(searchResponseData, false, isFirst) {
            // The keyword is stored inside the request block, so searchKeyWord changes only when
            // the block runs.
            searchKeyWord = keyWord
            if (isFirst)
                page = 1
            searchApiService
                .getVideoSearch(
                    mutableMapOf(
                        "page" to mapOf(
                            "current_page" to page, "page_size" to pageSize
                        ), "keyword" to keyWord
                    )
                )
        }
    }

    /**
     * For example, refineCategory(5) with drama and time unset sends category_id=5, sort_type=1
     * and page {current_page=1, page_size=30}, while keeping any other filters already set.
     */
    fun refineCategory(category: Int) {
        this.category = category
        getVideoList(true)
    }

    fun refineDrama(drama: Int) {
        this.drama = drama
        getVideoList(true)
    }

    fun refineSort(sort: Int) {
        this.sort = sort
        getVideoList(true)
    }

    fun refineTime(time: Int) {
        this.time = time
        getVideoList(true)
    }

    fun getEveryOneWatch() {
        request(everyOneWatchDto, false) {
            searchApiService.getEveryOne()
        }
    }

    fun getSearchHot() {
        request(hotVideoDto, false) {
            searchApiService.getSearchHot()
        }
    }

    fun getVideoList(isFirst: Boolean, isRetry: Boolean = false) {
        // A retry of the first page passes false as the second argument, while isFirst still
        // resets paging.
        request(videoListDto, isFirst && !isRetry, isFirst) {
            if (isFirst)
                page = 1
            // -1 means the filter is not set and is left out of the request
            val params = HashMap<String, Any>()
            if (drama != -1)
                params["drama_type_id"] = drama
            if (category != -1)
                params["category_id"] = category
            if (time != -1)
                params["year_id"] = time
            if (sort != -1)
                params["sort_type"] = sort
            params["page"] = mapOf("current_page" to page, "page_size" to pageSize)
            searchApiService
                .getVideoList(params)
        }
    }

    fun loadCategory() {
        request(categoryDto) {
            searchApiService.getCategoryList()
        }
    }

    /**
     * Compiled once per view model; the trailing + lets a single match cover a whole run of
     * characters from these surrogate ranges.
     */
    val emojiPattern = Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\uD83D-\\uDC00-\\uDDFF\\uD83D-\\uDE00-\\uDFFF\\uD83E-\\uDC00-\\uDDFF\\uD83E-\\uDE00-\\uDFFF\\uD83F-\\uDC00-\\uDDFF\\uD83F-\\uDE00-\\uDFFF]+")

}
