/*
 * Loads AppConfig from the raw config resource with JsonLoader on the first getAppConfig call and
 * returns the cached instance afterwards.
 */
package de.brirevio.radioapp.domain.repository.impl;

import android.app.Application;
import android.content.Context;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.repository.ConfigRepository;
import de.brirevio.radioapp.utils.JsonLoader;

public class ConfigRepositoryImpl implements ConfigRepository {

    private Context context;

    private AppConfig appConfig;

    public ConfigRepositoryImpl(Application context) {
        this.context = context;
    }

    @Override
    public AppConfig getAppConfig() {
        // A null result from the loader is not cached, so the next call loads again.
        if (appConfig == null) {
            appConfig = new JsonLoader().load(context.getResources(), R.raw.config, AppConfig.class);
        }
        return appConfig;
    }

}
