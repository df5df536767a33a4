/*
 * Defines a private no-argument callback whose empty body makes every call a no-op.
 */
package com.obvovan.base.business

private val RequestEndCallback: () -> Unit = {}
