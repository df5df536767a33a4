/*
 * Wraps a one-argument function as a lifecycle Observer, so each onChanged value goes straight to
 * that function.
 */
package com.obvovan.base.business

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverSamAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = functionDelegate.hashCode()

  /**
   * Two adapters are equal when they wrap the same function, and hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun onChanged(value: Any?) = function(value)
}
