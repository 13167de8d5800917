/*
 * Contract a host activity implements so that playbacks can reach its companion ad container and
 * its ad video container.
 */
package de.ralnelin.advertisement.prestream;

import android.view.ViewGroup;
import android.widget.ImageView;

public interface PrestreamActivityInterface {

    void clearCompanionAdContainer();

    ViewGroup getCompanionAdContainer();

    void loadDecorationIcon(ImageView imageView);

    void lockAdContainerForCompanionAd(boolean removeLock);

    int getAdVideoContainerId();

}
