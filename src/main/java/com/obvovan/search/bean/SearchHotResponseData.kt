/*
 * Holds two nullable video lists, one under everyone and one under hot.
 */
package com.obvovan.search.bean

import com.obvovan.base.dto.BaseVideoInfo

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseModel

class SearchHotResponseData : BaseModel() {
    var everyone: ArrayList<BaseVideoInfo>? = null
    var hot: ArrayList<BaseVideoInfo>? = null
}
