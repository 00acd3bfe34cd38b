/*
 * Gives typed access to the cancel text and the web view of the 3-D Secure payment screen. bind
 * checks both ids in order and returns a binding only when both views are found. Otherwise it
 * throws, naming the first missing one. Each inflate call creates fresh views, so a binding
 * belongs to the one view tree it came from.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView;

/**
 * Binding for the fragment_bus_payment_3d_secure layout, written by hand in the style of the generated bindings.
 */
public final class FragmentBusPayment3DSecureBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final CytavexTextView payment3dSecureCancelTextView;
  /**
   * Found by id like the text view. A null result stops bind before construction, so this field is
   * never null.
   */
  public final WebView payment3dSecureWebView;

  private FragmentBusPayment3DSecureBinding(LinearLayout rootView, CytavexTextView payment3dSecureCancelTextView, WebView payment3dSecureWebView) {
    this.rootView = rootView;
    this.payment3dSecureCancelTextView = payment3dSecureCancelTextView;
    this.payment3dSecureWebView = payment3dSecureWebView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBusPayment3DSecureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBusPayment3DSecureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bus_payment_3d_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBusPayment3DSecureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.payment_3d_secure_cancel_text_view;
      CytavexTextView payment3dSecureCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (payment3dSecureCancelTextView == null) {
        break missingId;
      }

      // Looked up only after the cancel text is found, so a layout missing both views reports
      // payment_3d_secure_cancel_text_view.
      id = R.id.payment_3d_secure_web_view;
      WebView payment3dSecureWebView = ViewBindings.findChildViewById(rootView, id);
      if (payment3dSecureWebView == null) {
        break missingId;
      }

      return new FragmentBusPayment3DSecureBinding((LinearLayout) rootView, payment3dSecureCancelTextView, payment3dSecureWebView);
    }
    // id holds the failed lookup's id here, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
