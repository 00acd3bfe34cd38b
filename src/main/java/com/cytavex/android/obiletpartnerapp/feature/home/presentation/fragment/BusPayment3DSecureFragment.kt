/*
 * Shows a bank's 3-D Secure page for a bus ticket payment and turns its outcome into a navigation
 * back to the journey payment screen. onDialogCreated builds the completion URLs from the session
 * order code and stores them on the view model. onDialogLoad configures the WebView, watches every
 * page start for those URLs, then loads the session payment URL. When a completion URL appears,
 * the WebView is stopped and hidden and the purchase status is requested. observeFlows maps the
 * status response to a success or failure state event, then collects those events to navigate with
 * the matching flag.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession
import com.cytavex.android.obiletpartnerapp.core.ui.dialog.CytavexDialogFragment
import com.cytavex.android.obiletpartnerapp.core.ui.util.UiHelpers.collectResponseState
import com.cytavex.android.obiletpartnerapp.core.util.safeNavigate
import com.cytavex.android.obiletpartnerapp.databinding.FragmentBusPayment3DSecureBinding
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusRequestDTO
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument.BusJourneyPaymentArgs
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.state.BusPayment3DSecureFragmentState
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel.BusPayment3DSecureViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class BusPayment3DSecureFragment :
    CytavexDialogFragment<FragmentBusPayment3DSecureBinding>(FragmentBusPayment3DSecureBinding::inflate) {

    /**
     * Scoped to this dialog. It holds the two completion patterns, the purchase status flow and
     * the payment state events.
     */
    private val viewModel by viewModels<BusPayment3DSecureViewModel>()

    /**
     * Supplies the order code and the payment URL. The order code is read again in the page-start
     * callback when the status request is built.
     */
    @Inject
    lateinit var session: CytavexSession

    override fun onDialogCreated() {
        super.onDialogCreated()

        // Fills the subdomain placeholder in both patterns.
        val partnerCode = "samplepartner"
        session.getOrderCode()?.let { orderCode ->
            val successPattern = "https://{{partnerCode}}.bus-partner.example/Payment/CompletePurchase/{{ordercode}}"
                .replace(oldValue = "{{partnerCode}}", newValue = partnerCode)
                .replace(oldValue = "{{ordercode}}", newValue = orderCode)

            val failPattern = "https://{{partnerCode}}.bus-partner.example/Payment/CompletePurchase/{{ordercode}}"
                .replace(oldValue = "{{partnerCode}}", newValue = partnerCode)
                .replace(oldValue = "{{ordercode}}", newValue = orderCode)

            // The WebView client set up in onDialogLoad reads these fields on each page start.
            viewModel.successPattern = successPattern
            viewModel.failPattern = failPattern
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    public override fun onDialogLoad() {

        setWebSettings()

        // Set before loadUrl further down, so the first page start is already observed.
        binding.payment3dSecureWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // A substring match also catches completion URLs that carry a query string or
                // fragment. Either pattern leads to the same status request, so success or failure
                // is decided by the server response, not by which URL matched.
                if (url.contains(viewModel.successPattern.toString()) || url.contains(viewModel.failPattern.toString())) {

                    // Halts the return page and hides it while the status request runs, so the
                    // user sees no bank page in the meantime.
                    binding.payment3dSecureWebView.stopLoading()
                    binding.payment3dSecureWebView.visibility = View.INVISIBLE

                    viewModel.getPurchaseStatus(
                        PurchaseStatusRequestDTO(
                            orderCode = session.getOrderCode()
                        )
                    )
                }
            }
        }

        // If the session has no payment URL, nothing is loaded and the WebView stays empty.
        session.getPaymentUrl()?.let { paymentUrl ->
            binding.payment3dSecureWebView.loadUrl(paymentUrl)
        }

        binding.payment3dSecureCancelTextView.setOnClickListener {

            // Tied to the view lifecycle, so the launched block is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {

                val uiModel = Payment3DSecureFragment.UiModel(
                    title = getString(R.string.payment_3_dsecure_cancel_page_attention_title),
                    message = getString(R.string.payment_3_dsecure_cancel_page_attention_message),
                    positiveActionButtonText = getString(R.string.give_up_button),
                    negativeActionButtonText = getString(R.string.no_give_up_button)
                )
                val dialog = Payment3DSecureFragment(uiModel)
                // This dialog is dismissed first. The attention dialog is then shown on the parent
                // manager, which stays in place after this dialog goes away.
                dismiss()
                dialog.show(parentFragmentManager, "payment_url_dialog")
            }
        }
    }

    override fun observeFlows() {
        super.observeFlows()

        // Counts as success only when both success and completed are true. A null body, a false
        // flag or a null completed value all lead to the failure event.
        collectResponseState(viewModel.purchaseStatusFlow, onSuccess = {

            if (it?.success == true && it.completed == true) {
                viewModel.updatePaymentState(BusPayment3DSecureFragmentState.NavigateAsPaymentIsSuccessful)
            } else {
                viewModel.updatePaymentState(BusPayment3DSecureFragmentState.NavigateAsPaymentIsFailed)
            }
        })

        // Each state event triggers exactly one navigation back, carrying true for success and
        // false for failure.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentStateEvent.collect { event ->
                when (event) {

                    is BusPayment3DSecureFragmentState.NavigateAsPaymentIsFailed -> {
                        navigateBackToBusJourneyPaymentFragment(
                            isPurchaseSucceeded = false
                        )
                    }

                    is BusPayment3DSecureFragmentState.NavigateAsPaymentIsSuccessful -> {
                        navigateBackToBusJourneyPaymentFragment(
                            isPurchaseSucceeded = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Applied before any page loads. It enables JavaScript and DOM storage, allows pinch zoom
     * without on-screen controls, and turns password saving off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebSettings() {

        binding.payment3dSecureWebView.settings.apply {
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            savePassword = false
        }
    }

    /**
     * Wraps the outcome in BusJourneyPaymentArgs and passes the generated directions to
     * safeNavigate on this fragment's nav controller.
     */
    private fun navigateBackToBusJourneyPaymentFragment(isPurchaseSucceeded: Boolean) {

        // Logs the outcome flag under a short tag, so each navigation back can be traced in
        // logcat.
        Log.i("BP3DSF", "navigateBackToBusJourneyPaymentFragment: isPurchaseSucceeded: $isPurchaseSucceeded")

        BusPayment3DSecureFragmentDirections.actionBusPayment3DSecureFragmentToBusJourneyPaymentFragment(
            args = BusJourneyPaymentArgs(
                isPurchaseSucceeded = isPurchaseSucceeded
            )
        ).apply {
            findNavController().safeNavigate(
                directions = this
            )
        }
    }
}
