/*
 * Dagger members injector for RadioListPresenterImpl. It fills the fields that the presenter
 * inherits, first those of BaseActivityPresenter and then those of BaseRadioListPresenterImpl, by
 * calling the static inject methods of each class's own injector. Each value comes from a Provider
 * when injectMembers runs, not when the injector is created.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency, and injectMembers asks each one for a value every time it
 * injects an instance.
 */
public final class RadioListPresenterImpl_MembersInjector implements MembersInjector<RadioListPresenterImpl> {
	private final Provider<ActivityReference> activityReferenceProvider;

	private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

	private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

	private final Provider<LinkController> linkControllerProvider;

	private final Provider<InterstitialController> interstitialControllerProvider;

	/**
	 * Stores the providers and does not call them, so nothing is resolved until injectMembers
	 * runs.
	 */
	public RadioListPresenterImpl_MembersInjector(Provider<ActivityReference> activityReferenceProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider, Provider<PlayerFrontendController> playerFrontendControllerProvider, Provider<LinkController> linkControllerProvider, Provider<InterstitialController> interstitialControllerProvider) {
		this.activityReferenceProvider = activityReferenceProvider;
		this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
		this.playerFrontendControllerProvider = playerFrontendControllerProvider;
		this.linkControllerProvider = linkControllerProvider;
		this.interstitialControllerProvider = interstitialControllerProvider;
	}

	/**
	 * Static factory that builds the injector from the same five providers, in the same order the
	 * constructor takes them.
	 */
	public static MembersInjector<RadioListPresenterImpl> create(Provider<ActivityReference> activityReferenceProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider, Provider<PlayerFrontendController> playerFrontendControllerProvider, Provider<LinkController> linkControllerProvider, Provider<InterstitialController> interstitialControllerProvider) {
		return new RadioListPresenterImpl_MembersInjector(activityReferenceProvider, backendAppConfigControllerProvider, playerFrontendControllerProvider, linkControllerProvider, interstitialControllerProvider);
	}

	@Override
	public void injectMembers(RadioListPresenterImpl instance) {
		// Fields of BaseActivityPresenter are set first, then those of BaseRadioListPresenterImpl.
		BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, activityReferenceProvider.get());
		BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
		BaseRadioListPresenterImpl_MembersInjector.injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
		BaseRadioListPresenterImpl_MembersInjector.injectLinkController(instance, linkControllerProvider.get());
		// BackendAppConfigController is injected a second time, into BaseRadioListPresenterImpl's
		// own field. get() is called once per injection, so whether both fields hold the same
		// instance depends on how the provider is bound.
		BaseRadioListPresenterImpl_MembersInjector.injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
		BaseRadioListPresenterImpl_MembersInjector.injectInterstitialController(instance, interstitialControllerProvider.get());
	}
}
