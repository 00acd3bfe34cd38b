/*
 * Mirrors CytavexFragment for dialogs shown as fragments, so both kinds of screen share the same
 * hooks, view-model factory and host-activity helpers. The view returned by onCreateView becomes
 * the dialog's content, so the binding root is what the dialog displays. Because the binding is
 * cleared in onDestroyView, any work started in the hooks that outlives the view must not touch
 * binding.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cytavex.android.obiletpartnerapp.CytavexApplication
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexActivity
import com.cytavex.android.obiletpartnerapp.core.util.UiComponents
import com.cytavex.android.obiletpartnerapp.core.util.state.AlertType
import com.cytavex.android.obiletpartnerapp.core.util.state.MessageType

/**
 * Base dialog fragment: inflates through its constructor argument, then runs onDialogCreated,
 * onDialogLoad, the click listeners and observeFlows. Messages and the indicator go to the host
 * CytavexActivity.
 */
abstract class CytavexDialogFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : DialogFragment(), UiComponents {

    /**
     * Set in onCreateView and cleared in onDestroyView. The getter below throws
     * NullPointerException outside that span.
     */
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    /**
     * Resolved from the host activity's application on each access. requireActivity throws if the
     * fragment is not attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as CytavexApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { _binding = it }.root

    /**
     * Runs each time the view is created. onDialogCreated comes before onDialogLoad, and listeners
     * are wired before flows are observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDialogCreated()
        onDialogLoad()
        setOnClickListeners()
        observeFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun onDialogCreated() {}

    open fun onDialogLoad() {}

    open fun observeFlows() {}

    /**
     * Forwards only when the host is a CytavexActivity and does nothing otherwise, as do the two
     * helpers below.
     */
    suspend fun showIndicator() {
        (activity as? CytavexActivity<*>)?.showIndicator()
    }

    suspend fun hideIndicator() {
        (activity as? CytavexActivity<*>)?.hideIndicator()
    }

    /**
     * A null message becomes an empty string before it is forwarded.
     */
    suspend fun showMessage(message: String?, messageType: MessageType, alertType: AlertType, title: String?) {
        (activity as? CytavexActivity<*>)?.showMessage(message.orEmpty(), messageType, alertType, title)
    }
}
