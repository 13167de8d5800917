/*
 * Supplies SettingsPresenter instances to Dagger by delegating to
 * SettingsPresenterModule.providePresenter. get() hands the three stored inputs to
 * provideInstance. That method pulls an ActivityComponent and a SettingsParameter from their
 * providers on every call and passes them to proxyProvidePresenter, which invokes the module and
 * rejects a null result. Nothing is cached here, so each get() asks the module again.
 */
package de.brirevio.radioapp.settings.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter;
import de.brirevio.radioapp.settings.model.SettingsParameter;

import javax.inject.Provider;

public final class SettingsPresenterModule_ProvidePresenterFactory implements Factory<SettingsPresenter> {
    private final SettingsPresenterModule module;
    private final Provider<ActivityComponent> activityComponentProvider;

    private final Provider<SettingsParameter> settingsParameterProvider;

    public SettingsPresenterModule_ProvidePresenterFactory(SettingsPresenterModule module, Provider<ActivityComponent> activityComponentProvider, Provider<SettingsParameter> settingsParameterProvider) {
        this.module = module;
        this.activityComponentProvider = activityComponentProvider;
        this.settingsParameterProvider = settingsParameterProvider;
    }

    @Override
    public SettingsPresenter get() {
        return provideInstance(module, activityComponentProvider, settingsParameterProvider);
    }

    /**
     * Resolves both providers at call time, ActivityComponent first and then SettingsParameter, so
     * any scoping or reuse of those values is decided by the providers, not by this class.
     */
    public static SettingsPresenter provideInstance(SettingsPresenterModule module, Provider<ActivityComponent> activityComponentProvider, Provider<SettingsParameter> settingsParameterProvider) {
        return proxyProvidePresenter(module, activityComponentProvider.get(), settingsParameterProvider.get());
    }

    public static SettingsPresenterModule_ProvidePresenterFactory create(SettingsPresenterModule module, Provider<ActivityComponent> activityComponentProvider, Provider<SettingsParameter> settingsParameterProvider) {
        return new SettingsPresenterModule_ProvidePresenterFactory(module, activityComponentProvider, settingsParameterProvider);
    }

    public static SettingsPresenter proxyProvidePresenter(SettingsPresenterModule instance, ActivityComponent activityComponent, SettingsParameter parameter) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if
        // providePresenter returns null, so callers never receive a null presenter from this path.
        return Preconditions.checkNotNull(instance.providePresenter(activityComponent, parameter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
