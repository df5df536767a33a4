package com.obvovan.search.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseModel

/**
 * 视频分类响应参数
 */
class CategoryEntity(
    val category: ArrayList<CategoryBean>,
    //分类标签-年代标签
    val year: ArrayList<CategoryBean>,
    //分类标签-短剧标签
    @SerializedName("drama_type")
    val dramaType: ArrayList<CategoryBean>
) : BaseModel(), Serializable
