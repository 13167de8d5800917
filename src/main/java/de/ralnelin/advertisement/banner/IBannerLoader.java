package de.ralnelin.advertisement.banner;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class handles the loading of ads for one ad category.
 */
public interface IBannerLoader {

    // E.g., no banner available
    int FINAL_STATE_NO_AD = 3;

    // E.g., could not load the creative
    int FINAL_STATE_LOADING_FAILED = 2;

    // E.g., canceled before loading finished
    int FINAL_STATE_CANCELED = 4;

    // Banner was loaded and displayed
    int FINAL_STATE_LOADED  = 1;

    /**
     * Callback for BannerLoader. Once a final state has been reached, onFinishLoading will be called and
     * no more callbacks will be issued on any callback. This BannerLoader is ready to be GCed now
     * (if there are no other references to it).
     */
    interface Callbacks {
        void onFinishLoading(IBannerLoader bannerLoader, @FinalBannerLoadingState int finalState);
    }

    /**
     * Source-only annotation that limits ints to the four FINAL_STATE values. It is checked by
     * lint, not at runtime, and the values are not in order of progress.
     */
    @IntDef({FINAL_STATE_NO_AD, FINAL_STATE_LOADING_FAILED, FINAL_STATE_CANCELED, FINAL_STATE_LOADED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FinalBannerLoadingState {
    }

    /**
     * True once any final state, including canceled, has been reached.
     */
    boolean isLoadingFinished();

    boolean isDestroyed();

    /**
     * Null until loading has finished.
     */
    @Nullable
    @FinalBannerLoadingState Integer getFinalLoadingState();
}
