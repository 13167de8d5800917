/*
 * Builds the Singleton application graph that reaches its API through HttpApiModule and uses
 * NoAdvertisementIdProvider for advertising IDs. Of the two app graphs, only this one includes
 * WorkerModule next to WorkerControllerModule. The rest of its module list matches
 * GoogleServicesAppComponent, in an order Dagger ignores. Its Builder takes the same inputs, and
 * build() yields a graph that satisfies AppComponent.
 */
package de.brirevio.radioapp.internal.dagger.component

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.brirevio.radioapp.advertisement.NoAdvertisementIdProvider
import de.brirevio.radioapp.api.http.HttpApiModule
import de.brirevio.radioapp.background.injection.WorkerControllerModule
import de.brirevio.radioapp.background.injection.WorkerModule
import de.brirevio.radioapp.connectivity.injection.NetworkConnectivityModule
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule
import de.brirevio.radioapp.internal.dagger.modules.AppModule
import de.brirevio.radioapp.internal.dagger.modules.ApplinkModule
import de.brirevio.radioapp.internal.dagger.modules.ChannelsModule
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule
import de.brirevio.radioapp.internal.dagger.modules.NetworkModule
import de.brirevio.radioapp.internal.dagger.modules.PersistenceModule
import de.brirevio.radioapp.internal.dagger.modules.TargetModule
import de.brirevio.radioapp.internal.dagger.modules.ToolbarModule
import de.brirevio.radioapp.media.player.injection.PlayerControllerModule
import de.brirevio.radioapp.media.player.injection.PlayerModule
import de.brirevio.radioapp.media.recorder.VoiceRecorderModule
import de.brirevio.radioapp.settings.injection.SettingsItemFactoryModule
import de.brirevio.radioapp.sleeptimer.injection.SleepTimerControllerModule
import de.brirevio.radioapp.tracking.injection.TrackingModule
import de.brirevio.radioapp.wdw.injection.BoschSdkModule
import javax.inject.Singleton

/**
 * All modules listed here share one Singleton graph, so a type bound by two of them would be a
 * duplicate-binding error at compile time.
 */
@Singleton
@Component(
    modules = [
        HttpApiModule::class,
        AppModule::class,
        TargetModule::class,
        ConfigModule::class,
        NetworkModule::class,
        PlayerControllerModule::class,
        WorkerControllerModule::class,
        WorkerModule::class,
        PlayerModule::class,
        ToolbarModule::class,
        ChannelsModule::class,
        AdvertisementModule::class,
        ApplinkModule::class,
        TrackingModule::class,
        PersistenceModule::class,
        BoschSdkModule::class,
        VoiceRecorderModule::class,
        SettingsItemFactoryModule::class,
        SleepTimerControllerModule::class,
        NetworkConnectivityModule::class,
        NoAdvertisementIdProvider::class
    ]
)
interface HttpAppComponent : AppComponent {
    @Component.Builder
    interface Builder {
        fun build(): HttpAppComponent

        /**
         * Passing a module instance lets the caller supply constructor arguments that Dagger could
         * not provide itself.
         */
        fun appModule(appModule: AppModule?): Builder

        fun targetModule(appModule: TargetModule): Builder

        /**
         * The Application given here becomes injectable in this graph and in every
         * ActivityComponent created from it.
         */
        @BindsInstance
        fun application(application: Application?): Builder
    }
}
