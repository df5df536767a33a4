/*
 * Gson-mapped app configuration: app id, startup and rewarded ad switches, optional poster, audit
 * flag.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName

data class AppConfigEntity(
    var app_id: Int,
    var open_startup_ad: Boolean,
    var open_rewarded_ad: Boolean,
    var poster: Poster?,
    @SerializedName("is_audit")
    val isAudit : Boolean
)
