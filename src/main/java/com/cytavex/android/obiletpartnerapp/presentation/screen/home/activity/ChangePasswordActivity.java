/*
 * Lets the user set a new password once both entries match, then sends the new password and the
 * token from the form to the view model. The base class builds the binding through
 * ActivityChangePasswordBinding::inflate, and onCreate builds the view model from the injected
 * factory. A successful response shows a success alert, and after a delay the canNavigate flag
 * makes the activity go back.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.ChangeCustomerPasswordRequest;
import com.cytavex.android.obiletpartnerapp.databinding.ActivityChangePasswordBinding;
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.core.util.state.AlertType;
import com.cytavex.android.obiletpartnerapp.core.util.state.MessageType;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChangePasswordActivity extends CytavexActivity<ActivityChangePasswordBinding> {

    @Inject public HomeViewModelFactory viewModelFactory;
    public HomeViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders keeps one HomeViewModel per activity scope, so its LiveData outlives
        // configuration changes. viewModelFactory must already be injected at this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
    }

    public ChangePasswordActivity() {
        super(ActivityChangePasswordBinding::inflate);
    }

    /**
     * The two new-password fields are compared exactly, case and whitespace included. For example,
     * "abc1" and "abc1 " fail: both fields get the mismatch error, and the method returns false.
     * When the fields match, both have their error text cleared and status set to 8, which removes
     * an earlier error.
     */
    private boolean validatePasswords() {
        if (!viewBinding.itemNewPassword.getInputString().equals(viewBinding.itemNewPasswordRepeat.getInputString())) {
            viewBinding.itemNewPassword.setErrorStatus(getString(R.string.error_password_mismatch));
            viewBinding.itemNewPassword.setStatus(CytavexInputLayout.STATUS_ERROR);
            viewBinding.itemNewPasswordRepeat.setErrorStatus(getString(R.string.error_password_mismatch));
            viewBinding.itemNewPasswordRepeat.setStatus(CytavexInputLayout.STATUS_ERROR);
            return false;
        }
        viewBinding.itemNewPassword.setErrorStatus(null);
        viewBinding.itemNewPassword.setStatus(8);
        viewBinding.itemNewPasswordRepeat.setErrorStatus(null);
        viewBinding.itemNewPasswordRepeat.setStatus(8);
        return true;
    }

    @Override public void setOnClickListeners() {
        // A tap does nothing unless the passwords match. Two empty entries are equal, so they pass
        // this check.
        viewBinding.layoutUpdatePassword.setOnClickListener(v -> {
            if (!validatePasswords()) return;
            // The request carries the new password and the token field's text. Its first argument
            // is null.
            ChangeCustomerPasswordRequest request = new ChangeCustomerPasswordRequest(null,
                    viewBinding.itemNewPassword.getInputString(), viewBinding.itemToken.getInputString());
            viewModel.changeCustomerPassword(new V2RequestModel<>(request));
            // Both observers are registered inside the click handler and are bound to this
            // activity's lifecycle; those of an earlier tap are removed first, so each fires once.
            viewModel.getChangePassResponse().removeObservers(this);
            viewModel.getCanNavigate().removeObservers(this);
            viewModel.getChangePassResponse().observe(this, result -> {
                // Only a true result shows the alert and starts the timer. Any other value leaves
                // the screen as it is.
                if (result) {
                    alertPresenter.presentWithMessage(getString(R.string.item_password_updated), MessageType.WARNING,
                            AlertType.CLIENT, getString(R.string.item_success), null, null);
                    // Going back waits 2000 ms after the success alert and is routed through
                    // canNavigate. The timer's callback runs on the main thread.
                    Completable.timer(2000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> viewModel.setCanNavigate(true));
                }
            });
            // The observer runs for each value posted to canNavigate while the activity is at
            // least started. A true value goes back through onBackPressed.
            viewModel.getCanNavigate().observe(this, canNavigate -> {
                if (canNavigate) onBackPressed();
            });
        });
    }
}
