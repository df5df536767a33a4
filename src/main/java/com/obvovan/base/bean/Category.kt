/*
 * Serializable id and name pair; MediaEntry keeps a nullable list of these.
 */
package com.obvovan.base.bean

import java.io.Serializable

data class Category(val id: Int, val name: String) : Serializable
