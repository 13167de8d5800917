// Stand-in for the accessor interface that Realm generates for the model class Stream (io.realm).
package io.realm;

public interface de_brirevio_radioapp_domain_model_StreamRealmProxyInterface {
    String realmGet$lowQualityURL();

    void realmSet$lowQualityURL(String value);

    String realmGet$highQualityURL();

    void realmSet$highQualityURL(String value);
}
