/*
 * Serializable holder for four optional String fields, all null by default.
 */
package com.obvovan.home.ui.main.dto

import java.io.Serializable

class BannerInfo : Serializable {
    var source: String? = null
    var link: String? = null
    var background: String? = null
    var src: String? = null
}
