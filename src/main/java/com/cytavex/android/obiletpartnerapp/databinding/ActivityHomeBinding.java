/*
 * Gives typed access to the home screen's toolbar, navigation host and bottom navigation after
 * checking that the layout contains each of them. inflate builds the layout and passes it to bind,
 * which looks the views up by id. bind either returns a complete binding or throws, naming the
 * first id it could not find. Nothing is cached: each inflate call makes a new view tree and a new
 * binding.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the activity_home layout, written by hand in the style of the generated bindings.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  private final LinearLayout rootView;

  public final CytavexToolbar toolbar;
  public final FragmentContainerView navHostFragment;
  public final BottomNavigationView bottomNavigation;

  private ActivityHomeBinding(LinearLayout rootView, CytavexToolbar toolbar, FragmentContainerView navHostFragment, BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navHostFragment = navHostFragment;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding afterwards still gives the root layout params computed
   * from parent. parent must be non-null when attachToParent is true.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.toolbar;
      CytavexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Ids are checked in order, so if both the navigation host and the bottom navigation are
      // absent, the error names nav_host_fragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, toolbar, navHostFragment, bottomNavigation);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
