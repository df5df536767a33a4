/*
 * Shared constants: the error-body JSON keys that FactoryException reads, and a path string.
 */
package com.obvovan.base.net

const val KEY_MSG = "msg"
const val KEY_STATUS = "status"
const val CACHE_OK_HTTP = ".caches/.ok"
