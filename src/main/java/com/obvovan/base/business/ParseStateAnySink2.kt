/*
 * Defines a private sink for any nullable value, with an empty body that ignores it.
 */
package com.obvovan.base.business

private val ParseStateAnySink2: (Any?) -> Unit = {}
