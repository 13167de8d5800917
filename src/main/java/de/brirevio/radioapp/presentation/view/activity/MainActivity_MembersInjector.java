/*
 * Fills the dependency fields of a MainActivity from twenty javax.inject Provider objects, one per
 * field. The providers come in once, through the constructor or the static create factory, and are
 * kept in final fields. injectMembers then calls each provider's get() and passes the result to a
 * matching static inject method, which writes one field on the activity. The static inject methods
 * can also be called on their own to set a single field without building the injector.
 */
package de.brirevio.radioapp.presentation.view.activity;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter;
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;
import de.brirevio.radioapp.presentation.presenter.SplashPresenter;
import de.brirevio.radioapp.presentation.view.ongoing.OnGoingPresenter;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter;
import de.brirevio.radioapp.view.interfaces.ViewController;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for MainActivity. Its only state is the provider
 * references, so one injector can serve many activity instances. Each injectMembers call receives
 * whatever every provider's get() returns at that moment: a shared object if the provider is
 * scoped, otherwise possibly a new one.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider field is read only inside injectMembers, so no dependency is created or looked
   * up until an activity is actually injected.
   */
  private final Provider<PlayerControlsPresenter> playerControlsPresenterProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<PrestreamController> prestreamControllerProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<AppCoreController> appCoreControllerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AdvertisementController> advertisementControllerProvider;

  private final Provider<Config> configProvider;

  private final Provider<InterstitialController> interstitialControllerProvider;

  private final Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider;

  private final Provider<WrongDirectionController> wrongDirectionControllerProvider;

  private final Provider<OnGoingPresenter> onGoingPresenterProvider;

  private final Provider<ViewController> viewControllerProvider;

  private final Provider<SnackbarPresenter> snackbarPresenterProvider;

  private final Provider<AdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<BadWordController> badWordControllerProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<SleepTimerViewPresenter> sleepTimerViewPresenterProvider;

  /**
   * Stores the twenty providers without calling get() on any of them, which keeps construction
   * cheap and free of side effects. Arguments are positional, so a new dependency must be added at
   * the same position in this signature, in create and in injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<PlayerControlsPresenter> playerControlsPresenterProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<AppCoreController> appCoreControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<Config> configProvider,
      Provider<InterstitialController> interstitialControllerProvider,
      Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<OnGoingPresenter> onGoingPresenterProvider,
      Provider<ViewController> viewControllerProvider,
      Provider<SnackbarPresenter> snackbarPresenterProvider,
      Provider<AdvertisementPresenter> advertisementPresenterProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<BadWordController> badWordControllerProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<SleepTimerViewPresenter> sleepTimerViewPresenterProvider) {
    // No argument is checked for null here. A null provider only shows up later, as a
    // NullPointerException when injectMembers reaches that provider's get() call.
    this.playerControlsPresenterProvider = playerControlsPresenterProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.prestreamControllerProvider = prestreamControllerProvider;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.appCoreControllerProvider = appCoreControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.advertisementControllerProvider = advertisementControllerProvider;
    this.configProvider = configProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
    this.brirevioPrestreamInterstitialControllerProvider = brirevioPrestreamInterstitialControllerProvider;
    this.wrongDirectionControllerProvider = wrongDirectionControllerProvider;
    this.onGoingPresenterProvider = onGoingPresenterProvider;
    this.viewControllerProvider = viewControllerProvider;
    this.snackbarPresenterProvider = snackbarPresenterProvider;
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.badWordControllerProvider = badWordControllerProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.sleepTimerViewPresenterProvider = sleepTimerViewPresenterProvider;
  }

  /**
   * Static factory that forwards the same twenty providers, in the same order, to the
   * private-state constructor. Callers obtain the injector through this method rather than through
   * new.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PlayerControlsPresenter> playerControlsPresenterProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<AppCoreController> appCoreControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<Config> configProvider,
      Provider<InterstitialController> interstitialControllerProvider,
      Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<OnGoingPresenter> onGoingPresenterProvider,
      Provider<ViewController> viewControllerProvider,
      Provider<SnackbarPresenter> snackbarPresenterProvider,
      Provider<AdvertisementPresenter> advertisementPresenterProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<BadWordController> badWordControllerProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<SleepTimerViewPresenter> sleepTimerViewPresenterProvider) {
    return new MainActivity_MembersInjector(playerControlsPresenterProvider, linkControllerProvider, menuControllerProvider, prestreamControllerProvider, playerFrontendControllerProvider, appCoreControllerProvider, appSettingsProvider, advertisementControllerProvider, configProvider, interstitialControllerProvider, brirevioPrestreamInterstitialControllerProvider, wrongDirectionControllerProvider, onGoingPresenterProvider, viewControllerProvider, snackbarPresenterProvider, advertisementPresenterProvider, backendAppConfigControllerProvider, badWordControllerProvider, splashPresenterProvider, sleepTimerViewPresenterProvider);
  }

  /**
   * Assigns all twenty fields in the order the providers are declared. Each provider's get() runs
   * exactly once per call, so a value that depends on another injected field cannot see it here.
   * Only the activity's fields are touched.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Each line evaluates get() before the static setter runs. If a get() throws, the fields above
    // it are already set and the ones below stay at their previous values, leaving the activity
    // half injected. With a null instance, the first get() still runs, and the
    // NullPointerException comes from the field write inside injectPlayerControlsPresenter.
    injectPlayerControlsPresenter(instance, playerControlsPresenterProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectPrestreamController(instance, prestreamControllerProvider.get());
    injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectAppCoreController(instance, appCoreControllerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectAdvertisementController(instance, advertisementControllerProvider.get());
    // Config is read as a plain value at injection time. If the provider would later return a
    // different Config, the activity keeps the old one until injectMembers is called again.
    injectConfig(instance, configProvider.get());
    injectInterstitialController(instance, interstitialControllerProvider.get());
    injectBrirevioPrestreamInterstitialController(instance, brirevioPrestreamInterstitialControllerProvider.get());
    injectWrongDirectionController(instance, wrongDirectionControllerProvider.get());
    injectOnGoingPresenter(instance, onGoingPresenterProvider.get());
    // ViewController, like SleepTimerViewPresenter below, is an interface type here. The object
    // assigned is whatever implementation the provider supplies.
    injectViewController(instance, viewControllerProvider.get());
    injectSnackbarPresenter(instance, snackbarPresenterProvider.get());
    injectAdvertisementPresenter(instance, advertisementPresenterProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
    injectBadWordController(instance, badWordControllerProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
    // The last field set. Code in MainActivity that runs after injection can rely on all twenty
    // fields having been assigned, but not on them being non-null, since a provider may return
    // null and no check exists.
    injectSleepTimerViewPresenter(instance, sleepTimerViewPresenterProvider.get());
  }

  /**
   * Each static setter writes the activity's field directly, so these fields cannot be private in
   * MainActivity. This class has to stay in the same package for the writes to compile.
   */
  public static void injectPlayerControlsPresenter(MainActivity instance,
      PlayerControlsPresenter playerControlsPresenter) {
    instance.playerControlsPresenter = playerControlsPresenter;
  }

  /**
   * Same direct field write as the other setters. Calling it again replaces the previous
   * LinkController reference on the activity without any cleanup of the old object.
   */
  public static void injectLinkController(MainActivity instance, LinkController linkController) {
    instance.linkController = linkController;
  }

  public static void injectMenuController(MainActivity instance, MenuController menuController) {
    instance.menuController = menuController;
  }

  public static void injectPrestreamController(MainActivity instance,
      PrestreamController prestreamController) {
    instance.prestreamController = prestreamController;
  }

  public static void injectPlayerFrontendController(MainActivity instance,
      PlayerFrontendController playerFrontendController) {
    instance.playerFrontendController = playerFrontendController;
  }

  public static void injectAppCoreController(MainActivity instance,
      AppCoreController appCoreController) {
    instance.appCoreController = appCoreController;
  }

  /**
   * Stores the AppSettings reference. Nothing here copies or validates it, so the activity shares
   * the exact object the provider returned.
   */
  public static void injectAppSettings(MainActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectAdvertisementController(MainActivity instance,
      AdvertisementController advertisementController) {
    instance.advertisementController = advertisementController;
  }

  /**
   * Can be called alone to swap only the Config of an existing activity. The other nineteen fields
   * are left as they are.
   */
  public static void injectConfig(MainActivity instance, Config config) {
    instance.config = config;
  }

  public static void injectInterstitialController(MainActivity instance,
      InterstitialController interstitialController) {
    instance.interstitialController = interstitialController;
  }

  /**
   * The only setter whose type comes from the brirevio-prefixed controller. It behaves the same as
   * the others: one assignment, no return value.
   */
  public static void injectBrirevioPrestreamInterstitialController(MainActivity instance,
      BrirevioPrestreamInterstitialController brirevioPrestreamInterstitialController) {
    instance.brirevioPrestreamInterstitialController = brirevioPrestreamInterstitialController;
  }

  public static void injectWrongDirectionController(MainActivity instance,
      WrongDirectionController wrongDirectionController) {
    instance.wrongDirectionController = wrongDirectionController;
  }

  public static void injectOnGoingPresenter(MainActivity instance,
      OnGoingPresenter onGoingPresenter) {
    instance.onGoingPresenter = onGoingPresenter;
  }

  /**
   * Overwrites the viewController field with the given value, including null. A later
   * injectMembers call will overwrite it again from the provider.
   */
  public static void injectViewController(MainActivity instance, ViewController viewController) {
    instance.viewController = viewController;
  }

  public static void injectSnackbarPresenter(MainActivity instance,
      SnackbarPresenter snackbarPresenter) {
    instance.snackbarPresenter = snackbarPresenter;
  }

  public static void injectAdvertisementPresenter(MainActivity instance,
      AdvertisementPresenter advertisementPresenter) {
    instance.advertisementPresenter = advertisementPresenter;
  }

  public static void injectBackendAppConfigController(MainActivity instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }

  /**
   * Writes the BadWordController reference into the activity. Like all setters here, it does not
   * call any method on the injected object.
   */
  public static void injectBadWordController(MainActivity instance,
      BadWordController badWordController) {
    instance.badWordController = badWordController;
  }

  public static void injectSplashPresenter(MainActivity instance,
      SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  /**
   * Final setter, matching the last constructor parameter and the last line of injectMembers. A
   * new dependency needs a field, a constructor argument, a create argument, an injectMembers line
   * and a setter like this one, all kept in the same order.
   */
  public static void injectSleepTimerViewPresenter(MainActivity instance,
      SleepTimerViewPresenter sleepTimerViewPresenter) {
    instance.sleepTimerViewPresenter = sleepTimerViewPresenter;
  }
}
