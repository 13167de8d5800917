/*
 * Dagger members injector for SnackbarPresenterImpl. injectMembers first sets the two fields
 * inherited from BaseActivityPresenter, then assigns linkController and application through this
 * class's own static methods. Each value is taken from its Provider at injection time.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.app.Application;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class SnackbarPresenterImpl_MembersInjector implements MembersInjector<SnackbarPresenterImpl> {
	private final Provider<ActivityReference> activityReferenceProvider;

	private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

	private final Provider<LinkController> linkControllerProvider;

	/**
	 * Supplies the Application that getBroadcastManager uses to obtain LocalBroadcastManager.
	 */
	private final Provider<Application> applicationProvider;

	/**
	 * Only stores the providers; none is called until injectMembers.
	 */
	public SnackbarPresenterImpl_MembersInjector(Provider<ActivityReference> activityReferenceProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider, Provider<LinkController> linkControllerProvider, Provider<Application> applicationProvider) {
		this.activityReferenceProvider = activityReferenceProvider;
		this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
		this.linkControllerProvider = linkControllerProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static factory taking the four providers in constructor order.
	 */
	public static MembersInjector<SnackbarPresenterImpl> create(Provider<ActivityReference> activityReferenceProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider, Provider<LinkController> linkControllerProvider, Provider<Application> applicationProvider) {
		return new SnackbarPresenterImpl_MembersInjector(activityReferenceProvider, backendAppConfigControllerProvider, linkControllerProvider, applicationProvider);
	}

	@Override
	public void injectMembers(SnackbarPresenterImpl instance) {
		BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, activityReferenceProvider.get());
		BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
		// The presenter's own fields are set last, after the base-class fields.
		injectLinkController(instance, linkControllerProvider.get());
		injectApplication(instance, applicationProvider.get());
	}

	/**
	 * Assigns the field directly. The field is package-private, which lets this static method in
	 * the same package write it.
	 */
	public static void injectLinkController(SnackbarPresenterImpl instance, LinkController linkController) {
		instance.linkController = linkController;
	}

	/**
	 * Same direct assignment, for the application field.
	 */
	public static void injectApplication(SnackbarPresenterImpl instance, Application application) {
		instance.application = application;
	}
}
