/*
 * Holds a private callback that takes a String and discards it without any effect.
 */
package com.obvovan.base.business

private val ParseStateStringSink1: (String) -> Unit = {}
