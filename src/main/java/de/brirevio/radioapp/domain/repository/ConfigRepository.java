/*
 * Declares a single accessor through which callers obtain the app configuration.
 */
package de.brirevio.radioapp.domain.repository;

import de.brirevio.radioapp.domain.model.config.AppConfig;

public interface ConfigRepository {

    AppConfig getAppConfig();

}
