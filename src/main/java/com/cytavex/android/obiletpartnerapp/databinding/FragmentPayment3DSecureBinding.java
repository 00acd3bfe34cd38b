/*
 * Inflates the 3-D Secure dialog layout and gives typed references to its title, message and two
 * buttons. Both inflate overloads end in bind. bind looks the four views up in a fixed order and
 * either builds the binding or throws, naming the first view it could not find.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView;

/**
 * Binding for the fragment_payment_3d_secure layout, written by hand in the style of the generated bindings.
 */
public final class FragmentPayment3DSecureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CytavexTextView messageTextView;
  public final Button negativeButton;
  public final Button positiveButton;
  public final CytavexTextView titleTextView;

  private FragmentPayment3DSecureBinding(LinearLayout rootView, CytavexTextView messageTextView, Button negativeButton, Button positiveButton, CytavexTextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPayment3DSecureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPayment3DSecureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params. Attaching is left to
    // addView below, so the parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_3d_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayment3DSecureBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was not
    // found. For example, if message_text_view is found but negative_button is not, the exception
    // names negative_button, and the remaining views are never looked up.
    missingId: {
      id = R.id.message_text_view;
      CytavexTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      CytavexTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is the type getRoot returns.
      return new FragmentPayment3DSecureBinding((LinearLayout) rootView, messageTextView, negativeButton, positiveButton, titleTextView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
