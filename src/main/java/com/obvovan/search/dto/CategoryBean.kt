package com.obvovan.search.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 视频分类查询参数VO
 */
class CategoryBean(
    @SerializedName("label_id")
    val labelId: Int,
    //分类标签名称
    @SerializedName("label_name")
    val labelName: String,
    @SerializedName("is_short_drama")
    val isShortDrama: Int
) : Serializable
