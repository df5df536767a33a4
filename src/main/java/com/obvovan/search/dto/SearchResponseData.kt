/*
 * Holds one page of video rows, the total count and the filter options sent with them.
 */
package com.obvovan.search.dto

import com.obvovan.base.dto.BaseVideoInfo

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseModel

/**
 * 视频列表信息
 */
class SearchResponseData : BaseModel() {
    var rows: ArrayList<BaseVideoInfo>? = null
    var total = 0
    var typedata: SearchCategoryDTO? = null
}
