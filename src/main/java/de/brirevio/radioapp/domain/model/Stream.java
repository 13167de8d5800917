/*
 * Realm-persisted holder for a low-quality and a high-quality stream URL. The public getters and
 * setters go only through the realmGet$ and realmSet$ accessors. That lets a Realm proxy subclass
 * override the accessors to read and write the database, while a plain instance just uses the two
 * fields.
 */
package de.brirevio.radioapp.domain.model;

import io.realm.RealmObject;
import io.realm.de_brirevio_radioapp_domain_model_StreamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Stream extends RealmObject implements de_brirevio_radioapp_domain_model_StreamRealmProxyInterface {

    private String lowQualityURL;
    private String highQualityURL;

    /**
     * Only a proxy instance gets its object context injected; a plain unmanaged object skips this
     * step.
     */
    public Stream() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLowQualityURL() {
        return realmGet$lowQualityURL();
    }

    public void setLowQualityURL(String lowQualityURL) {
        realmSet$lowQualityURL(lowQualityURL);
    }

    public String getHighQualityURL() {
        return realmGet$highQualityURL();
    }

    public void setHighQualityURL(String highQualityURL) {
        realmSet$highQualityURL(highQualityURL);
    }

    @Override
    public String realmGet$highQualityURL() {
        return highQualityURL;
    }

    @Override
    public String realmGet$lowQualityURL() {
        return lowQualityURL;
    }

    @Override
    public void realmSet$highQualityURL(String highQualityURL) {
        this.highQualityURL = highQualityURL;
    }

    @Override
    public void realmSet$lowQualityURL(String lowQualityURL) {
        this.lowQualityURL = lowQualityURL;
    }
}
