/*
 * Returns a cover image URL from a map of covers, preferring the value stored under key "150" and
 * falling back to the one under "350" when the first is not filled.
 */
package de.brirevio.radioapp.presentation.view.utils;

import android.content.Context;

import de.ralnelin.android.lang.StringUtils;

import java.util.Map;

@Deprecated
public class ChannelCoverChooser {

    private final Context context;

    public ChannelCoverChooser(Context context) {
        this.context = context;
    }

    @Deprecated
    public String getChannelCover(Map<String, String> covers) {
        String imageUrl = null;
        if (covers != null) {
            imageUrl = covers.get("150");
            // The "350" entry is read only when StringUtils.isFilled rejects the "150" value, so a
            // filled "150" value always wins.
            if (!StringUtils.isFilled(imageUrl)) {
                imageUrl = covers.get("350");
            }
        }

        // Stays null when covers is null; otherwise holds whatever the last lookup returned.
        return imageUrl;
    }

}
