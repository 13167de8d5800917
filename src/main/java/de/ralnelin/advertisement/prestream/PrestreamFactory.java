/*
 * Picks a PrestreamPlaybackFactory for a prestream type string and hands playback or debug data
 * creation to it. The lookup first throws for any type on the force-instream list. Otherwise it
 * returns the first registered factory whose isSupportedType accepts the type, so registration
 * order decides when several factories match. The nested Builder collects factories and force
 * types into lists that it hands directly to the new instance.
 */
package de.ralnelin.advertisement.prestream;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A builder for build the supported prestream connector.
 */
public class PrestreamFactory {
    final List<PrestreamPlaybackFactory> prestreamFactories;
    /**
     * Null when the one-argument constructor was used, which turns the force-instream check off.
     */
    final List<String> forceInstreamTypes;
    public PrestreamFactory(List<PrestreamPlaybackFactory> prestreamFactories) {
        this.prestreamFactories = prestreamFactories;
        this.forceInstreamTypes = null;
    }

    public PrestreamFactory(List<PrestreamPlaybackFactory> prestreamFactories, List<String> forceInstreamTypes) {
        this.prestreamFactories = prestreamFactories;
        this.forceInstreamTypes = forceInstreamTypes;
    }

    public List<PrestreamPlaybackFactory> getPrestreamFactories() {
        return prestreamFactories;
    }

    public PrestreamPlaybackFactory getPrestreamFactoryByType(String prestreamType) throws ForceInstreamAdvertisementException {
        // guarding ads ...
        if(forceInstreamTypes != null){
            for(int i=0; i < forceInstreamTypes.size(); i++){
                String currentWatchForceType = forceInstreamTypes.get(i);
                // The match ignores case: with the list ["vast"], the type "VAST" throws. A null
                // type never matches here, but it still goes on to the factory scan.
                if(prestreamType != null && prestreamType.equalsIgnoreCase(currentWatchForceType)){
                    throw new ForceInstreamAdvertisementException();
                }
            }
        }

        // prestreamFactories must be non-null; the scan stops at the first factory that accepts
        // the type.
        for (int i=0; i < prestreamFactories.size(); i++){
            PrestreamPlaybackFactory playbackFactory =
                prestreamFactories.get(i);

            if(playbackFactory.isSupportedType(prestreamType)){
                return playbackFactory;
            }
        }

        // Null means that no factory supports the type; create turns this into
        // UnknownPrestreamTypeException, while createDebugAdvertisementData passes the null on.
        return null;
    }

    public IPrestreamPlayback create(String prestreamType, FragmentActivity fragmentActivity, IAdvertisementData advertisementData) throws UnknownPrestreamTypeException, IOException, ForceInstreamAdvertisementException {

        PrestreamPlaybackFactory prestreamFactoryByType = getPrestreamFactoryByType(prestreamType);

        if(prestreamFactoryByType == null){
            throw new UnknownPrestreamTypeException();
        }
        return prestreamFactoryByType.create(fragmentActivity, advertisementData);
    }

    public IAdvertisementData createDebugAdvertisementData(String prestreamType) throws ForceInstreamAdvertisementException, InterstitialDebugException {
        PrestreamPlaybackFactory prestreamFactoryByType = getPrestreamFactoryByType(prestreamType);
        if(prestreamFactoryByType != null){
            return prestreamFactoryByType.createDebugAdvertisementData();
        }
        return null;
    }

    public static class Builder {
        final List<PrestreamPlaybackFactory> prestreamFactories;
        final List<String> forceInstreamTypes;
        public Builder() {
            this.prestreamFactories = new ArrayList<PrestreamPlaybackFactory>();
            this.forceInstreamTypes = new ArrayList<>();
        }

        public Builder addFactory(PrestreamPlaybackFactory factory){
            // Null factories are dropped here, so the lookup never calls isSupportedType on a null
            // entry.
            if(factory != null){
                prestreamFactories.add(factory);
            }
            return this;
        }

        public Builder addForceInstreamType(String type){
            // Nulls are accepted without a check; a null entry never matches, because the
            // comparison calls equalsIgnoreCase on the requested type.
            forceInstreamTypes.add(type);
            return this;
        }

        public PrestreamFactory build(){
            // The builder passes its own lists rather than copies, so adding to this builder after
            // build also changes the factory it built.
            return new PrestreamFactory(prestreamFactories, forceInstreamTypes);
        }
    }

}
