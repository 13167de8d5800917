/*
 * Supplies the presenters for the radio app's screens to the Dagger graph, and also pulls in
 * TargetPresentationModule, OnGoingModule and the nested Internal module. A presenter is made in
 * one of three ways: a no-argument constructor followed by member injection through the
 * ActivityComponent, constructor arguments holding its collaborators, or a constructor that
 * receives the ActivityComponent itself. Most bindings carry a @Named qualifier that matches the
 * fragment asking for them. No provider method here is scoped, so Dagger builds a fresh presenter
 * for every injection request.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides

import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.controller.ChatController
import de.brirevio.radioapp.controller.NewsRxController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher
import de.brirevio.radioapp.domain.model.config.Config
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.internal.dagger.module.TargetPresentationModule
import de.brirevio.radioapp.messenger.AudioMessengerPresenter
import de.brirevio.radioapp.messenger.DefaultAudioMessengerPresenter
import de.brirevio.radioapp.messenger.DefaultImagePickerMessengerPresenter
import de.brirevio.radioapp.messenger.DefaultMessengerPresenter
import de.brirevio.radioapp.messenger.ImagePickerMessengerPresenter
import de.brirevio.radioapp.messenger.MessengerPresenter
import de.brirevio.radioapp.presentation.presenter.ChannelPagerPresenter
import de.brirevio.radioapp.presentation.presenter.ChatPresenter
import de.brirevio.radioapp.presentation.presenter.NewsAndPromotionsListPresenter
import de.brirevio.radioapp.presentation.presenter.PagerFragmentDecorator
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter
import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter
import de.brirevio.radioapp.presentation.presenter.PlaylistSelectionPresenter
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter
import de.brirevio.radioapp.presentation.presenter.impl.ChannelPagerPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.NewsAndPromotionsListPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.PlayerControlsPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.PlaylistDetailPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.PlaylistSelectionPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.RadioListPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.ToolbarRadioListPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.ToolbarRadioListPresenterUnsupportedImpl
import de.brirevio.radioapp.presentation.view.ongoing.OnGoingModule

import javax.inject.Named

@Module(
    includes = [
        TargetPresentationModule::class,
        OnGoingModule::class,
        PresentationModule.Internal::class
    ]
)
class PresentationModule {

    /**
     * Inside apply, the bound reference activityComponent::inject runs on the new instance, so the
     * presenter comes back with its injected members already set. This line compiles only while
     * ActivityComponent declares an inject overload that accepts PlayerControlsPresenterImpl.
     */
    @Provides
    @Named("RadioPagerFragment")
    fun providePagerPlayerControlsPresenter(activityComponent: ActivityComponent): PlayerControlsPresenter =
        PlayerControlsPresenterImpl().apply(activityComponent::inject)

    /**
     * Both collaborators come in as constructor arguments, so no member-injection step follows,
     * unlike the pager controls presenter.
     */
    @Provides
    @Named("RadioPagerFragment")
    fun provideChannelPagerPresenter(
        playerFrontendController: PlayerFrontendController,
        multiSongInfoDispatcher: MultiSongInfoDispatcher,
    ): ChannelPagerPresenter =
        ChannelPagerPresenterImpl(playerFrontendController, multiSongInfoDispatcher)

    @Provides
    @Named("RadioListFragment")
    fun provideRadioListPresenter(activityComponent: ActivityComponent): RadioListPresenter =
        RadioListPresenterImpl().apply(activityComponent::inject)

    /**
     * The implementation depends on the config flag. When isHasChannelListInToolbar is true, the
     * full presenter is built and member-injected. When it is false, the unsupported variant is
     * returned and the ActivityComponent is not used.
     */
    @Provides
    @Named("ToolbarFragment")
    fun provideToolbarRadioListPresenter(
        activityComponent: ActivityComponent,
        config: Config
    ): ToolbarRadioListPresenter {
        val hasChannelListInToolbar = config.isHasChannelListInToolbar
        // Because the binding is unscoped, this logs the flag at info level on every provision.
        Log.i(
            "ToolbarRadioList",
            "provideToolbarRadioListPresenter: $hasChannelListInToolbar"
        )
        return if (hasChannelListInToolbar) {
            ToolbarRadioListPresenterImpl().apply(activityComponent::inject)
        } else {
            ToolbarRadioListPresenterUnsupportedImpl()
        }
    }

    @Provides
    @Named("PlaylistSelectionFragment")
    fun providePlaylistSelectionPresenter(
        playerFrontendController: PlayerFrontendController,
        linkController: LinkController,
    ): PlaylistSelectionPresenter = PlaylistSelectionPresenterImpl(
        playerFrontendController,
        linkController
    )

    @Provides
    @Named("NewsAndPromotionsListFragment")
    fun provideNewsAndPromotionsListPresenter(
        newsController: NewsRxController,
        linkController: LinkController
    ): NewsAndPromotionsListPresenter {
        // The binding is unscoped, so this line logs once for each injection of the presenter, not
        // once per app run.
        Log.i("TEST", "NewsAndPromotionsListFragment create")
        return NewsAndPromotionsListPresenterImpl(
            newsController,
            linkController
        )
    }

    /**
     * This binding has no qualifier and needs an AppCompatActivity to be bound in the same graph.
     */
    @Provides
    fun provideChatPresenter(
        activity: AppCompatActivity,
        chatController: ChatController
    ): ChatPresenter =
        ChatPresenterImpl(activity, chatController)


    /**
     * This presenter and the next two receive the component itself rather than being injected by
     * it. Any lookups happen inside their own code.
     */
    @Provides
    fun provideAudioMessengerPresenter(activityComponent: ActivityComponent): AudioMessengerPresenter =
        DefaultAudioMessengerPresenter(activityComponent)

    @Provides
    fun provideMessengerPresenter(activityComponent: ActivityComponent): MessengerPresenter =
        DefaultMessengerPresenter(activityComponent)

    @Provides
    fun provideImagePickerPresenter(activityComponent: ActivityComponent): ImagePickerMessengerPresenter =
        DefaultImagePickerMessengerPresenter(activityComponent)

    /**
     * This presenter has no dependencies, so it is created directly without any injection.
     */
    @Provides
    fun providePlaylistDetailPresenter(): PlaylistDetailPresenter =
        PlaylistDetailPresenterImpl()

    @Module
    abstract class Internal {
        // Consumers can inject Optional<PagerFragmentDecorator>. It is present only when some
        // other module in the graph binds PagerFragmentDecorator, and empty otherwise.
        @BindsOptionalOf
        abstract fun bindPagerFragmentDecorator(): PagerFragmentDecorator
    }
}
