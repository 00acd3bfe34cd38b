/*
 * Dagger modules for the change-password activity; ChangePasswordActivityModule is installed in
 * that activity's subcomponent, declared alongside.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ChangePasswordActivity;

import dagger.Module;

public class ChangePasswordModule {

    /**
     * The only module of ChangePasswordActivitySubcomponent, so what ActivityModule provides for
     * ChangePasswordActivity is available when that activity is injected.
     */
    @Module
    public static class ChangePasswordActivityModule extends ActivityModule<ChangePasswordActivity> {

    }

    @Module
    public abstract static class ChangePasswordScreenModule {

        @ActivityScope
        abstract ChangePasswordActivity changePasswordActivity();
    }
}
