/*
 * View binding for a pop-up dialog layout. inflate turns the layout resource into views, and bind
 * finds the close and image views under the root and wraps them together with that root. getRoot
 * hands the root container back to the dialog.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexImageView;

public final class BasePopUpDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CytavexImageView popupClose;

  public final ConstraintLayout popupContainer;

  public final CytavexImageView popupImg;

  private BasePopUpDialogBinding(ConstraintLayout rootView,
      CytavexImageView popupClose, ConstraintLayout popupContainer,
      CytavexImageView popupImg) {
    this.rootView = rootView;
    this.popupClose = popupClose;
    this.popupContainer = popupContainer;
    this.popupImg = popupImg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BasePopUpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BasePopUpDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // shapes its layout params. Attaching then happens once, below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasePopUpDialogBinding bind(View rootView) {
    int id;
    // Any break out of this block lands on the exception below. At that point id still holds the
    // lookup that failed: for example R.id.popup_img when only the image view is missing.
    missingId: {
      id = R.id.popup_close;
      CytavexImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      // The root itself serves as popupContainer, so a root that is not a ConstraintLayout fails
      // this cast.
      ConstraintLayout popupContainer = (ConstraintLayout) rootView;

      id = R.id.popup_img;
      CytavexImageView popupImg = ViewBindings.findChildViewById(rootView, id);
      if (popupImg == null) {
        break missingId;
      }

      return new BasePopUpDialogBinding((ConstraintLayout) rootView, popupClose, popupContainer,
          popupImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
