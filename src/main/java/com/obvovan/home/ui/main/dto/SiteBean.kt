/*
 * Serializable pair of two required String values with no defaults.
 */
package com.obvovan.home.ui.main.dto

import java.io.Serializable

class SiteBean(
    val isopenadmg: String,
    val isopenadactivate: String
) : Serializable {

}
