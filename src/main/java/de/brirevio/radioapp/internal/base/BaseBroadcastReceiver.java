/*
 * Broadcast receiver base that injects the subclass on every broadcast from the application's
 * AppComponent when the application context provides one, and otherwise skips injection.
 */
package de.brirevio.radioapp.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;

abstract public class BaseBroadcastReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof AppComponentProvider) {
            AppComponentProvider appComponentProvider = (AppComponentProvider)applicationContext;
            // Subclasses that override onReceive must call super first so that injected members
            // are set before use.
            inject(appComponentProvider.getAppComponent());
        }
    }

    protected abstract void inject(AppComponent appComponent);

}
