/*
 * Hosts a WebView that loads one URL taken from fragment arguments and shows its progress as one
 * of four states: loading (spinner), loaded (page visible), or one of two error states (message
 * and retry button). The WebViewClient and WebChromeClient built here report page start, finish,
 * error and page title back through callback objects held in fields. Those callbacks update
 * currentState and redraw the views through updateUiByState. A connectivity broadcast receiver,
 * registered only between onResume and onPause, reloads automatically after an offline failure, at
 * most MAX_AUTO_RETRY_COUNT times. Arguments are read in onCreate, so the Builder must attach them
 * before the fragment is added.
 */
package de.ralnelin.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.ralnelin.android.logger.Log;

/**
 * Supports nested navigation. All new pages are loaded into this web fragment unless openSubPagesExternal is set.
 *
 * Shows default android progress spinner while loading with webview view kept invisible for this time. Whenever
 * something goes wrong with the page load, it displays an error message instead.
 *
 * Retries on network changes from "no network" to "connected" while in error state, but max three times. Allows freshly
 * opening this page once again.
 *
 * If an link opens another url using target blank (e.g. "&lt;a href=... target="_blank"&gt;"), the web fragment catches this
 * you can either open it inside the web view or open it externally.
 *
 * Not retaining instance. Use packages using builder pattern
 *
 */
public class WebFragment extends Fragment {

    public static final String TAG = "WebFragment";
    /**
     * Upper bound on automatic reloads triggered by connectivity broadcasts; reloads from the
     * retry button are not counted against it.
     */
    public static final int MAX_AUTO_RETRY_COUNT = 3;

    /**
     * Values of currentState; only the last two count as errors, as checked by
     * isCurrentStateError.
     */
    private static final int LOADING = 0;
    private static final int LOADED = 1;
    private static final int ERROR_NO_NETWORK = 2;
    private static final int ERROR_FAILED_LOADING_PAGE = 3;

    private TextView errorTextView;
    private View errorContainer;
    private View progressBar;
    private View retryButton;
    protected WebView webView;

    private String url;
    /**
     * Set in onCreate when a non-asset URL lacks an http or https scheme; loadUrl then only
     * switches to the loading state and skips the request.
     */
    private boolean invalidUrl;
    private boolean isLocalAsset;
    private boolean useTitleFromWebInToolbar;
    /**
     * Set only by an error that happens while offline, and cleared by the receiver just before it
     * reloads, so one offline failure causes at most one automatic reload.
     */
    private boolean retryLoadingOnNetworkAvailable;
    private boolean openSubPagesExternal;
    private boolean openBlankTargetExternally;

    /**
     * Starts as LOADING so the spinner shows before the first page callback arrives.
     */
    private int currentState = LOADING;

