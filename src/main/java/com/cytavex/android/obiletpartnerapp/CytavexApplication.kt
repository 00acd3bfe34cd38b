/*
 * Sets up the shared objects once per process and hands them to screens as they appear. onCreate
 * builds the HomeViewModelFactory from the base_url string resource, then registers activity
 * callbacks that pass each new activity to inject. inject gives CytavexActivity subclasses their
 * presenters and the session, and gives ChangePasswordActivity the factory. For FragmentActivity
 * hosts it also registers fragment callbacks that hand the same session to
 * BusPayment3DSecureFragment. Every screen therefore shares one CytavexSession and one factory,
 * and fragments reach that factory through their base classes' defaultViewModelProviderFactory.
 */
package com.cytavex.android.obiletpartnerapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cytavex.android.obiletpartnerapp.core.local.caching.abstraction.CachingManager
import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexActivity
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout.BusJourneyDetailsCellMapper
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout.BusJourneyDetailsLayoutMapper
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.member.MemberDataModelMapper
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.ticket.TicketByPnrResponseMapper
import com.cytavex.android.obiletpartnerapp.core.ui.presenter.AlertPresenter
import com.cytavex.android.obiletpartnerapp.core.ui.presenter.IndicatorPresenter
import com.cytavex.android.obiletpartnerapp.feature.home.data.repository.HomeRepositoryImpl_Factory
import com.cytavex.android.obiletpartnerapp.feature.home.data.service.HomeService
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment.BusPayment3DSecureFragment
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.BusMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.BusStationMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.JourneyListParamResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PartnerSettingsMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PurchaseOrderResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PurchaseResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SearchOrderResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SessionMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.UserMapper
import com.cytavex.android.obiletpartnerapp.feature.membership.data.repository.MembershipRepositoryImpl_Factory
import com.cytavex.android.obiletpartnerapp.feature.membership.data.service.MembershipService
import com.cytavex.android.obiletpartnerapp.feature.membership.presentation.mapper.RegisterResponseMapper
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ChangePasswordActivity
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's object graph (the session, the server's services, the repositories and the one
 * view-model factory) and fills the @Inject fields of activities and fragments as they are created.
 */
class CytavexApplication : Application() {

    /**
     * Created with the application and never replaced, so every injected activity and fragment
     * receives this same instance. A value set on one screen is read on another.
     */
    val session = CytavexSession()
    /**
     * Set in onCreate, before any activity exists. Reading it earlier throws
     * UninitializedPropertyAccessException. CytavexFragment and CytavexDialogFragment read it as
     * their default view-model factory.
     */
    lateinit var viewModelFactory: HomeViewModelFactory

    override fun onCreate() {
        super.onCreate()
        // Built before the callbacks are registered, so inject, which they call, always finds it
        // set.
        viewModelFactory = createViewModelFactory(getString(R.string.base_url))
        // Registered once for the process. Only the creation callback does anything; the others
        // are left empty.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Injection runs once per activity instance. A recreated activity, for example after
            // rotation, is a new instance and is injected again.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = inject(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The view-model factory over the partner API at baseUrl.
     */
    fun createViewModelFactory(baseUrl: String): HomeViewModelFactory {
        // One Retrofit instance with a Gson converter serves both services below. Retrofit's
        // builder throws if baseUrl is not a valid URL whose path ends in '/'.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        // The arguments follow the parameter order of HomeRepositoryImpl_Factory.newInstance, so a
        // dependency added there must be added here in the same position. The CachingManager is an
        // empty anonymous object.
        val homeRepository = HomeRepositoryImpl_Factory.newInstance(
            this, retrofit.create(HomeService::class.java), object : CachingManager {}, PartnerSettingsMapper(),
            SessionMapper(), BusStationMapper(), JourneyListParamResponseMapper(BusMapper()), BusJourneyDetailsCellMapper(),
            PurchaseOrderResponseMapper(), PurchaseResponseMapper(), BusJourneyDetailsLayoutMapper(),
            TicketByPnrResponseMapper(), SearchOrderResponseMapper()
        )
        // Built from the same Retrofit instance. It gets its own SearchOrderResponseMapper rather
        // than sharing the one above.
        val membershipRepository = MembershipRepositoryImpl_Factory.newInstance(
            this, retrofit.create(MembershipService::class.java), MemberDataModelMapper(), RegisterResponseMapper(),
            UserMapper(), SearchOrderResponseMapper()
        )
        // Both repositories and the application's single session go into the one factory that
        // every screen uses.
        return HomeViewModelFactory(homeRepository, membershipRepository, session)
    }

    /**
     * Fills fields by runtime type. An activity that matches several checks gets each set of
     * fields; one that matches none is left untouched.
     */
    private fun inject(activity: Activity) {
        if (activity is CytavexActivity<*>) {
            activity.alertPresenter = AlertPresenter(activity)
            activity.indicatorPresenter = IndicatorPresenter(activity)
            activity.session = session
        }
        // Only this activity receives the factory directly; fragments get it through their base
        // classes.
        if (activity is ChangePasswordActivity) {
            activity.viewModelFactory = viewModelFactory
        }
        // One fragment listener is registered per activity instance. The true flag makes it also
        // see nested child fragments.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Pre-attach runs before the fragment's onAttach and onCreate, so the session is
                // already set when the fragment's own code first runs.
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is BusPayment3DSecureFragment) f.session = session
                }
            }, true)
        }
    }
}
