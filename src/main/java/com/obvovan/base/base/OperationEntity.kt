/*
 * Serializable wrapper around an untyped, nullable operation result.
 */
package com.obvovan.base.base

import java.io.Serializable

data class OperationEntity(
    val result: Any?
):Serializable
