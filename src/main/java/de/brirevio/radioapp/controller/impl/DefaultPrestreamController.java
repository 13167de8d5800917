/*
 * Plays prestream ads before a stream starts. createNextPreStreamPlayback or
 * createNextFallbackPreStreamPlayback turns advertisement data from the AdvertisementController
 * into a playback through the PrestreamFactory, and startPrestreamPlayback then plays it with a
 * loading spinner shown until it starts or ends. An activity must be set first; without one the
 * create methods return null and start reports an error. At most one playback is tracked as
 * current; it receives back presses, abort requests and player state changes, and is released and
 * cleared on any final callback. Only a finished playback counts toward prestream capping.
 */
package de.brirevio.radioapp.controller.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.capping.CappingException;
import de.ralnelin.advertisement.prestream.ForceInstreamAdvertisementException;
import de.ralnelin.advertisement.prestream.IPrestreamPlayback;
import de.ralnelin.advertisement.prestream.InterstitialDebugException;
import de.ralnelin.advertisement.prestream.PrestreamFactory;
import de.ralnelin.advertisement.prestream.UnknownPrestreamTypeException;
import de.brirevio.radioapp.BuildConfig;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;
import de.brirevio.radioapp.settings.model.AppSettings;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class DefaultPrestreamController implements PrestreamController {

	private static final String TAG = "DfltPrestreamController";
	
    // dependencies
    @Inject protected PrestreamFactory prestreamFactory;
    @Inject protected AdvertisementController advertisementController;
    @Inject protected AppSettings appSettings;
    @Inject protected AdvertisingConfig advertisingConfig;

    // dialog when prestream loading
    private ProgressDialog progressDialog;
    
    // activity to use for the controller
    private FragmentActivity prestreamControllerActivity;
    
    // the currently executed prestream playback (used for synchronizing state between the player and the prestream)
    private IPrestreamPlayback currentPrestreamPlayback;
    
    public DefaultPrestreamController() {
        super();
    }

    
    @Override
    public FragmentActivity getPrestreamControllerActivity() {
    	return prestreamControllerActivity;
    }

    @Override
    public void setPrestreamControllerActivity(FragmentActivity prestreamControllerActivity) {
    	// The activity set here gates every create and start call; with null, the create methods
    	// return null and start reports an error.
    	this.prestreamControllerActivity = prestreamControllerActivity;
    }

	@Override
	public void startPrestreamPlayback(IPrestreamPlayback prestreamPlayback, final IPrestreamPlayback.Callback callbacks) {
		
		// release current prestream playback if existing
		releasePrestreamPlayback(currentPrestreamPlayback);
		// Set before the activity check so that the release on the error path below also clears it
		// as current.
		currentPrestreamPlayback = prestreamPlayback;
		
		FragmentActivity mainActivity = getPrestreamControllerActivity();
		if (mainActivity == null) {
			Log.e(TAG, "No controller Activity - Cannot playback prestream;");
			releasePrestreamPlayback(prestreamPlayback);
			// The caller learns of the failure at once through onError, and loadAndPlay is never
			// called.
			callbacks.onError(prestreamPlayback);
			return;
		}
		

        // The dialog is kept per start, so each callback dismisses the dialog of this start even
        // if a later call has replaced the progressDialog field.
        final ProgressDialog progressDialog = createStartStreamProgressDialog(mainActivity);
        

        // Each wrapped callback hides the spinner and, on a final event, releases the playback
        // (clearing it as current) before the caller's callback runs, so caller code that starts
        // another prestream finds no current playback.
        prestreamPlayback.setCallbacks(new IPrestreamPlayback.Callback() {
            @Override
            public void onStartPlaying(IPrestreamPlayback prestreamPlayback) {
                hideStartStreamDialog(progressDialog);
                // Starting does not release, so the playback stays current and keeps receiving
                // back presses, aborts and player state changes.
                callbacks.onStartPlaying(prestreamPlayback);
            }

            @Override
            public void onFinishedPlaying(IPrestreamPlayback prestreamPlayback) {
                hideStartStreamDialog(progressDialog);
                releasePrestreamPlayback(prestreamPlayback);
                // Only a completed ad is counted toward capping; errors and aborts are not
                // counted.
                notifyPrestreamAdShown();
                callbacks.onFinishedPlaying(prestreamPlayback);
            }

            @Override
            public void onError(IPrestreamPlayback prestreamPlayback) {
                hideStartStreamDialog(progressDialog);
                releasePrestreamPlayback(prestreamPlayback);
                callbacks.onError(prestreamPlayback);
            }

            @Override
            public void onAbort(IPrestreamPlayback prestreamPlayback) {
                hideStartStreamDialog(progressDialog);
                releasePrestreamPlayback(prestreamPlayback);
                callbacks.onAbort(prestreamPlayback);
            }

        });
        // Callbacks are attached first, so events raised during loading already go through the
        // wrappers above.
        prestreamPlayback.loadAndPlay();
	}

    /**
     * Returns null for a null activity; otherwise the dialog is also stored in the field. A
     * failure from show() is swallowed, so the dialog can be returned without showing, and
     * hideStartStreamDialog then does nothing because isShowing is false.
     */
    public ProgressDialog createStartStreamProgressDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Bitte warten ...");
        progressDialog.setMessage("Stream wird geladen ...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        try {
            progressDialog.show();
        } catch (Exception ignore) {
        }
        return progressDialog;
    }

    /**
     * Null or hidden dialogs are ignored and a failing dismiss is swallowed, so calling this again
     * from a later callback does nothing extra.
     */
    public void hideStartStreamDialog(ProgressDialog progressDialog) {
        if (progressDialog!=null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * Releases the given playback if any, and clears the current reference only when it is that
     * same object, so releasing an older playback leaves a newer current one in place.
     */
    private void releasePrestreamPlayback(IPrestreamPlayback prestreamPlayback) {
		if (prestreamPlayback != null ) {
			prestreamPlayback.release();
		}
		if (prestreamPlayback == currentPrestreamPlayback) {
			currentPrestreamPlayback = null;
		}
	}

	@Override
    public boolean isPrestreamCapped() {
    	// The capping decision belongs to the AdvertisementController, keyed by the prestream
    	// content type.
    	return advertisementController.isCapped(AdvertisementController.Companion.getAD_CONTENT_TYPE_PRESTREAM());
    }
    @Override
    public void notifyPrestreamAdShown() {
    	advertisementController.notifyAdShown(AdvertisementController.Companion.getAD_CONTENT_TYPE_PRESTREAM());
    }
    
    /**
     * Returns null when no activity is set or no advertisement data is found; otherwise the
     * factory builds the playback and its exceptions pass through to the caller.
     */
    @Override
    public IPrestreamPlayback createNextPreStreamPlayback() throws CappingException,
            ForceInstreamAdvertisementException, UnknownPrestreamTypeException, IOException {
        
        IAdvertisementData advertisementData;
		
		FragmentActivity mainActivity = getPrestreamControllerActivity();
		if (mainActivity == null) {
	    	return null;
		}
		
		// A non-null forced prestream type skips capping entirely and tries that type's debug data
		// first.
		if (BuildConfig.DEBUG_ADVERTISEMENT_FORCE_PRESTREAM != null) {
			try {
				advertisementData = prestreamFactory.createDebugAdvertisementData(BuildConfig.DEBUG_ADVERTISEMENT_FORCE_PRESTREAM);
			} catch (InterstitialDebugException e) {
				Log.i(TAG, "Fetch Interstitial Debug, normal data: " + BuildConfig.DEBUG_ADVERTISEMENT_FORCE_PRESTREAM);
				// After a debug failure the forced type is excluded, so real data of another type
				// is chosen; for example, forcing type X that throws yields a default-category
				// prestream other than X, or else an interstitial other than X.
				Set<String> adTypeBlacklist = new TreeSet<String>();
				adTypeBlacklist.add(BuildConfig.DEBUG_ADVERTISEMENT_FORCE_PRESTREAM);
				advertisementData = advertisementController.requestAdvertisementData(AdvertisementController.Companion.getCATEGORY_KEY__DEFAULT(), AdvertisementController.Companion.getAD_CONTENT_TYPE_PRESTREAM(), adTypeBlacklist);
				if (advertisementData == null) {
					advertisementData = advertisementController.requestAdvertisementData(AdvertisementController.Companion.getCATEGORY_KEY__DEFAULT(), AdvertisementController.Companion.getAD_CONTENT_TYPE_INTERSTITIAL(), adTypeBlacklist);
				}
			}
		}
		else {
	    	
	    	// First test if the prestream is capped
	        if (isPrestreamCapped()) {
	            // Capping is checked before any request, so a capped prestream fetches nothing and
	            // the caller gets CappingException instead of null.
	            throw new CappingException("Prestream is capped");
	        }

	        // try to load appropriate ad from the advertisement controller
	        advertisementData = advertisementController.requestAdvertisementData(AdvertisementController.Companion.getCATEGORY_KEY__DEFAULT(), AdvertisementController.Companion.getAD_CONTENT_TYPE_PRESTREAM(), null);
		}
		
		
		if (advertisementData == null) {
			return null;
		}

        return constructPrestreamPlayback(mainActivity, advertisementData);
    }

    /**
     * create a prestream playback for the given advertisement data
     */
    private IPrestreamPlayback constructPrestreamPlayback(FragmentActivity mainActivity,
            IAdvertisementData advertisementData) throws ForceInstreamAdvertisementException,
            UnknownPrestreamTypeException, IOException {
        // The data's name is passed to the factory together with the activity and the data itself.
        return prestreamFactory.create(advertisementData.getName(), mainActivity, advertisementData);
    }

    /**
     * Unlike the primary path, capping here yields null instead of an exception, and data comes
     * from the fallback category with no blacklist.
     */
    @Override
    public IPrestreamPlayback createNextFallbackPreStreamPlayback() throws UnknownPrestreamTypeException,
            ForceInstreamAdvertisementException, IOException {
    
    	// try to load a fallback prestream ad

		FragmentActivity mainActivity = getPrestreamControllerActivity();
		if (mainActivity == null) {
			return null;
		}

		// request ad ... if capped do not retry
		IAdvertisementData advertisementData = (isPrestreamCapped() ? null : advertisementController.requestAdvertisementData(AdvertisementController.Companion.getCATEGORY_KEY__FALLBACK(), AdvertisementController.Companion.getAD_CONTENT_TYPE_PRESTREAM(), null));
		
		if (advertisementData == null) {
			return null;
		}

		return constructPrestreamPlayback(mainActivity, advertisementData);
    	
    }
    @Override
    public boolean handleOnBackPressed() {
        if (currentPrestreamPlayback != null) {
        	// Back presses reach only the current playback; with none running the method returns
        	// false.
        	return currentPrestreamPlayback.handleOnBackPressed();
        }
        else {
    		return false;
        }
    }
    
	@Override
	public boolean abortPrestream() {
        // A playback whose final state was already notified is not aborted again and counts as not
        // running.
        if (currentPrestreamPlayback != null && !currentPrestreamPlayback.isFinalStateNotified()) {
        	currentPrestreamPlayback.abort();
        	return true;
        }
        else {
        	// no current playback ... no prestream is running
    		return false;
        }
	}
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (currentPrestreamPlayback != null) {
        	// Ignored when no prestream is current.
        	currentPrestreamPlayback.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    /**
     * Player errors are not passed on to the current playback.
     */
    @Override
    public void onPlayerError() {
    	
    }
}
