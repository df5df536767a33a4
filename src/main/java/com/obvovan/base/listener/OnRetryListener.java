/*
 * Callback for a single retry action, invoked through onRetryClick.
 */
package com.obvovan.base.listener;

public interface OnRetryListener {
  void onRetryClick();
}
