/*
 * Binds the views of the change-password layout to typed fields so the activity can reach them
 * without lookups by ID. Both inflate overloads build the view tree and pass it to bind. bind
 * finds the five child views by ID and creates an instance that holds them along with the root. If
 * any view is missing, binding stops with an exception that names its resource, so a caller gets
 * either every field non-null or no binding at all.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts it to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CytavexInputLayout itemNewPassword;

  @NonNull
  public final CytavexInputLayout itemNewPasswordRepeat;

  @NonNull
  public final CytavexInputLayout itemToken;

  @NonNull
  public final RelativeLayout layoutContactContainer;

  @NonNull
  public final CytavexTextView layoutUpdatePassword;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every view for null.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CytavexInputLayout itemNewPassword, @NonNull CytavexInputLayout itemNewPasswordRepeat,
      @NonNull CytavexInputLayout itemToken, @NonNull RelativeLayout layoutContactContainer,
      @NonNull CytavexTextView layoutUpdatePassword) {
    this.rootView = rootView;
    this.itemNewPassword = itemNewPassword;
    this.itemNewPasswordRepeat = itemNewPasswordRepeat;
    this.itemToken = itemToken;
    this.layoutContactContainer = layoutContactContainer;
    this.layoutUpdatePassword = layoutUpdatePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the view is added to parent by hand when attachToParent
    // is set. This way the returned root is the layout's own top view rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the view that was not found and can be named in the exception.
    int id;
    // Each lookup breaks out of this block on null. The return at its end is reached only when all
    // five views were found.
    missingId: {
      id = R.id.item_new_password;
      CytavexInputLayout itemNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemNewPassword == null) {
        break missingId;
      }

      id = R.id.item_new_password_repeat;
      CytavexInputLayout itemNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (itemNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.item_token;
      CytavexInputLayout itemToken = ViewBindings.findChildViewById(rootView, id);
      if (itemToken == null) {
        break missingId;
      }

      id = R.id.layout_contact_container;
      RelativeLayout layoutContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactContainer == null) {
        break missingId;
      }

      id = R.id.layout_update_password;
      CytavexTextView layoutUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatePassword == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((RelativeLayout) rootView, itemNewPassword,
          itemNewPasswordRepeat, itemToken, layoutContactContainer, layoutUpdatePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
