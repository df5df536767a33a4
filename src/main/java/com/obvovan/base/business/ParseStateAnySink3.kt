/*
 * Keeps a private no-op lambda that accepts any value, null included, and drops it.
 */
package com.obvovan.base.business

private val ParseStateAnySink3: (Any?) -> Unit = {}
