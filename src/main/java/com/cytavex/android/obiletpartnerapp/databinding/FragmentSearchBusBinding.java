/*
 * Wraps the search screen layout, whose only bound view is its FrameLayout root. inflate builds
 * the view and bind wraps it without looking up any child views.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.cytavex.android.obiletpartnerapp.R;

/**
 * Binding for the fragment_search_bus layout, written by hand in the style of the generated bindings.
 */
public final class FragmentSearchBusBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentSearchBusBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchBusBinding bind(View rootView) {
    // Null is rejected with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentSearchBusBinding((FrameLayout) rootView);
  }
}
