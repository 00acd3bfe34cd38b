/*
 * Dagger factory for SearchBusViewModel that holds providers for a HomeRepository and a
 * CytavexSession. Each get call resolves both providers and builds a new view model through
 * newInstance.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel;

import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBusViewModel_Factory implements Factory<SearchBusViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<CytavexSession> sessionProvider;

  public SearchBusViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<CytavexSession> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SearchBusViewModel get() {
    // The repository is resolved before the session, matching the constructor's parameter order.
    // No instance is kept between calls.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static SearchBusViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<CytavexSession> sessionProvider) {
    return new SearchBusViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Direct construction path that skips the providers when both dependencies are already in hand.
   */
  public static SearchBusViewModel newInstance(HomeRepository repository, CytavexSession session) {
    return new SearchBusViewModel(repository, session);
  }
}
