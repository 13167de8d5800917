package androidx.media;

import android.os.Bundle;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

import de.brirevio.radioapp.start.ServiceHost;

/**
 * The host's car media browser: asks the running media browser service for its root and the children of an id, as a
 * car's browser does. It lives in the service's package, whose results it must make to receive the answers.
 */
public final class CarMediaBrowser {
    private final MediaBrowserServiceCompat service;

    public CarMediaBrowser(MediaBrowserServiceCompat service) {
        this.service = service;
    }

    public String root() {
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot("com.android.car.media", Process.myUid(), new Bundle());
        return root == null ? null : root.getRootId();
    }

    /** The children of that id, waiting for an answer the service sends later. */
    public List<MediaBrowserCompat.MediaItem> children(String parentId) throws InterruptedException {
        Object[] answer = new Object[1];
        MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result =
                new MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>(parentId) {
                    @Override
                    void onResultSent(List<MediaBrowserCompat.MediaItem> items) {
                        answer[0] = items;
                    }
                };
        service.onLoadChildren(parentId, result);
        for (int i = 0; i < 100 && !result.isDone(); i++) {
            ServiceHost.run(100);
        }
        @SuppressWarnings("unchecked")
        List<MediaBrowserCompat.MediaItem> items = (List<MediaBrowserCompat.MediaItem>) answer[0];
        return items;
    }
}
