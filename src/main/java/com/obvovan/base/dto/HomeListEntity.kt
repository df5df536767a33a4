package com.obvovan.base.dto

import java.io.Serializable
import java.util.ArrayList

/**
 * 这是首页板块 的 item 列表
 */
data class HomeListEntity(
        /**
         * 板块名称
         */
        val name: String,
        /**
         * 板块内的视频列表
         */
        var list: ArrayList<BaseVideoInfo>?,
        /**
         * 页码
         */
        var page: Page
) : Serializable
