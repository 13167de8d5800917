package de.brirevio.radioapp.domain.model;

import de.ralnelin.advertisement.capping.ICappingConfiguration;

/**
 * Capping configuration that also carries an ID of its own.
 */
public interface IAdvertisementConfiguration extends ICappingConfiguration {

    /**
     * ID of the configuration itself.
     */
    String getID();

}
