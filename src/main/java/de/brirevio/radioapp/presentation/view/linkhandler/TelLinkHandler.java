/*
 * Opens the phone dialer for app links of type "tel". The link content is taken as the number,
 * wrapped in a tel: URI and sent as an ACTION_DIAL intent through the stored Context.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.BaseOpenLinkHandler;

public class TelLinkHandler extends BaseOpenLinkHandler {

    private static final String LINK_TYPE = "tel";

    private final Context context;

    public TelLinkHandler(final Context context) {

        super(LINK_TYPE);

        this.context = context;

    }

    @Override
    public boolean doOpenLink(final AppLink link) {

        String phone = link.getContentLink();

        // An empty content returns false without starting anything.
        if (!phone.isEmpty()) {

            String uri = "tel:" + phone.trim();

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
            // NEW_TASK is needed because the stored Context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Replaces the data set in the constructor with the trimmed number, so spaces around
            // the link content are dropped.
            intent.setData(Uri.parse(uri));

            try {

                context.startActivity(intent);

                return true;
            } catch (final Exception e) {

                Log.e("TelLinkHandler", "Failed to start activity", e);
            }
        }
        return false;
    }

}
