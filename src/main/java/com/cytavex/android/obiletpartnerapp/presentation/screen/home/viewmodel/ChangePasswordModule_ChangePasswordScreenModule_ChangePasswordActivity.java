/*
 * Registers a dagger.android injector for ChangePasswordActivity: an ActivityScope subcomponent
 * built with ChangePasswordActivityModule, whose builder is bound into the injector-factory map
 * under ChangePasswordActivity.class, where dagger.android looks it up to inject the activity.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ChangePasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangePasswordModule_ChangePasswordScreenModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.class)
public abstract class ChangePasswordModule_ChangePasswordScreenModule_ChangePasswordActivity
{
    /**
     * Private because the class only holds binding declarations.
     */
    private ChangePasswordModule_ChangePasswordScreenModule_ChangePasswordActivity()
    {
    }

    @ActivityScope
    @Subcomponent(modules = ChangePasswordModule.ChangePasswordActivityModule.class)
    public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity>
        {
        }
    }

    @Binds
    @ClassKey(ChangePasswordActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordActivitySubcomponent.Builder builder);
}
