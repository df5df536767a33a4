package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * total int 条目数
current_page int 当前页
page_size int 每页大小
page_count int 页数
 *
 */
data class Page  constructor(
   val total:Int,
   @SerializedName("current_page")
   val currentPage:Int,
   @SerializedName("page_size")
   val pageSize:Int,
   @SerializedName("page_count")
   val pageCount:Int
): Serializable {
}
