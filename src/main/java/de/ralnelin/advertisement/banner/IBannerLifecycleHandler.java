package de.ralnelin.advertisement.banner;

import android.view.View;

public interface IBannerLifecycleHandler {
    /*
      * This interface is used to manage the lifecycle of the IBannerImplementation. It is passed
      * to the method IBannerRequestController.init.
      */
    void onResume(View view);

    /**
     * BannerLoader calls onPause before onDestroy when it discards a view that arrived after
     * cancel.
     */
    void onPause(View view);

    void onDestroy(View view);
}