    /**
     * Manual reload, usable any number of times regardless of the automatic retry count.
     */
    private View.OnClickListener retryButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i(TAG, "WebFragment retryButton clicked");
            loadUrl(); // retry
        }
    };

    private final WebChromeClient.WebCallbacks webCallbacks = new WebChromeClient.WebCallbacks() {
        @Override
        public void onReceivedTitle(WebView webView, String titleFromWeb) {
            // isAdded ignores a title that arrives after the fragment has left its activity; with
            // the option off, the activity title is left untouched.
            if (isAdded() && useTitleFromWebInToolbar) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setTitle(titleFromWeb);
                }
            }
        }
    };

    private BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {

        // Lives as long as the receiver and is not reset by a successful load, so values 0, 1 and
        // 2 pass the check below: three automatic reloads in total for this fragment.
        int retryCount = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts received while disconnected are ignored; only a broadcast seen while
            // connected can start a reload.
            if (isConnectedToNetwork()) {
                if (retryCount < MAX_AUTO_RETRY_COUNT) {
                    // Reloads only when the page still shows an error and that error happened
                    // while offline; a failure with a network present never sets the flag.
                    boolean retryWebRequest = isCurrentStateError() && retryLoadingOnNetworkAvailable;
                    if (retryWebRequest) {
                        retryCount++;
                        Log.w(TAG, "networkStateReceiver: retry loading failed url / retryCount = " + retryCount);
                        // Cleared before loadUrl so further connectivity broadcasts during this
                        // reload do not start another one.
                        retryLoadingOnNetworkAvailable = false;
                        loadUrl();
                    }
                } else {
                    Log.w(TAG, "networkStateReceiver: maximum retry count reached / retryCount = " + retryCount);
                }
            }
        }
    };

    /**
     * Receives events from the client made in createWebClient; a subclass that returns its own
     * client must attach these callbacks, or the state never leaves LOADING.
     */
    private WebViewClient.LoadCallbacks loadCallbacks = new WebViewClient.LoadCallbacks() {
        @Override
        public void onPageStartLoading() {
            currentState = LOADING;
            updateUiByState();
        }

        @Override
        public void onPageFinishedLoading() {
            // The guard keeps an error state visible: a finished event that follows onError does
            // not switch to LOADED.
            if (currentState == LOADING) {
                currentState = LOADED;
                updateUiByState();
            }
        }

        @Override
        public void onError() {
            // The network is checked at failure time to pick the message, and only the offline
            // case enables the automatic retry.
            if (isConnectedToNetwork()) {
                currentState = ERROR_FAILED_LOADING_PAGE;
            } else {
                currentState = ERROR_NO_NETWORK;
                retryLoadingOnNetworkAvailable = true;
            }
            updateUiByState();
        }
    };

    //
    // Lifecycle stuff
    // ------
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and the URL checks below are skipped.
        if (!readArguments()) {
            return;
        }
        if (isLocalAsset) {
            url = "file:///android_asset/" + url;
        } else {
            if (url == null || (!url.contains("http://") && !url.contains("https://")) ) {
                Log.e(TAG, "Invalid URL: " + url);
                invalidUrl = true;
            }
        }
    }

    /**
     * Returns false only when there is no arguments bundle; keys that were never set read back as
     * null for the URL and false for each flag.
     */
    private boolean readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Log.e(TAG, "WebFragment created without Arguments");
            return false;
        }
        url = arguments.getString(WebArguments.ARGUMENT_KEY_URL);
        isLocalAsset = arguments.getBoolean(WebArguments.ARGUMENT_KEY_IS_LOCAL);
        useTitleFromWebInToolbar = arguments.getBoolean(WebArguments.ARGUMENT_KEY_USE_TITLE_FROM_WEB_IN_TOOLBAR);
        openSubPagesExternal = arguments.getBoolean(WebArguments.ARGUMENT_KEY_OPEN_SUB_PAGES_EXTERNAL);
        openBlankTargetExternally = arguments.getBoolean(WebArguments.ARGUMENT_KEY_IS_OPEN_BLANK_TARGET_EXTERNALLY);
        return true;
    }

    /**
     * Restoring WebView State requires to NOT call loadUrl() again
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        webView = view.findViewById(R.id.gal_web_webView);
        WebViewClient webViewClient = createWebClient();
        webView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = createWebChromeClient();
        if (webChromeClient instanceof WebChromeClient) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(((WebChromeClient) webChromeClient).isSupportMultipleWindows());
        }
        webView.setWebChromeClient(webChromeClient);

        // Called after both clients are set; subclasses override updateWebSettings to change or
        // add settings.
        updateWebSettings(webView.getSettings());

        // A fresh start loads the URL directly; a recreated fragment first tries its saved WebView
        // state.
        if (savedInstanceState == null) {
            loadUrl();
        } else {
            Log.i(TAG, "RESTORE INSTANCE");
            // A missing history or a restored placeholder page holds no content, so the real URL
            // is fetched again.
            if (webView.restoreState(savedInstanceState) == null
                    || WebViewClient.ERROR_PAGE.equals(webView.getUrl())) {
                loadUrl();
            }
        }

        progressBar = view.findViewById(R.id.gal_web_progressBar);
        errorContainer = view.findViewById(R.id.gal_web_error_container);
        errorTextView = view.findViewById(R.id.gal_web_error_textView);

        retryButton = view.findViewById(R.id.gal_web_retry_button);
        retryButton.setOnClickListener(retryButtonListener);

        // loadUrl above ran before the spinner and error views were looked up, so its UI update
        // reached only the WebView; this call applies the current state to every view, including
        // after a restore that started no new load.
        updateUiByState();

        return view;
    }

    /**
     * Subclasses may overwrite this to customise all web view settings and set own webClients and callbacks.
     * @return webViewClient
     */
    protected WebViewClient createWebClient() {
        WebViewClient client = new WebViewClient();
        client.setLoadCallbacks(loadCallbacks);
        client.setOpenSubPagesExternal(openSubPagesExternal);
        return client;
    }

    /**
     * Subclasses may overwrite this to customise all web view settings and set own webChromeClients or callbacks.
     */
    protected WebChromeClient createWebChromeClient() {
        WebChromeClient chromeClient = new WebChromeClient();
        chromeClient.setWebCallbacks(webCallbacks);
        chromeClient.setOpenTargetBlankLinksExternally(openBlankTargetExternally);
        return chromeClient;
    }

    /**
     * JavaScript is always enabled; UTF-8 is set as the default text encoding only for local
     * assets, while remote pages keep the WebView default.
     */
    protected void updateWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        if (isLocalAsset) {
            webSettings.setDefaultTextEncodingName("utf-8");
        }
    }

    /**
     * Shared by the first load, the restore fallback, the retry button and the network receiver;
     * it resets the state to LOADING before the request so an earlier error message disappears at
     * once.
     */
    private void loadUrl() {
        currentState = LOADING;
        updateUiByState();
        if (!invalidUrl) {
            Log.i(TAG, "loadUrl: " + url);
            webView.loadUrl(url);
        }
    }

    //
    // UI stuff
    // ------
    //

    private void updateUiByState() {
        // Each view is null-checked because this also runs from loadUrl inside onCreateView,
        // before the spinner and error views have been looked up.
        if (progressBar != null) {
            progressBar.setVisibility(currentState == LOADING ? View.VISIBLE : View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(currentState == LOADED ? View.VISIBLE : View.INVISIBLE);
        }
        if (errorContainer != null) {

            // Only error states set a message; in LOADING and LOADED the old text remains, but the
            // container is hidden below.
            switch (currentState) {
                case ERROR_NO_NETWORK:
                    if (errorTextView != null) {
                        errorTextView.setText(R.string.gal_web_error_no_connection);
                    }
                    break;
                case ERROR_FAILED_LOADING_PAGE:
                    if (errorTextView != null) {
                        errorTextView.setText(R.string.gal_web_error_failed_loading_page);
                    }
                    break;
            }

            boolean errorVisible = isCurrentStateError();

            errorContainer.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isCurrentStateError() {
        return currentState == ERROR_NO_NETWORK || currentState == ERROR_FAILED_LOADING_PAGE;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //
    // Lifecycle Stuff
    // ---------------
    //

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so automatic retries happen only in the foreground; it
        // must stay paired with the unregister in onPause, since unregistering a receiver that is
        // not registered throws.
        getActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clients are detached before destroy so that no further load or title callback reaches
        // this fragment once its views are released.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        retryButton.setOnClickListener(null);
        webView.destroy();
        webView = null;
        retryButton = null;
        errorContainer = null;
    }

    /**
     * Stores the WebView history in the fragment's bundle, which onCreateView later passes to
     * restoreState; the null check covers a save after onDestroyView.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    //
    // Helper stuff
    // ------------
    //

    private boolean isConnectedToNetwork() {
        // Uses getContext, so it must only run while the fragment is attached; reports connected
        // only when an active network exists and is connected.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Collects the values that readArguments expects. Any option left unset reads back as false,
     * and a missing url with isLocalAsset off makes the fragment mark its URL invalid.
     */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder url(String url) {
            args.putString(WebArguments.ARGUMENT_KEY_URL, url);
            return this;
        }

        public Builder isLocalAsset(boolean isLocalAsset) {
            args.putBoolean(WebArguments.ARGUMENT_KEY_IS_LOCAL, isLocalAsset);
            return this;
        }

        public Builder useTitleFromWebInToolbar(boolean useTitleFromWebInToolbar) {
            args.putBoolean(WebArguments.ARGUMENT_KEY_USE_TITLE_FROM_WEB_IN_TOOLBAR, useTitleFromWebInToolbar);
            return this;
        }

        public Builder isOpenBlankTargetExternally(boolean openBlankTargetExternally) {
            args.putBoolean(WebArguments.ARGUMENT_KEY_IS_OPEN_BLANK_TARGET_EXTERNALLY, openBlankTargetExternally);
            return this;
        }

        public Builder openSubPagesExternal(boolean openSubPagesExternal) {
            args.putBoolean(WebArguments.ARGUMENT_KEY_OPEN_SUB_PAGES_EXTERNAL, openSubPagesExternal);
            return this;
        }

        /**
         * The arguments are set here because onCreate reads them before any view exists; a
         * fragment created any other way logs an error and skips the URL checks.
         */
        public Fragment build() {
            Fragment fragment = new WebFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
