/*
 * Builds the Singleton application graph that reaches its API through FirebaseApiModule and takes
 * advertising IDs from GoogleAdvertisementIdProvider. Compared with HttpAppComponent it swaps
 * those two modules and leaves out WorkerModule; the other listed modules match. The Builder takes
 * the Application, AppModule and TargetModule before build() returns the component whose add()
 * opens activity graphs.
 */
package de.brirevio.radioapp.internal.dagger.component

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.brirevio.radioapp.advertisement.GoogleAdvertisementIdProvider
import de.brirevio.radioapp.api.firebase.FirebaseApiModule
import de.brirevio.radioapp.background.injection.WorkerControllerModule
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
 * Singleton-scoped bindings are created once per built component, so two built components would
 * each hold their own instances.
 */
@Singleton
@Component(
    modules = [
        FirebaseApiModule::class,
        AppModule::class,
        TargetModule::class,
        ConfigModule::class,
        NetworkModule::class,
        WorkerControllerModule::class,
        PlayerControllerModule::class,
        PlayerModule::class,
        NetworkConnectivityModule::class,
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
        GoogleAdvertisementIdProvider::class
    ]
)
interface GoogleServicesAppComponent : AppComponent {
    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() throws IllegalStateException for any required setter that was
         * not called before it.
         */
        fun build(): GoogleServicesAppComponent

        fun appModule(appModule: AppModule?): Builder

        fun targetModule(appModule: TargetModule): Builder

        /**
         * Binds the given Application into the graph, so any binding here or in child graphs can
         * depend on it without a module providing it.
         */
        @BindsInstance
        fun application(application: Application?): Builder
    }
}
