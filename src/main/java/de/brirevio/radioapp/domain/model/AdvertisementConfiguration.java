/*
 * Adds an ID for the configuration itself to the inherited capping settings and returns it through
 * the IAdvertisementConfiguration getter.
 */
package de.brirevio.radioapp.domain.model;

import de.ralnelin.advertisement.capping.CappingConfiguration;

public class AdvertisementConfiguration extends CappingConfiguration implements IAdvertisementConfiguration {

    /**
     * ID of the configuration itself.
     */
    private String ID;

    @Override
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


}
