/*
 * Application class whose onCreate only runs RadioApplication's startup, adding nothing.
 */
package de.brirevio.radioapp.tv;

import de.brirevio.radioapp.RadioApplication;

public class TVRadioApplication extends RadioApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
