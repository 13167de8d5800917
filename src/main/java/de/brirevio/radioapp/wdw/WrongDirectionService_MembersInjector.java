/*
 * Dagger members injector that fills three fields of an existing WrongDirectionService:
 * controller, backendAppConfigController and wrongDirectionController. injectMembers reads the
 * providers and assigns the values through static inject methods, which write the fields directly,
 * so those fields cannot be private. One WrongDirectionController provider feeds both controller
 * fields.
 */
package de.brirevio.radioapp.wdw;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;

import javax.inject.Provider;

public final class WrongDirectionService_MembersInjector
    implements MembersInjector<WrongDirectionService> {
  private final Provider<WrongDirectionController> controllerAndWrongDirectionControllerProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public WrongDirectionService_MembersInjector(
      Provider<WrongDirectionController> controllerAndWrongDirectionControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.controllerAndWrongDirectionControllerProvider =
        controllerAndWrongDirectionControllerProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<WrongDirectionService> create(
      Provider<WrongDirectionController> controllerAndWrongDirectionControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new WrongDirectionService_MembersInjector(
        controllerAndWrongDirectionControllerProvider, backendAppConfigControllerProvider);
  }

  @Override
  public void injectMembers(WrongDirectionService instance) {
    // The controller provider is called twice, once for each field. Unless it is scoped,
    // controller and wrongDirectionController may hold different instances.
    injectController(instance, controllerAndWrongDirectionControllerProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
    injectWrongDirectionController(instance, controllerAndWrongDirectionControllerProvider.get());
  }

  /**
   * Each static method assigns one field, so it can be used on its own when only that field needs
   * setting.
   */
  public static void injectController(
      WrongDirectionService instance, WrongDirectionController controller) {
    instance.controller = controller;
  }

  public static void injectBackendAppConfigController(
      WrongDirectionService instance, BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }

  public static void injectWrongDirectionController(
      WrongDirectionService instance, WrongDirectionController wrongDirectionController) {
    instance.wrongDirectionController = wrongDirectionController;
  }
}
