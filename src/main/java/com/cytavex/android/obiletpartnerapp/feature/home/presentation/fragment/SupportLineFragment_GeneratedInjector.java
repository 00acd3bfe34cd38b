/*
 * Declares one void method that receives a SupportLineFragment instance.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment;

public interface SupportLineFragment_GeneratedInjector {
  void injectSupportLineFragment(SupportLineFragment supportLineFragment);
}
