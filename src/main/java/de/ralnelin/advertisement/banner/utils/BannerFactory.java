/*
 * Maps banner names to implementation classes and creates a fresh instance per request. The
 * registry is injected through the setter and must be set before createBannerInstance is called. A
 * null name, missing registry, unregistered name or uninstantiable class is reported as an
 * IOException.
 */
package de.ralnelin.advertisement.banner.utils;

import de.ralnelin.advertisement.banner.impl.IBannerImplementation;

import java.io.IOException;
import java.util.Map;

public class BannerFactory implements IBannerFactory {

    /**
     * Keys are banner names; values need an accessible no-argument constructor, since instances
     * are created by reflection.
     */
    private Map<String, Class<? extends IBannerImplementation>> bannerImplementationRegistry;

    /**
     * @return the bannerImplementationRegistry
     */
    public Map<String, Class<? extends IBannerImplementation>> getBannerImplementationRegistry() {
        return bannerImplementationRegistry;
    }

    /**
     * @param bannerImplementationRegistry the bannerImplementationRegistry to set
     */
    public void setBannerImplementationRegistry(Map<String, Class<? extends IBannerImplementation>> bannerImplementationRegistry) {
        this.bannerImplementationRegistry = bannerImplementationRegistry;
    }

    /**
     * Creates a new instance of the registered class for a specific banner name
     *
     * @param bannerName Banner name
     * @return a new instance of the banner class
     * @throws IOException If something failed
     */
    @Override
    public IBannerImplementation createBannerInstance(final String bannerName) throws IOException {
        if (bannerName == null) {
            throw new IOException("Banner name is null: " + bannerName);
        }

        final Map<String, Class<? extends IBannerImplementation>> bannerImplementationRegistry = getBannerImplementationRegistry();
        if (bannerImplementationRegistry == null) {
            throw new IOException("No Banner Implementation Registry configured.");
        }

        // Lookup uses the map's own key matching; the name is not normalized here.
        final Class<? extends IBannerImplementation> aClass = bannerImplementationRegistry.get(bannerName);
        if (aClass == null) {
            throw new IOException("No Banner Implementation registered for name: " + bannerName);
        }

        try {
            // Class.newInstance runs the no-argument constructor, so each call returns a new
            // object and nothing is cached.
            return aClass.newInstance();
        } catch (InstantiationException e) {
            // Only the message is kept; the reflective exception is not attached as a cause.
            throw new IOException("Cannot create banner class: " + e.getMessage());
        } catch (IllegalAccessException e) {
            throw new IOException("Cannot create banner class: " + e.getMessage());
        }
    }
}
