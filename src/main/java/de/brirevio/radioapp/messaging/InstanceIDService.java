/*
 * Reacts to a Firebase instance ID token refresh by reading the new token, passing it to
 * sendRegistrationToServer and notifying WDWPushHelper.
 */
package de.brirevio.radioapp.messaging;

import android.util.Log;

import com.bosch.wdw.WDWPushHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import de.ralnelin.controller.firebase.FirebaseCheck;

public class InstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "InstanceIDService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Returns early when FirebaseCheck reports Firebase unavailable for this context, so
        // neither the token fetch nor the push helper notification happens.
        if (!FirebaseCheck.isAvailable(getApplicationContext())) return;

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(refreshedToken);

        // Hand the refreshed token to the WDW push helper
        WDWPushHelper.notifyToken(this);
    }

    private void sendRegistrationToServer(String token) {

    }
}
