/*
 * Groups the category, year and type option lists; each may be null.
 */
package com.obvovan.search.dto

import java.io.Serializable

class SearchCategoryDTO:Serializable {
    var category: List<SearchCategoryInfo>? = null
    var year: List<SearchCategoryInfo>? = null
    var type: List<SearchCategoryInfo>? = null
}
