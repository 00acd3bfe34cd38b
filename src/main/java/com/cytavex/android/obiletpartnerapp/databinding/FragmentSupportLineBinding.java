/*
 * Inflates the support-line layout and gives typed references to its email text and two phone
 * texts. inflate always ends in bind, which finds the three views in order and throws, naming the
 * first one absent, instead of returning a partial binding.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView;

/**
 * Binding for the fragment_support_line layout, written by hand in the style of the generated bindings.
 */
public final class FragmentSupportLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CytavexTextView email;
  public final CytavexTextView firstPhoneInputTextview;
  public final CytavexTextView secondPhoneInputTextview;

  private FragmentSupportLineBinding(LinearLayout rootView, CytavexTextView email, CytavexTextView firstPhoneInputTextview, CytavexTextView secondPhoneInputTextview) {
    this.rootView = rootView;
    this.email = email;
    this.firstPhoneInputTextview = firstPhoneInputTextview;
    this.secondPhoneInputTextview = secondPhoneInputTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSupportLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSupportLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so a true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_support_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSupportLineBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break reports the view that was missing. If email and
    // first_phone_input_textview exist but second_phone_input_textview does not, the message names
    // second_phone_input_textview.
    missingId: {
      id = R.id.email;
      CytavexTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_phone_input_textview;
      CytavexTextView firstPhoneInputTextview = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoneInputTextview == null) {
        break missingId;
      }

      id = R.id.second_phone_input_textview;
      CytavexTextView secondPhoneInputTextview = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneInputTextview == null) {
        break missingId;
      }

      return new FragmentSupportLineBinding((LinearLayout) rootView, email, firstPhoneInputTextview, secondPhoneInputTextview);
    }
    // The full resource name is used so the message identifies the missing id by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
