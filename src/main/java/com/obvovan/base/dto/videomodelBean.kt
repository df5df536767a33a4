package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * 首页 专辑列表 每个item信息
 */
class videomodelBean(
  @SerializedName("plate_id")
  val plateId: Int,
  val name: String,
  val style: String,
  val total: Int,
  val items: ArrayList<BaseVideoInfo>? = null
): Serializable
