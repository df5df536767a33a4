package com.obvovan.search.dto

import com.obvovan.base.dto.BaseVideoInfo
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import me.goldze.mvvmhabit.base.BaseModel

/**
 * 视频信息
 */
class VideoEntity(
    val page: PageBean,
    //视频数据
    val list: List<BaseVideoInfo>?,
    //大家都在看的视频列表数据
    @SerializedName("popular_search")
    val popularSearch: List<BaseVideoInfo>
) : BaseModel(), Serializable
