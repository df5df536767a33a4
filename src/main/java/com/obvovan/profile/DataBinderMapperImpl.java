/*
 * Maps this module's two data-binding layouts to their binding classes. A static table turns each
 * layout resource id into a local code, 1 or 2. getDataBinder uses that code plus the root view's
 * tag to choose which Impl to construct, and returns null for layouts outside the table.
 * collectDependencies adds the base adapters mapper. getLayoutId turns a layout tag back into its
 * resource id, and convertBrIdToString turns a BR variable id back into its name.
 */
package com.obvovan.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovan.profile.databinding.FragmentShowfollowBindingImpl;
import com.obvovan.profile.databinding.FragmentStoryhistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for unknown keys, so any other layout maps to 0 and the > 0
   * checks skip it.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(com.obvovan.profile.R.layout.fragment_showfollow, 1);
    layoutCodes.put(com.obvovan.profile.R.layout.fragment_storyhistory, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the exact variant string, for example layout/fragment_showfollow_0 for
      // code 1. Any other non-null tag throws IllegalArgumentException, and a null tag throws
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_showfollow_0".equals(tag)) {
            return new FragmentShowfollowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showfollow is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_storyhistory_0".equals(tag)) {
            return new FragmentStoryhistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyhistory is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag unboxes to 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The multi-root variant checks the first view's tag but builds no binding for either layout.
    // Once the tag is present it returns null even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys match the tag strings checked in getDataBinder, so the two lookups stay consistent.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_showfollow_0", com.obvovan.profile.R.layout.fragment_showfollow);
      sKeys.put("layout/fragment_storyhistory_0", com.obvovan.profile.R.layout.fragment_storyhistory);
    }
  }
}
