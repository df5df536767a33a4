/*
 * Serializable cast or crew entry that MediaEntry lists in castCrewList.
 */
package com.obvovan.base.bean

import java.io.Serializable

data class castCrewList(val id: Int, val cast_name: String, val case_type: Int) : Serializable
