/*
 * One selectable option with a nullable id, name and nickname.
 */
package com.obvovan.search.dto

import java.io.Serializable

class SearchCategoryInfo:Serializable {
    var id: Int? = null
    var name: String? = null
    var nickname: String? = null
}
