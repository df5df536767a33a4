/*
 * Carries paging details of a video list reply: current page, page size, total item count and page
 * count.
 */
package com.obvovan.search.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PageBean(
    //当前页
    @SerializedName("current_page")
    val currentPage: Int,
    //每页请求条数
    @SerializedName("page_size")
    val pageSize: Int,
    //数据总条数
    val total: Int,
    //总页数
    @SerializedName("page_count")
    val pageCount: Int
) : Serializable
