package de.ralnelin.advertisement.interstitial;

import android.util.Log;

import androidx.collection.ArrayMap;

/**
 * DefaultInterstitialFactory provides Interstitial instances.
 * <pre><code>
 *  InterstitialFactory factory = new Builder().provider(providerType, MyInterstitial.class).build();
 * </code></pre>
 */
public class DefaultInterstitialFactory implements InterstitialFactory {
    private static final String TAG = "DefaultInterstitialFact";

    /**
     * Map to save the different providers.
     */
    ArrayMap<String, Class<? extends Interstitial>> typeToInterstitialClassMap;

    /**
     * Constructs the Interstitial factory
     * @param typeToInterstitialClassMap - map of all provider supported by this factory.
     */
    private DefaultInterstitialFactory(ArrayMap<String, Class<? extends Interstitial>> typeToInterstitialClassMap) {
        this.typeToInterstitialClassMap = typeToInterstitialClassMap;
        if(typeToInterstitialClassMap == null) {
            throw new IllegalArgumentException("DefaultInterstitialFactory expect typeToInterstitialClassMap not to be null");
        }
    }

    /**
     * Constructor for the Builder
     * @param builder - the Builder to construct the DefaultInterstitial Factory with.
     */
    private DefaultInterstitialFactory(Builder builder) {
        this(builder.typeToInterstitialClassMap);
    }

    /**
     * Returns the Interstitial in the provider map if available.
     * Returns Instance as a class from the providerType String
     * @param providerType - the String of the provider type.
     * @return Interstitial- the instance of the to the provider String provided Interstitial
     */
    @Override
    public Interstitial construct(String providerType) {
        // A null type never reaches the map, so a provider registered under null cannot be
        // constructed.
        if(providerType != null && typeToInterstitialClassMap.containsKey(providerType)) {
            Class<? extends Interstitial> clazz = typeToInterstitialClassMap.get(providerType);
            try {
                // Needs an accessible no-argument constructor, and each call creates a new
                // instance. Reflection failures are logged and reported as null, which the loader
                // treats as no ad.
                return clazz.newInstance();
            } catch (InstantiationException e) {
                Log.e(TAG, "construct", e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "construct", e);
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Builder to be constructed with the methods: <code>public InterstitialFactory build()</code> and <code>public Builder provider(String type, Class<? extends Interstitial> interstitialClass)</code>
     */
    public static class Builder {

        /** Map to save a Provider and the suiting Interstitial as class */
        final ArrayMap<String, Class<? extends Interstitial>> typeToInterstitialClassMap = new ArrayMap<>();

        /**
         * Use to add a parameter to a provider String.
         * The provider String HAS TO match the provider String of the advertisementData.
         * @param type- String Extra which names the provider
         * @param interstitialClass - Class of the from type String provider referenced Interstitial
         * @return this - this Builder instance.
         */
        public Builder provider(String type, Class<? extends Interstitial> interstitialClass) {
            // Registering the same type again replaces the earlier class.
            typeToInterstitialClassMap.put(type, interstitialClass);
            return this;
        }

        /**
         * Build an instance of DefaultInterstitialFactory.
         */
        public InterstitialFactory build() {
            // The factory keeps this builder's map rather than a copy, so providers added to the
            // builder afterwards also reach factories already built.
            return new DefaultInterstitialFactory(this);
        }
    }
}
