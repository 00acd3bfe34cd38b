/*
 * Builds MembershipRepositoryImpl instances from six providers: an Android Context, the
 * MembershipService API and four mappers. Two of those mappers, UserMapper and
 * SearchOrderResponseMapper, come from the home feature's mapper package. The constructor or
 * create stores the providers unresolved until get, which reads each one once, in field order, and
 * hands the values to newInstance. newInstance calls the repository constructor directly, so all
 * three parameter lists here must keep that constructor's order.
 */
package com.cytavex.android.obiletpartnerapp.feature.membership.data.repository;

import android.content.Context;

import com.cytavex.android.obiletpartnerapp.core.ui.mapper.member.MemberDataModelMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SearchOrderResponseMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.UserMapper;
import com.cytavex.android.obiletpartnerapp.feature.membership.data.service.MembershipService;
import com.cytavex.android.obiletpartnerapp.feature.membership.presentation.mapper.RegisterResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipRepositoryImpl_Factory implements Factory<MembershipRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MembershipService> apiServiceProvider;

  private final Provider<MemberDataModelMapper> memberDataModelMapperProvider;

  private final Provider<RegisterResponseMapper> registerResponseMapperProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<SearchOrderResponseMapper> searchOrderResponseMapperProvider;

  /**
   * Only stores the providers. A provider that throws does so later, inside get, not here.
   */
  public MembershipRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<MembershipService> apiServiceProvider,
      Provider<MemberDataModelMapper> memberDataModelMapperProvider,
      Provider<RegisterResponseMapper> registerResponseMapperProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SearchOrderResponseMapper> searchOrderResponseMapperProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.memberDataModelMapperProvider = memberDataModelMapperProvider;
    this.registerResponseMapperProvider = registerResponseMapperProvider;
    this.userMapperProvider = userMapperProvider;
    this.searchOrderResponseMapperProvider = searchOrderResponseMapperProvider;
  }

  @Override
  public MembershipRepositoryImpl get() {
    // Builds a new repository on every call. The Context and service are whatever the providers
    // return at that moment, since this class caches nothing.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), memberDataModelMapperProvider.get(), registerResponseMapperProvider.get(), userMapperProvider.get(), searchOrderResponseMapperProvider.get());
  }

  public static MembershipRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<MembershipService> apiServiceProvider,
      Provider<MemberDataModelMapper> memberDataModelMapperProvider,
      Provider<RegisterResponseMapper> registerResponseMapperProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SearchOrderResponseMapper> searchOrderResponseMapperProvider) {
    return new MembershipRepositoryImpl_Factory(contextProvider, apiServiceProvider, memberDataModelMapperProvider, registerResponseMapperProvider, userMapperProvider, searchOrderResponseMapperProvider);
  }

  /**
   * Plain constructor call with the dependencies passed by position, usable without any providers.
   */
  public static MembershipRepositoryImpl newInstance(Context context, MembershipService apiService,
      MemberDataModelMapper memberDataModelMapper,
      RegisterResponseMapper registerResponseMapper, UserMapper userMapper,
      SearchOrderResponseMapper searchOrderResponseMapper) {
    return new MembershipRepositoryImpl(context, apiService, memberDataModelMapper, registerResponseMapper, userMapper, searchOrderResponseMapper);
  }
}
