/*
 * Numbers the bindable properties; InnerBrLookup maps these ids back to names.
 */
package com.obvovan.search;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
