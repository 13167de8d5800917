/*
 * Listens to app link events and reports a user interaction to the InterstitialController when an
 * opened link has one of the page-navigation types gathered in the constructor. Only onOpenAppLink
 * acts; parse errors, invalid links and unsupported links are ignored. The value reported is
 * AdUserInteraction.GOTO_PAGE followed by the link type.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.AppLinkHandler;
import de.ralnelin.applinks.AppLinkListener;
import de.ralnelin.applinks.matcher.impl.AppLinkTypeStringListMatcher;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.domain.model.AdUserInteraction;

/**
 * Reports user interaction for app links based on the link type.
 */
public class UserInteractionLinkListener implements AppLinkListener {

    private InterstitialController interstitialController;

    private final AppLinkTypeStringListMatcher userInteractionTypes;

    public UserInteractionLinkListener(InterstitialController interstitialController) {

        this.interstitialController = interstitialController;

        // The http and https types of WebLinkHandler are not in this list, so opening a link of
        // those types reports nothing.
        userInteractionTypes = new AppLinkTypeStringListMatcher(CategoryLinkHandler.LINK_TYPE, ChatLinkHandler.LINK_TYPE,
                FavoritesLinkHandler.LINK_TYPE, HomeLinkHandler.LINK_TYPE, LastPlayedLinkHandler.LINK_TYPE,
                NewsLinkHandler.LINK_TYPE, PlaylistLinkHandler.LINK_TYPE, RadioPagerLinkHandler.LINK_TYPE,
                WebLinkHandler.LINK_TYPE_WEB, WebLinkHandler.LINK_TYPE_LOCAL_WEB);

    }

    @Override
    public void onOpenAppLink(AppLink link, AppLinkHandler handler) {

        final String linkType = link.getLinkType();

        if (userInteractionTypes.isSupportedLinkType(linkType)) {

            performUserInteraction(linkType);
        }
    }

    @Override
    public void onParseException(String rawLink) {

    }

    @Override
    public void onInvalidAppLink(AppLink appLink) {

    }

    @Override
    public void onUnsupportedAppLink(AppLink appLink) {

    }

    public void performUserInteraction(final String linkType) {

        // With a null controller the interaction is dropped without error.
        if (interstitialController != null) {

            // For example, a link of type "web" reports GOTO_PAGE + "web".
            interstitialController.userInteraction(AdUserInteraction.GOTO_PAGE + linkType);
        }

    }

}
