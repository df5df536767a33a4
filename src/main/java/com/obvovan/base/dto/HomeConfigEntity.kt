package com.obvovan.base.dto

import me.goldze.mvvmhabit.base.BaseModel
import java.io.Serializable
import java.util.ArrayList

/**
 * 首页 轮播 与全部 专辑
 */
class HomeConfigEntity(
        /**
         * 专辑板块
         */
        val plates: ArrayList<videomodelBean>?,
        /**
         * 轮播
         */
        val banners: ArrayList<BannerInfo>?
) : BaseModel(), Serializable
