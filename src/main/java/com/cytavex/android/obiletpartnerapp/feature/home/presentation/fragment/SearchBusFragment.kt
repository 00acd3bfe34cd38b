/*
 * Asks SearchBusViewModel to check the start popup image when the fragment loads. It then listens
 * for the view model's alert events and, on ShowPopUp, shows PopupDialog with the same
 * start_popup_url and sets the session's flag.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.core.ui.dialog.PopupDialog
import com.cytavex.android.obiletpartnerapp.databinding.FragmentSearchBusBinding
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.state.SearchBusFragmentState
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel.SearchBusViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Start screen: shows the start popup once a session, when its image is at the start-popup URL.
 */
@AndroidEntryPoint
class SearchBusFragment : CytavexFragment<FragmentSearchBusBinding>(FragmentSearchBusBinding::inflate) {

    private val viewModel by viewModels<SearchBusViewModel>()

    override fun onFragmentLoad() {
        super.onFragmentLoad()
        // The same string resource is passed here and to PopupDialog below, so the check and the
        // shown dialog use one URL.
        viewModel.checkImageForPopup(getString(R.string.start_popup_url))
    }

    override fun observeFlows() {
        super.observeFlows()

        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed, so no dialog is shown against a destroyed view. Events other than ShowPopUp
        // are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.alertEvent.collect { event ->
                if (event is SearchBusFragmentState.ShowPopUp) {
                    PopupDialog(requireContext(), viewLifecycleOwner, getString(R.string.start_popup_url)).show()
                    // The flag is set right after show, on the session object the view model
                    // exposes.
                    viewModel.session.hasStartPopupShown = true
                }
            }
        }
    }
}
