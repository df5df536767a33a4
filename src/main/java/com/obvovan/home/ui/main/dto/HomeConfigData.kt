/*
 * Bundles three nullable BaseVideoInfo lists with a videomodelBean list, a HomeConfig and a
 * placardBean; every field defaults to null, and the object is a Serializable BaseModel.
 */
package com.obvovan.home.ui.main.dto

import com.obvovan.base.dto.BaseVideoInfo

import java.io.Serializable

import me.goldze.mvvmhabit.base.BaseModel

class HomeConfigData(
    val hotdata: ArrayList<BaseVideoInfo>? = null,
    val givedata: ArrayList<BaseVideoInfo>? = null,
    val listnew: ArrayList<BaseVideoInfo>? = null,
    val videomodellist: ArrayList<videomodelBean>? = null,
    val config: HomeConfig? = null,
    val placard: placardBean? = null
) : BaseModel(), Serializable {
}
