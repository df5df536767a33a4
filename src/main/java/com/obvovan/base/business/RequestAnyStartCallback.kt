/*
 * Holds a private callback with no arguments whose body is empty, so it does nothing.
 */
package com.obvovan.base.business

private val RequestAnyStartCallback: () -> Unit = {}
