/*
 * Builds HomeRepositoryImpl instances for the Dagger graph from thirteen providers: an Android
 * Context, the HomeService API, a CachingManager and ten mappers. The constructor and create only
 * store the providers, and nothing is resolved until get runs. Each get call asks every provider
 * for its value once and passes the values to newInstance, which calls the repository constructor
 * directly. newInstance can also be called on its own when the dependencies are already at hand.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.repository;

import android.content.Context;

import com.cytavex.android.obiletpartnerapp.core.local.caching.abstraction.CachingManager;
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout.BusJourneyDetailsCellMapper;
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout.BusJourneyDetailsLayoutMapper;
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.ticket.TicketByPnrResponseMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.data.service.HomeService;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.BusStationMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.JourneyListParamResponseMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PartnerSettingsMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PurchaseOrderResponseMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PurchaseResponseMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SearchOrderResponseMapper;
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SessionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  /**
   * Each of the thirteen provider fields is final and set once by the constructor. Their values
   * are read only inside get.
   */
  private final Provider<Context> contextProvider;

  /**
   * Source of the HomeService that becomes the repository's apiService argument.
   */
  private final Provider<HomeService> apiServiceProvider;

  /**
   * Source of the CachingManager, the third constructor argument.
   */
  private final Provider<CachingManager> cachingManagerProvider;

  private final Provider<PartnerSettingsMapper> partnerSettingsMapperProvider;

  private final Provider<SessionMapper> sessionMapperProvider;

  private final Provider<BusStationMapper> busStationMapperProvider;

  private final Provider<JourneyListParamResponseMapper> journeyListParamResponseMapperProvider;

  /**
   * Supplies the BusJourneyDetailsCellMapper, passed as the eighth constructor argument.
   */
  private final Provider<BusJourneyDetailsCellMapper> bussJourneyDetailsCellMapperProvider;

  private final Provider<PurchaseOrderResponseMapper> purchaseOrderResponseMapperProvider;

  private final Provider<PurchaseResponseMapper> purchaseResponseMapperProvider;

  private final Provider<BusJourneyDetailsLayoutMapper> busJourneyDetailsLayoutMapperProvider;

  private final Provider<TicketByPnrResponseMapper> ticketByPnrResponseMapperProvider;

  private final Provider<SearchOrderResponseMapper> searchOrderResponseMapperProvider;

  /**
   * Only stores the providers without calling them. A provider that fails therefore fails later,
   * inside get, rather than when the factory is built.
   */
  public HomeRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<HomeService> apiServiceProvider, Provider<CachingManager> cachingManagerProvider,
      Provider<PartnerSettingsMapper> partnerSettingsMapperProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<BusStationMapper> busStationMapperProvider,
      Provider<JourneyListParamResponseMapper> journeyListParamResponseMapperProvider,
      Provider<BusJourneyDetailsCellMapper> bussJourneyDetailsCellMapperProvider,
      Provider<PurchaseOrderResponseMapper> purchaseOrderResponseMapperProvider,
      Provider<PurchaseResponseMapper> purchaseResponseMapperProvider,
      Provider<BusJourneyDetailsLayoutMapper> busJourneyDetailsLayoutMapperProvider,
      Provider<TicketByPnrResponseMapper> ticketByPnrResponseMapperProvider,
      Provider<SearchOrderResponseMapper> searchOrderResponseMapperProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cachingManagerProvider = cachingManagerProvider;
    this.partnerSettingsMapperProvider = partnerSettingsMapperProvider;
    this.sessionMapperProvider = sessionMapperProvider;
    this.busStationMapperProvider = busStationMapperProvider;
    this.journeyListParamResponseMapperProvider = journeyListParamResponseMapperProvider;
    this.bussJourneyDetailsCellMapperProvider = bussJourneyDetailsCellMapperProvider;
    this.purchaseOrderResponseMapperProvider = purchaseOrderResponseMapperProvider;
    this.purchaseResponseMapperProvider = purchaseResponseMapperProvider;
    this.busJourneyDetailsLayoutMapperProvider = busJourneyDetailsLayoutMapperProvider;
    this.ticketByPnrResponseMapperProvider = ticketByPnrResponseMapperProvider;
    this.searchOrderResponseMapperProvider = searchOrderResponseMapperProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Java evaluates these arguments left to right, so providers are resolved from context first
    // to searchOrderResponseMapper last. This factory keeps no instance between calls, so each
    // call builds a new repository.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), cachingManagerProvider.get(), partnerSettingsMapperProvider.get(), sessionMapperProvider.get(), busStationMapperProvider.get(), journeyListParamResponseMapperProvider.get(), bussJourneyDetailsCellMapperProvider.get(), purchaseOrderResponseMapperProvider.get(), purchaseResponseMapperProvider.get(), busJourneyDetailsLayoutMapperProvider.get(), ticketByPnrResponseMapperProvider.get(), searchOrderResponseMapperProvider.get());
  }

  /**
   * Static route to the constructor that keeps the same thirteen-parameter order. Every parameter
   * has a distinct type, so a misplaced provider fails to compile.
   */
  public static HomeRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<HomeService> apiServiceProvider, Provider<CachingManager> cachingManagerProvider,
      Provider<PartnerSettingsMapper> partnerSettingsMapperProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<BusStationMapper> busStationMapperProvider,
      Provider<JourneyListParamResponseMapper> journeyListParamResponseMapperProvider,
      Provider<BusJourneyDetailsCellMapper> bussJourneyDetailsCellMapperProvider,
      Provider<PurchaseOrderResponseMapper> purchaseOrderResponseMapperProvider,
      Provider<PurchaseResponseMapper> purchaseResponseMapperProvider,
      Provider<BusJourneyDetailsLayoutMapper> busJourneyDetailsLayoutMapperProvider,
      Provider<TicketByPnrResponseMapper> ticketByPnrResponseMapperProvider,
      Provider<SearchOrderResponseMapper> searchOrderResponseMapperProvider) {
    return new HomeRepositoryImpl_Factory(contextProvider, apiServiceProvider, cachingManagerProvider, partnerSettingsMapperProvider, sessionMapperProvider, busStationMapperProvider, journeyListParamResponseMapperProvider, bussJourneyDetailsCellMapperProvider, purchaseOrderResponseMapperProvider, purchaseResponseMapperProvider, busJourneyDetailsLayoutMapperProvider, ticketByPnrResponseMapperProvider, searchOrderResponseMapperProvider);
  }

  /**
   * Passes each argument straight through, by position, to the HomeRepositoryImpl constructor.
   * Adding or reordering a dependency there means changing this signature, get and create
   * together.
   */
  public static HomeRepositoryImpl newInstance(Context context, HomeService apiService,
      CachingManager cachingManager, PartnerSettingsMapper partnerSettingsMapper,
      SessionMapper sessionMapper, BusStationMapper busStationMapper,
      JourneyListParamResponseMapper journeyListParamResponseMapper,
      BusJourneyDetailsCellMapper bussJourneyDetailsCellMapper,
      PurchaseOrderResponseMapper purchaseOrderResponseMapper,
      PurchaseResponseMapper purchaseResponseMapper,
      BusJourneyDetailsLayoutMapper busJourneyDetailsLayoutMapper,
      TicketByPnrResponseMapper ticketByPnrResponseMapper,
      SearchOrderResponseMapper searchOrderResponseMapper) {
    return new HomeRepositoryImpl(context, apiService, cachingManager, partnerSettingsMapper, sessionMapper, busStationMapper, journeyListParamResponseMapper, bussJourneyDetailsCellMapper, purchaseOrderResponseMapper, purchaseResponseMapper, busJourneyDetailsLayoutMapper, ticketByPnrResponseMapper, searchOrderResponseMapper);
  }
}
