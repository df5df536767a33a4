/*
 * Integer ids for bindable properties, which InnerBrLookup in DataBinderMapperImpl maps back to
 * names.
 */
package com.obvovan.home;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
