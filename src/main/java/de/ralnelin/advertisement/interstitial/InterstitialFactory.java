package de.ralnelin.advertisement.interstitial;

/**
 * Factory to provide interstitials instance
 */
public interface InterstitialFactory {

    /**
     * Factory method to be used for providing interstitial instances of the line item configured in advertisementData
     * @param providerType configured line item
     * @return implementation of @see Interstitial. Should return <code>null</code> in case instance cannot be constructed.
     */
    Interstitial construct(String providerType);

}
