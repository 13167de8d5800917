// Stand-in for the OIS / smartclip SDK's instream settings (com.ois.android.controller): logs them and keeps the
// pre-roll ids asked for.
package com.ois.android.controller;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OISInstreamConfigController {
    final List<String> prerolls = new ArrayList<>();

    public void setclickThruAlertEnabled(final boolean enabled) {
        Log.i(OISinstreamController.TAG, "setclickThruAlertEnabled(" + enabled + ")");
    }

    public void setLinearBackgroundColor(final String color) {
        Log.i(OISinstreamController.TAG, "setLinearBackgroundColor(" + color + ")");
    }

    public void addPreroll(final String id) {
        prerolls.add(id);
    }
}
