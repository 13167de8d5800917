/*
 * A FrameLayout that reserves space for a banner, requests it through BannerFrameworkController
 * and hosts the delivered view. A request starts from load once the frame has a width, or from
 * onSizeChanged on the first non-zero width; the loaded flag, checked under loadLock, keeps a size
 * change from repeating a request already made. Results come back through the inner
 * IBannerRequestController. notifyAdSize sizes a placeholder and onViewReady swaps in the ad view.
 * A first failure switches to fallback mode, and a failure in that mode collapses the frame.
 * Lifecycle calls go to the handler registered through init.
 */
package de.ralnelin.advertisement.banner.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.ralnelin.advertisement.banner.BannerFrameworkController;
import de.ralnelin.advertisement.banner.IBannerLifecycleHandler;
import de.ralnelin.advertisement.banner.IBannerRequestController;
import de.ralnelin.advertisement.banner.R;
import de.ralnelin.android.logger.Log;

public class BannerFrameView extends FrameLayout {

    private static final String TAG = "BannerFrameView";
    /**
     * Set once a request has been issued; load and onSizeChanged test and set it under loadLock.
     */
    boolean loaded = false;
    public static final boolean STORE_MIN_HEIGHT_AS_DEFAULT_MIN_HEIGHT_VALUE = false;
    public static final boolean SHOW_EMPTY_PLACEHOLDER_BEFORE_FINISH_LOADING = true;
    public static final boolean COLLAPSE_FRAME_IF_ADD_FAILS_TO_LOAD = false;

    /**
     * Static, so every frame synchronizes on the same monitor.
     */
    public static final Object loadLock = new Object();

    /**
     * Minimum height applied to every frame on load when greater than zero
     */
    private static int defaultMinHeight = 0;
    /**
     * failed and noBanner mark final outcomes; once either is set, updateAutomaticVisibility no
     * longer changes the frame's visibility.
     */
    private boolean failed;
    private boolean noBanner;
    /**
     * True after the first load failure; the next size-triggered load then targets the fallback
     * banner, and the next failure is final.
     */
    private boolean fallbackMode;
    private String advertisementCategory;
    private IBannerLifecycleHandler bannerLifecycleHandler;
    /**
     * Last view delivered through onViewReady, passed to the lifecycle handler; null until an ad
     * arrives.
     */
    private View adView;
    /**
     * When true, the frame turns VISIBLE as soon as the ad view is added.
     */
    private boolean automaticallyVisible;
    /**
     * Padding captured at construction; the placeholder height adds top and bottom padding to the
     * ad height.
     */
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    /**
     * Callback handed to the framework with each load request; its methods act on this frame.
     */
    private IBannerRequestController bannerRequestController = new IBannerRequestController() {

        // Stores the handler that later receives onResume, onPause and onDestroy.
        @Override
        public void init(IBannerLifecycleHandler handler) {
            bannerLifecycleHandler = handler;
        }

        // Usable width in dp: frame width minus horizontal padding, divided by density and
        // truncated. E.g. 1080 px, no padding, density 3.0 gives 360 dp. Before layout the width
        // is 0, so 0 is returned and load treats it as unknown.
        public Integer getMaxWidth() {
            final float density = getContext().getResources().getDisplayMetrics().density;
            final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
            final int maxWidth = (int) ((getWidth() - paddingHorizontal) / density);
            if(maxWidth == 0) {
                Log.w(TAG, "maxWidth is unknown");
            } else {
                Log.i(TAG, "maxWidth = " + maxWidth + "dp");
            }
            return maxWidth;
        }

        @Override
        public Integer getMaxHeight() {
            // unknown height
            return null;
        }

        public void notifyAdSize(final Integer adWidth, final Integer adHeight, final String debugInfo) {
            Log.i(TAG, "REGISTER AD SIZE: [" + debugInfo + "] Size " + adWidth + "x" + adHeight);
            // Null or non-positive heights leave the frame unchanged.
            if (adHeight != null && adHeight > 0) {
                handleAdHeight(adHeight);
            }
        }

        protected void handleAdHeight(final int bannerHeight) {
            // The frame is hidden but keeps its space while the reserved height is applied, so the
            // layout does not jump when the ad arrives.
            setVisibility(View.INVISIBLE);
            // E.g. 50 dp at densityDpi 320 is 50 × 2 = 100 px; with 8 px top and 8 px bottom
            // padding the frame gets 116 px.
            int pxHeight = (int) convertDpToPixel(bannerHeight, getContext()) + paddingTop + paddingBottom;
            setMinimumHeight(pxHeight);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // The frame must already have layout params, as given when added to a parent; the
            // height is written into them and reapplied to trigger a new layout.
            layoutParams.height = pxHeight;
            setLayoutParams(getLayoutParams());
            Log.i(TAG, "Set Height Placeholder: " + pxHeight);
        }

        public float convertDpToPixel(float dp, Context context) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // 160 dpi is Android's baseline density, where one dp equals one pixel.
            return dp * (metrics.densityDpi / 160f);
        }

