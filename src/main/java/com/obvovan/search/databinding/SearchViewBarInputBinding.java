/*
 * Binds the search_view_bar_input layout: a LinearLayout root holding a search button, a close
 * button, an edit frame, a plate and an auto-complete text field. inflate builds the view tree and
 * hands it to bind. bind looks up each required child in a fixed order and either builds an
 * instance with every field set or throws, naming the first child it could not find.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;

public final class SearchViewBarInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the root to both, so this view is never looked up and
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final LinearLayout searchEditFrame;

  @NonNull
  public final LinearLayout searchPlate;

  @NonNull
  public final AppCompatAutoCompleteTextView searchSrcText;

  public SearchViewBarInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchBar, @NonNull ImageView searchButton,
      @NonNull ImageView searchCloseBtn, @NonNull LinearLayout searchEditFrame,
      @NonNull LinearLayout searchPlate,
      @NonNull AppCompatAutoCompleteTextView searchSrcText) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditFrame = searchEditFrame;
    this.searchPlate = searchPlate;
    this.searchSrcText = searchSrcText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBarInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBarInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and nothing is attached yet. The explicit
    // addView below does the attaching when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_view_bar_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBarInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check runs.
      LinearLayout searchBar = (LinearLayout) rootView;
      // Each id is stored before its lookup, so on a break id still names the view that failed.
      // For example, with search_button present and search_close_btn absent, the message names
      // search_close_btn.
      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_frame;
      LinearLayout searchEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      id = R.id.search_plate;
      LinearLayout searchPlate = ViewBindings.findChildViewById(rootView, id);
      if (searchPlate == null) {
        break missingId;
      }

      id = R.id.search_src_text;
      // The found view is cast to the declared type, so a view with this id that is not an
      // AppCompatAutoCompleteTextView throws ClassCastException instead of the missing-view error.
      AppCompatAutoCompleteTextView searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      return new SearchViewBarInputBinding((LinearLayout) rootView, searchBar, searchButton,
          searchCloseBtn, searchEditFrame, searchPlate, searchSrcText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
