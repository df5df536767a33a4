/*
 * Holds one page of history records together with its paging info. The list is null when the
 * response omits it.
 */
package com.obvovan.profile.history

import com.obvovan.base.dto.Page
import me.goldze.mvvmhabit.base.BaseModel
import java.io.Serializable

data class HistoryModel(
    var list: ArrayList<HistoryData>?=null,
    val page: Page
) : BaseModel(), Serializable
