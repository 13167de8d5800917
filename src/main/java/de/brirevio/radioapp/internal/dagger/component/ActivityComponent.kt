/*
 * Defines the per-activity Dagger graph: a subcomponent created from the app component through
 * add(ActivityModule). Its scope makes ActivityScope bindings live once per instance, and it adds
 * link, presentation, media-picker, view and sleep-timer modules. Its inject methods fill @Inject
 * fields of activities, fragments and presenters, and through DeviceActivityComponent it also
 * carries the TV injection targets. It also hands out a builder for the settings subcomponent,
 * which can draw on this graph's bindings, and exposes the LinkController for direct lookup.
 */
package de.brirevio.radioapp.internal.dagger.component

import dagger.Subcomponent
import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.internal.base.BaseActivity
import de.brirevio.radioapp.internal.base.BaseFragment
import de.brirevio.radioapp.internal.base.tv.BaseNowPlayingActivity
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule
import de.brirevio.radioapp.internal.dagger.modules.LinkControllerFactory
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule
import de.brirevio.radioapp.internal.dagger.scopes.ActivityScope
import de.brirevio.radioapp.media.picker.MediaPickerModule
import de.brirevio.radioapp.messenger.DefaultAudioMessengerPresenter
import de.brirevio.radioapp.messenger.DefaultImagePickerMessengerPresenter
import de.brirevio.radioapp.messenger.DefaultMessengerPresenter
import de.brirevio.radioapp.messenger.MessengerFragment
import de.brirevio.radioapp.presentation.modules.LinkModule
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter
import de.brirevio.radioapp.presentation.presenter.impl.AdvertisementPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.BottomPlayerControlsPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.PlayerControlsPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.PlaylistDetailPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.RadioListPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.SnackbarPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.ToolbarRadioListPresenterImpl
import de.brirevio.radioapp.presentation.view.activity.MainActivity
import de.brirevio.radioapp.presentation.view.fragment.ChatFragment
import de.brirevio.radioapp.presentation.view.fragment.NavigationFragment
import de.brirevio.radioapp.presentation.view.fragment.NewsAndPromotionsListFragment
import de.brirevio.radioapp.presentation.view.fragment.PlaylistDetailFragment
import de.brirevio.radioapp.presentation.view.fragment.PlaylistSelectionFragment
import de.brirevio.radioapp.presentation.view.fragment.RadioListFragment
import de.brirevio.radioapp.presentation.view.fragment.RadioPagerFragment
import de.brirevio.radioapp.presentation.view.fragment.ToolbarFragment
import de.brirevio.radioapp.settings.SettingsFragment
import de.brirevio.radioapp.settings.UserSettingsFragment
import de.brirevio.radioapp.settings.injection.SettingsSubComponent
import de.brirevio.radioapp.settings.presenter.ArtistSubscriptionSettingsPresenter
import de.brirevio.radioapp.settings.presenter.DefaultSettingsPresenter
import de.brirevio.radioapp.settings.presenter.DefaultUserSettingsPresenter
import de.brirevio.radioapp.settings.presenter.ModifyUserSettingsPresenter
import de.brirevio.radioapp.sleeptimer.SleepTimerSettingsFragment
import de.brirevio.radioapp.sleeptimer.injection.SleepTimerViewModule
import de.brirevio.radioapp.view.injection.ViewModule

/**
 * ActivityScope has to differ from the parent's Singleton scope, because Dagger rejects a
 * subcomponent that reuses an ancestor's scope.
 */
@ActivityScope
@Subcomponent(
    modules = [
        ActivityModule::class,
        LinkModule::class,
        PresentationModule::class,
        MediaPickerModule::class,
        ViewModule::class,
        SleepTimerViewModule::class
    ]
)
interface ActivityComponent : DeviceActivityComponent {
    fun inject(baseActivity: BaseActivity)
    fun inject(fragment: BaseFragment)
    /**
     * BaseNowPlayingActivity calls this overload on itself, which fills its six injected fields
     * plus any it inherits from BaseActivity.
     */
    fun inject(activity: BaseNowPlayingActivity)
    /**
     * Lets the factory receive bindings from the activity graph, including those from the modules
     * listed above.
     */
    fun inject(factory: LinkControllerFactory)

    // messenger
    fun inject(presenter: DefaultAudioMessengerPresenter)
    fun inject(messengerPresenter: DefaultImagePickerMessengerPresenter)
    fun inject(messengerPresenter: DefaultMessengerPresenter)
    /**
     * Fragments injected here share ActivityScope instances with every other target injected
     * through the same component instance.
     */
    fun inject(fragment: MessengerFragment)

    // Presenter
    fun inject(baseActivityPresenter: BaseActivityPresenter)
    fun inject(radioListPresenter: RadioListPresenter)
    fun inject(prestreamPresenterImpl: AdvertisementPresenterImpl)
    fun inject(bottomPlayerControlsPresenter: BottomPlayerControlsPresenterImpl)
    fun inject(playerControlsPresenter: PlayerControlsPresenterImpl)
    fun inject(presenter: PlaylistDetailPresenterImpl)
    /**
     * Both RadioListPresenter and its Impl have entries. Under the overload rule, the Impl's own
     * fields are filled only when the call sees the RadioListPresenterImpl type.
     */
    fun inject(radioListPresenter: RadioListPresenterImpl)
    fun inject(snackbarPresenter: SnackbarPresenterImpl)
    fun inject(toolbarRadioListPresenter: ToolbarRadioListPresenterImpl)

    // Activities
    fun inject(mainActivity: MainActivity)

    // Fragments
    fun inject(chatFragment: ChatFragment)
    fun inject(fragment: NavigationFragment)
    fun inject(newsAndPromotionsListFragment: NewsAndPromotionsListFragment)
    fun inject(fragment: PlaylistDetailFragment)
    fun inject(playlistSelectionFragment: PlaylistSelectionFragment)
    fun inject(radioListFragment: RadioListFragment)
    fun inject(radioPagerFragment: RadioPagerFragment)
    fun inject(radioListFragment: ToolbarFragment)

    // Settings
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: UserSettingsFragment)
    fun inject(presenter: ArtistSubscriptionSettingsPresenter)
    fun inject(presenter: DefaultSettingsPresenter)
    fun inject(presenter: DefaultUserSettingsPresenter)
    fun inject(presenter: ModifyUserSettingsPresenter) {
        // Noop
    }

    //Sleep Timer
    fun inject(fragment: SleepTimerSettingsFragment)

    /* Subcomponents */
    fun settingsSubComponentBuilder(): SettingsSubComponent.Builder

    /* Others */
    fun linkController(): LinkController
}
