/*
 * Turns change callbacks from a SharedPreferences into an Observable that emits the preferences
 * together with the changed key on every change.
 */
package de.brirevio.radioapp.utils;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import io.reactivex.Observable;

public class RxPreferences {

    public static Observable<Pair<SharedPreferences, String>> create(SharedPreferences preferences) {
        return Observable.create(emitter -> {
            final SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {
                emitter.onNext(new Pair<>(sharedPreferences, key));
            };
            // The cancellable is set before the listener is registered, so disposing the
            // subscription always unregisters it; each subscriber gets its own listener.
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            preferences.registerOnSharedPreferenceChangeListener(listener);
        });
    }
}
