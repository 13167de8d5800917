/*
 * Data-binding adapter that loads an image URL into an ImageView with Glide, with an optional
 * placeholder and an optional fixed square size. Each call first cancels any earlier request on
 * the view and empties the view. Only when the URL is filled does it build request options and
 * start the load. Either way, the URL is stored as a view tag.
 */
package de.brirevio.radioapp.internal.databinding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;

public class ImageViewBindingAdapter {
    @BindingAdapter(value = {"image_url", "drawable_placeholder", "override_image_size_with_fixed_width"}, requireAll = false)
    public static void loadImage(ImageView v, String url, Drawable placeholder, Float overrideSizeWithFixedWidth) {
        // Clearing first stops an older request from finishing into this view after a new URL has
        // been bound.
        RequestManager manager = Glide.with(v.getContext());
        manager.clear(v);
        v.setImageDrawable(null);

        // For a null or empty URL, the view stays empty and its visibility is left as it was.
        if (StringUtils.isFilled(url)) {
            v.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = manager.load(url);
            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));

            if (placeholder != null) {
                options = options.apply(RequestOptions.placeholderOf(placeholder));
            }

            if (overrideSizeWithFixedWidth != null) {
                // The float is truncated, so 48.7 gives a 48 by 48 request.
                int dimension = (int) (float) overrideSizeWithFixedWidth;
                options = options.apply(RequestOptions.overrideOf(dimension, dimension));
            } else {
                // Without a fixed size, the transform follows the view's scale type. CENTER_INSIDE
                // and FIT_CENTER fit the whole image, and every other type crops to fill.
                switch (v.getScaleType()) {
                    case CENTER_INSIDE:
                    case FIT_CENTER:
                        options = options.apply(RequestOptions.fitCenterTransform());
                        break;
                    default:
                        options = options.apply(RequestOptions.centerCropTransform());
                        break;
                }
            }
            requestBuilder.apply(options).into(v);
        }

        // This tag is written even for an empty URL, so it holds the last bound value, including
        // null.
        v.setTag(R.id.image_loading_url, url);
    }
}
