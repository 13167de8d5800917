// Stand-in for the OIS / smartclip video ad SDK (com.ois.android), not rebuilt: its instream controller takes the
// calls, logs them and finds no ad.
package com.ois.android;

import android.content.Context;
import android.view.ViewGroup;

import com.ois.android.controller.OISinstreamController;

public class OIS {
    public OIS(final Context context) {
    }

    public OISinstreamController instreamController(final ViewGroup container) {
        return new OISinstreamController();
    }
}
