/*
 * Dagger members injector for ToolbarRadioListPresenterImpl. It sets the two fields inherited from
 * BaseActivityPresenter, then the PlayerFrontendController and LinkController fields of
 * BaseToolbarRadioListPresenterImpl. Unlike the RadioListPresenterImpl injector, it injects no
 * interstitial controller, and BackendAppConfigController goes only into the BaseActivityPresenter
 * field.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class ToolbarRadioListPresenterImpl_MembersInjector implements MembersInjector<ToolbarRadioListPresenterImpl> {
	/**
	 * One Provider per dependency; each is queried once per injectMembers call.
	 */
	private final Provider<ActivityReference> activityReferenceProvider;

	private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

	private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

	private final Provider<LinkController> linkControllerProvider;

	/**
	 * Stores the providers without calling them.
	 */
	public ToolbarRadioListPresenterImpl_MembersInjector(Provider<ActivityReference> activityReferenceProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider, Provider<PlayerFrontendController> playerFrontendControllerProvider, Provider<LinkController> linkControllerProvider) {
		this.activityReferenceProvider = activityReferenceProvider;
		this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
		this.playerFrontendControllerProvider = playerFrontendControllerProvider;
		this.linkControllerProvider = linkControllerProvider;
	}

	/**
	 * Static factory taking the four providers in constructor order.
	 */
	public static MembersInjector<ToolbarRadioListPresenterImpl> create(Provider<ActivityReference> activityReferenceProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider, Provider<PlayerFrontendController> playerFrontendControllerProvider, Provider<LinkController> linkControllerProvider) {
		return new ToolbarRadioListPresenterImpl_MembersInjector(activityReferenceProvider, backendAppConfigControllerProvider, playerFrontendControllerProvider, linkControllerProvider);
	}

	@Override
	public void injectMembers(ToolbarRadioListPresenterImpl instance) {
		// The BaseActivityPresenter fields are set before the toolbar base class's fields.
		BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, activityReferenceProvider.get());
		BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
		BaseToolbarRadioListPresenterImpl_MembersInjector.injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
		BaseToolbarRadioListPresenterImpl_MembersInjector.injectLinkController(instance, linkControllerProvider.get());
	}
}
