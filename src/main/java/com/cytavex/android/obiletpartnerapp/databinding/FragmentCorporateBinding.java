/*
 * Gives typed access to the six text views of the corporate screen, a title and a detail for each
 * of three sections, inside a scroll view. inflate creates the view tree and passes it to bind,
 * which returns the binding only when all six views exist. A missing view stops the lookups there
 * and raises a NullPointerException carrying that view's resource name. The layout and this class
 * must therefore change together.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView;

/**
 * Binding for the fragment_corporate layout, written by hand in the style of the generated bindings.
 */
public final class FragmentCorporateBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so the text views sit deeper. findChildViewById
   * searches below each child of the root, so they are still found.
   */
  private final ScrollView rootView;

  /**
   * These fields are public and final and are set once by the private constructor. Only bind
   * creates instances.
   */
  public final CytavexTextView missionDetailTextView;
  public final CytavexTextView missionTitleTextView;
  public final CytavexTextView qualityDetailTextView;
  public final CytavexTextView qualityTitleTextView;
  public final CytavexTextView visionDetailTextView;
  public final CytavexTextView visionTitleTextView;

  /**
   * The parameters follow the field order, and bind passes the views in the same order. Because
   * all six share one type, swapping two arguments would put a detail view in a title field
   * without any error.
   */
  private FragmentCorporateBinding(ScrollView rootView, CytavexTextView missionDetailTextView, CytavexTextView missionTitleTextView, CytavexTextView qualityDetailTextView, CytavexTextView qualityTitleTextView, CytavexTextView visionDetailTextView, CytavexTextView visionTitleTextView) {
    this.rootView = rootView;
    this.missionDetailTextView = missionDetailTextView;
    this.missionTitleTextView = missionTitleTextView;
    this.qualityDetailTextView = qualityDetailTextView;
    this.qualityTitleTextView = qualityTitleTextView;
    this.visionDetailTextView = visionDetailTextView;
    this.visionTitleTextView = visionTitleTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCorporateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCorporateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCorporateBinding bind(View rootView) {
    int id;
    // Lookups run from the mission views to the vision views. If both quality views are missing,
    // the message names quality_detail_text_view.
    missingId: {
      id = R.id.mission_detail_text_view;
      CytavexTextView missionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailTextView == null) {
        break missingId;
      }

      id = R.id.mission_title_text_view;
      CytavexTextView missionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionTitleTextView == null) {
        break missingId;
      }

      id = R.id.quality_detail_text_view;
      CytavexTextView qualityDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailTextView == null) {
        break missingId;
      }

      id = R.id.quality_title_text_view;
      CytavexTextView qualityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityTitleTextView == null) {
        break missingId;
      }

      id = R.id.vision_detail_text_view;
      CytavexTextView visionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (visionDetailTextView == null) {
        break missingId;
      }

      id = R.id.vision_title_text_view;
      CytavexTextView visionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (visionTitleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentCorporateBinding((ScrollView) rootView, missionDetailTextView, missionTitleTextView, qualityDetailTextView, qualityTitleTextView, visionDetailTextView, visionTitleTextView);
    }
    // The name has the form package:id/name; for example, it ends in id/vision_title_text_view
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
