package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.domain.model.config.BoschSDK
import de.brirevio.radioapp.domain.model.config.Config
import de.brirevio.radioapp.domain.model.config.Features
import de.brirevio.radioapp.domain.model.config.FirebaseConfig
import de.brirevio.radioapp.domain.repository.ConfigRepository
import de.brirevio.radioapp.domain.repository.impl.ConfigRepositoryImpl
import de.brirevio.radioapp.settings.model.AppSettings
import javax.inject.Named
import javax.inject.Singleton

/**
 * Every value here is derived from one AppConfig and cached as a singleton, so each is read once
 * per component. Named bindings must be requested with exactly these qualifier strings.
 */
@Module
class ConfigModule {

    @Provides
    @Singleton
    fun provideAppSettings(application: Application): AppSettings {
        return AppSettings(application)
    }

    @Singleton
    @Provides
    fun provideConfigRepository(application: Application): ConfigRepository {
        return ConfigRepositoryImpl(application)
    }

    @Singleton
    @Provides
    fun provideAppConfig(configRepository: ConfigRepository): AppConfig {
        // The repository is queried only once, and every config binding below uses that same
        // AppConfig instance.
        return configRepository.appConfig
    }

    @Singleton
    @Provides
    fun provideConfig(appConfig: AppConfig): Config {
        return appConfig.config
    }

    @Provides
    @Named("channelsEndpoint")
    @Singleton
    fun provideChannelsEndpoint(appConfig: AppConfig): String? {
        // Null when the endpoints map has no "channels" key.
        return appConfig.endpoints["channels"]
    }

    @Provides
    @Singleton
    fun provideFirebaseConfig(appConfig: AppConfig): FirebaseConfig {
        return appConfig.firebase
    }

    @Provides
    @Singleton
    fun provideAdvertisingConfig(appConfig: AppConfig): AdvertisingConfig {
        return appConfig.advertising
    }

    /**
     * Provider for [Features]
     *
     * @param appConfig The application config
     * @return The features.
     */
    @Provides
    @Singleton
    fun provideFeatures(appConfig: AppConfig): Features {
        return appConfig.features
    }

    /**
     * Provider for base url
     *
     * @param appConfig The application config
     * @return The base url string.
     */
    @Provides
    @Named("baseUrl")
    @Singleton
    fun provideBaseUrl(appConfig: AppConfig): String {
        // The same value is also reachable through the Config binding, under the "baseUrl"
        // qualifier.
        return appConfig.config.baseUrl
    }

    /**
     * Provider for bosch fleet id
     *
     * @param appConfig The application config
     * @return The fleet id
     */
    @Provides
    @Named("boschSdkFleetId")
    @Singleton
    fun provideBoschSdkFleetId(appConfig: AppConfig): String {
        return appConfig.boschSDK.fleetId
    }

    /**
     * Provider for bosch sdk data privacy url
     *
     * @param appConfig The application config
     * @return The data privacy url string
     */
    @Provides
    @Named("boschSdkDataPrivacyUrl")
    @Singleton
    fun provideBoschSdkDataPrivacyUrl(appConfig: AppConfig): String {
        return appConfig.boschSDK.dataPrivacyUrl
    }

    /**
     * Provider for bosch sdk production/test environment
     *
     * @param appConfig The application config
     * @return The production attribute
     */
    @Provides
    @Named("boschSdkEnvironment")
    @Singleton
    fun provideBoschSdiEnvironment(appConfig: AppConfig): BoschSDK.Environment {
        // The production attribute is exposed as the environment bound to "boschSdkEnvironment".
        return appConfig.boschSDK.production
    }


    /**
     * Provides the base url of the cloud functions endpoint.
     *
     * @param appConfig The [AppConfig] of the application
     * @return The Base Cloud Function Url
     */
    @Provides
    @Named("baseCloudFunctionUrl")
    @Singleton
    fun provideBaseCloudFunctionUrl(appConfig: AppConfig): String {
        return appConfig.firebase.baseCloudFunctionUrl
    }
}
