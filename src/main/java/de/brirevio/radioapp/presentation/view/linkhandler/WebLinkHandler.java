/*
 * Shows web content in a WebFragment for links of type web, localWeb, http and https. The
 * overrides receive the link and a view-arguments Bundle from the FragmentLinkHandler base.
 * createFragment turns the link into a URL and web arguments. getScreenTracking reads the URL from
 * the Bundle it is given, and getTag keys the fragment by link type and content.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.matcher.impl.AppLinkTypeStringListMatcher;
import de.ralnelin.webview.WebArguments;
import de.ralnelin.webview.WebArgumentsBuilder;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.presentation.view.fragment.WebFragment;

/**
 * Handles Weblinks. The WebFragment will be displayed.
 */
public class WebLinkHandler extends FragmentLinkHandler {

    public static final String LINK_TYPE_WEB = "web";
    public static final String LINK_TYPE_LOCAL_WEB = "localWeb";
    public static final String LINK_TYPE_HTTPS = "https";
    public static final String LINK_TYPE_HTTP = "http";

    public static final String TRACKING_PARAM_URL = "URL";

    public WebLinkHandler(final FragmentManager fragmentManager) {

        // All four type strings are matched here; createFragment then uses the type to decide how
        // the content becomes a URL.
        super(fragmentManager, new AppLinkTypeStringListMatcher(LINK_TYPE_WEB, LINK_TYPE_LOCAL_WEB, LINK_TYPE_HTTP, LINK_TYPE_HTTPS));
    }

    @Override
    protected ScreenTracking getScreenTracking(final AppLink link, final Bundle viewArguments) {

        final String url = viewArguments.getString(WebArguments.ARGUMENT_KEY_URL);

        // The screen name is always "web", even for localWeb, http or https links; only the URL
        // parameter tells them apart.
        final ScreenTracking tracking = new ScreenTracking(LINK_TYPE_WEB);
        tracking.createParams().putString(TRACKING_PARAM_URL, url);

        return tracking;

    }

    @Override
    protected Fragment createFragment(final AppLink link, final Bundle viewArguments) {

        final String linkType = link.getLinkType();

        // Only localWeb content is marked as a local asset; the other three types are loaded as
        // remote URLs.
        final boolean isLocalAsset = LINK_TYPE_LOCAL_WEB.equalsIgnoreCase(linkType);

        String contentLink = link.getContentLink();
        if (LINK_TYPE_HTTP.equalsIgnoreCase(linkType)) {

            contentLink = "http:" + contentLink;
        } else if (LINK_TYPE_HTTPS.equalsIgnoreCase(linkType)) {

            contentLink = "https:" + contentLink;
        }

        final Bundle args = new WebArgumentsBuilder()
                .isLocalAsset(isLocalAsset)
                .isOpenBlankTargetExternally(true)
                .url(contentLink)
                .build();

        final WebFragment fragment = new WebFragment();

        // The view title is added after build(), so the fragment gets it alongside the web
        // arguments.
        args.putString(ViewArguments.VIEW_TITLE, viewArguments.getString(ViewArguments.VIEW_TITLE));
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    protected String getTag(final AppLink link) {

        // Type and content together form the tag, so the same content under "web" and "https"
        // gives two different tags.
        return link.getLinkType() + ":" + link.getContentLink();
    }

}
