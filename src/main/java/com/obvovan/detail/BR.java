/*
 * Integer ids for data-binding properties, which DataBinderMapperImpl reads back as names.
 */
package com.obvovan.detail;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