        @Override
        public void onViewCreated(View view) {
            Log.i(TAG, "onViewCreated: " + view.getClass().getCanonicalName());
        }

        @Override
        public void onViewReady(View view) {
            Log.i(TAG, "onViewReady : ADDING " + view.getClass().getCanonicalName() + " / View size: " + view.getWidth() + " x " + view.getHeight());
            // Any earlier child is removed, so the frame holds one ad view at a time.
            BannerFrameView.this.removeAllViews();
            view.setVisibility(View.VISIBLE);
            // Frames loaded with automaticallyVisible false stay hidden until
            // updateAutomaticVisibility(true).
            if(automaticallyVisible){
                setVisibility(View.VISIBLE);
            }
            addView(view);
            adView = view;
        }

        @Override
        public void onNoBannerToDisplay() {
            Log.e(TAG, "onNoBannerToDisplay");
            // GONE collapses the frame so no empty space is left.
            setVisibility(View.GONE);
            noBanner = true;
        }

        @Override
        public void onAdFailedToLoad() {
            // A failure is retried once with the fallback banner; a failure in fallback mode is
            // final.
            if (fallbackMode) {
                // if fallback failed, collapse and "fail"
                Log.e(TAG, "onAdFailedToLoad in fallbackMode");
                setVisibility(View.GONE);
                failed = true;
            } else {
                synchronized (loadLock) {
                    fallbackMode = true;
                }
                // if not in fallback, enter fallback mode and try to load the fallback
                Log.e(TAG, "onAdFailedToLoad, try fallback ");
                // Clears what the failed attempt added; setting loaded keeps a later size change
                // from starting another request.
                removeAllViews();
                loaded = true;
                BannerFrameworkController.getInstance().loadFallbackBanner(getContext(), bannerRequestController);
            }
        }
    };

    public BannerFrameView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BannerFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BannerFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Starts invisible so the frame takes part in layout but shows nothing yet; blocked
        // descendant focus keeps the ad view from taking focus.
        setVisibility(View.INVISIBLE);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        parseAttributes(context, attrs, defStyle);
        // Read after attribute parsing, so padding from XML or style is included.
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        // Passes whether a category came from attributes as automaticallyVisible, so frames built
        // in code start with it false. At construction the width is still 0, so this call only
        // records that flag and logs; the request itself then comes from onSizeChanged.
        load(context,getAdvertisementCategory() != null);
    }

    public String getAdvertisementCategory() {
        return advertisementCategory;
    }

    /**
     * Resolves a string resource; a lookup failure is logged and leaves the category unchanged.
     */
    public void setAdvertisementCategory(int resId) {
        try {
            advertisementCategory = getResources().getString(resId);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void setAdvertisementCategory(String advertisementCategory) {
        this.advertisementCategory = advertisementCategory;
    }

    private void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        // The TypedArray must be recycled, which the finally block does even when reading fails.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.BannerFrameView);
        try {
            advertisementCategory = attrArray.getString(R.styleable.BannerFrameView_advertisementCategory);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } finally {
            attrArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.i(TAG, "ON SIZE CHANGED. TRY LOADING");

        super.onSizeChanged(w, h, oldw, oldh);
        // Only a non-zero width with nothing loaded triggers a request; loaded is checked again
        // inside the lock because the other path may set it between the two checks.
        if (!loaded && w > 0) {
            if (advertisementCategory != null && !advertisementCategory.isEmpty()) {
                synchronized (loadLock) {
                    if (!loaded) {
                        Log.i(TAG, "Loading Banner on size changed for: " + advertisementCategory);
                        loaded = true;
                        // After a failure the fallback banner is requested instead of the
                        // category.
                        if (fallbackMode) {
                            BannerFrameworkController.getInstance().loadFallbackBanner(getContext(), bannerRequestController);
                        } else {
                            BannerFrameworkController.getInstance().loadBanner(getContext(), advertisementCategory, bannerRequestController);
                        }
                    } else {
                        Log.w(TAG, "WANRING: Loading Banner on size changed - BANNER ALREADY LOADED");
                    }
                }
            } else {
                Log.i(TAG, "load Banner advertisementCategory is NULL or Empty");
            }
        }
    }

    /**
     * Shortcut that shows the banner as soon as it is delivered.
     */
    public void load(Context context) {
        load(context, true);
    }

    /**
     * Call this to trigger loading of banner advertisements directly after construction
     * @param context context used to load the banner
     * @param automaticallyVisible if the banner should become visible dynamically when delivered from the banner library
     */
    public void load(Context context, boolean automaticallyVisible) {
        // Stored before the width check, so the preference holds even when this call cannot
        // request yet.
        this.automaticallyVisible = automaticallyVisible;
        // defaultMinHeight is shared by all frames; a GONE frame is made INVISIBLE again so the
        // reserved height takes effect.
        if (defaultMinHeight > 0) {
            Log.i(TAG, "Set Min Height Default: " + defaultMinHeight);
            setMinimumHeight(defaultMinHeight);
            if(getVisibility() == GONE) {
                setVisibility(INVISIBLE);
            }
        }
        // A width of 0 before layout skips the request here; onSizeChanged covers that case.
        Integer maxWidth = bannerRequestController.getMaxWidth();
        if(maxWidth != null && maxWidth > 0) {
            if (advertisementCategory != null && !advertisementCategory.isEmpty()) {
                synchronized (loadLock) {
                    // Unlike onSizeChanged, this path only requests the normal banner, never the
                    // fallback.
                    if(!loaded) {
                        Log.i(TAG, "Loading Banner directly for: " + advertisementCategory);
                        loaded = true;
                        BannerFrameworkController.getInstance().loadBanner(context, advertisementCategory, bannerRequestController);
                    }
                }
            } else {
                Log.i(TAG, "load Banner advertisementCategory is NULL or Empty");
            }
        } else {
            Log.w(TAG, "load Banner impossible - Max width unknown");
        }
    }

    /**
     * Updates the automatic visibility; the frame itself is only changed if loading has not failed
     *
     * @param visible true to show the frame, false to keep it invisible
     */
    public void updateAutomaticVisibility(boolean visible) {
        automaticallyVisible = visible;
        // A frame collapsed by failure or by having no banner keeps its GONE state; only the
        // preference is stored.
        if(!failed && !noBanner) {
            if(visible) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Forwards onResume to the banner lifecycle handler
     */
    public void onResume() {
        // Calls are ignored until a handler is registered; adView may still be null if no ad has
        // arrived.
        if (bannerLifecycleHandler != null) {
            bannerLifecycleHandler.onResume(adView);
        }
    }

    /**
     * Forwards onPause to the banner lifecycle handler
     */
    public void onPause() {
        if (bannerLifecycleHandler != null) {
            bannerLifecycleHandler.onPause(adView);
        }
    }

    /**
     * Forwards onDestroy to the banner lifecycle handler
     */
    public void onDestroy() {
        if (bannerLifecycleHandler != null) {
            bannerLifecycleHandler.onDestroy(adView);
        }
    }


}
