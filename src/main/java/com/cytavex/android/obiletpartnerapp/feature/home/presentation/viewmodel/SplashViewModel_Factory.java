/*
 * Supplies SplashViewModel instances from a HomeRepository provider and a CytavexSession provider.
 * The constructor only stores them, and get resolves both and hands construction to newInstance.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel;

import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<CytavexSession> sessionProvider;

  public SplashViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<CytavexSession> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call produces a separate SplashViewModel, since this factory caches neither the
    // provider values nor the result.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<CytavexSession> sessionProvider) {
    return new SplashViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Takes ready dependencies and calls the SplashViewModel constructor with them in the same
   * order.
   */
  public static SplashViewModel newInstance(HomeRepository repository, CytavexSession session) {
    return new SplashViewModel(repository, session);
  }
}
