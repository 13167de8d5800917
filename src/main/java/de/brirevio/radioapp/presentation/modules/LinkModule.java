/*
 * Supplies one LinkController per activity scope by passing the ActivityComponent to a
 * LinkControllerFactory and returning what its create() builds.
 */
package de.brirevio.radioapp.presentation.modules;

import dagger.Module;
import dagger.Provides;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.LinkControllerFactory;
import de.brirevio.radioapp.internal.dagger.scopes.ActivityScope;

@Module
public class LinkModule {

    private static final String TAG = "LinkModule";

    @Provides
    @ActivityScope
    public LinkController provideLinkController(final ActivityComponent activityComponent) {
        return new LinkControllerFactory(activityComponent).create();
    }
}
