/*
 * Holds typed references to the views of the fragment_home layout, built either by inflating that
 * layout or by binding an existing root view. Both inflate overloads lead into bind. bind looks up
 * nineteen required child views by id, stops at the first one that is absent, and otherwise passes
 * them all to the constructor with the root cast to ConstraintLayout. The fields are final and set
 * only in the constructor, so a binding never changes after it is created.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, and getRoot returns it. bind fills it by casting the root
   * view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout homeComp;

  @NonNull
  public final FrameLayout homeErrorContainer;

  @NonNull
  public final SmartRefreshLayout homeSwipeView;

  @NonNull
  public final ImageView ivHomeTop;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final ImageView ivMyLook;

  @NonNull
  public final ImageView ivMyLove;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout lyInclude;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final NestedScrollView nscHome;

  @NonNull
  public final RelativeLayout rlHomeTop;

  @NonNull
  public final RecyclerView rvHomeFeed;

  @NonNull
  public final LinearLayout searchBarMain;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores each argument unchanged and checks none of them for null. Only bind guarantees that
   * every view was found.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout homeComp,
      @NonNull FrameLayout homeErrorContainer, @NonNull SmartRefreshLayout homeSwipeView,
      @NonNull ImageView ivHomeTop, @NonNull ImageView ivMenuMore, @NonNull ImageView ivMyLook,
      @NonNull ImageView ivMyLove, @NonNull ImageView ivProfile, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout lyInclude, @NonNull MaterialHeader materialHeader,
      @NonNull NestedScrollView nscHome, @NonNull RelativeLayout rlHomeTop,
      @NonNull RecyclerView rvHomeFeed, @NonNull LinearLayout searchBarMain,
      @NonNull TextView tvFeedTitle, @NonNull TextView tvSearch) {
    this.rootLayout = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.homeComp = homeComp;
    this.homeErrorContainer = homeErrorContainer;
    this.homeSwipeView = homeSwipeView;
    this.ivHomeTop = ivHomeTop;
    this.ivMenuMore = ivMenuMore;
    this.ivMyLook = ivMyLook;
    this.ivMyLove = ivMyLove;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.lyInclude = lyInclude;
    this.materialHeader = materialHeader;
    this.nscHome = nscHome;
    this.rlHomeTop = rlHomeTop;
    this.rvHomeFeed = rvHomeFeed;
    this.searchBarMain = searchBarMain;
    this.tvFeedTitle = tvFeedTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, while the parent still supplies layout params. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before the lookup, so after a break it
    // names the first missing view.
    int id;
    // Leaving this labeled block through break means a required view was absent. Reaching the end
    // means every view was found and the method has already returned.
    missingId: {
      id = R.id.banner;
      // findChildViewById looks below the root, not at the root itself, and gives null when
      // nothing matches.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If banner exists but bannerContainer and
      // home_comp are both missing, id is still R.id.bannerContainer when the break happens, so
      // only that view is named.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.home_comp;
      LinearLayout homeComp = ViewBindings.findChildViewById(rootView, id);
      if (homeComp == null) {
        break missingId;
      }

      id = R.id.home_error_container;
      FrameLayout homeErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorContainer == null) {
        break missingId;
      }

      id = R.id.home_swipe_view;
      SmartRefreshLayout homeSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeView == null) {
        break missingId;
      }

      id = R.id.ivHomeTop;
      ImageView ivHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTop == null) {
        break missingId;
      }

      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ivMyLook;
      ImageView ivMyLook = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLook == null) {
        break missingId;
      }

      id = R.id.ivMyLove;
      ImageView ivMyLove = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLove == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ly_include;
      RelativeLayout lyInclude = ViewBindings.findChildViewById(rootView, id);
      if (lyInclude == null) {
        break missingId;
      }

      id = R.id.materialHeader;
      MaterialHeader materialHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialHeader == null) {
        break missingId;
      }

      id = R.id.nscHome;
      NestedScrollView nscHome = ViewBindings.findChildViewById(rootView, id);
      if (nscHome == null) {
        break missingId;
      }

      id = R.id.rlHomeTop;
      RelativeLayout rlHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTop == null) {
        break missingId;
      }

      id = R.id.rvHomeFeed;
      RecyclerView rvHomeFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFeed == null) {
        break missingId;
      }

      id = R.id.search_bar_main;
      LinearLayout searchBarMain = ViewBindings.findChildViewById(rootView, id);
      if (searchBarMain == null) {
        break missingId;
      }

      id = R.id.tvFeedTitle;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, bannerContainer,
          homeComp, homeErrorContainer, homeSwipeView, ivHomeTop, ivMenuMore, ivMyLook, ivMyLove,
          ivProfile, ivSearch, lyInclude, materialHeader, nscHome, rlHomeTop, rvHomeFeed,
          searchBarMain, tvFeedTitle, tvSearch);
    }
    // Turns the numeric id into its package-qualified resource name, ending for example in
    // id/bannerContainer, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // When any required view is absent, no binding is returned and a NullPointerException carrying
    // that name is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
