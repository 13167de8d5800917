package de.brirevio.radioapp.internal.databinding

import android.databinding.BindingAdapter
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide

/**
 * Loads a local image (a picked or taken picture) into the view; a null uri leaves it blank.
 */
@BindingAdapter("image_uri")
fun loadImage(view: ImageView, uri: Uri?) {
    Glide.with(view.context).load(uri).into(view)
}

@BindingAdapter("image_resource")
fun setImageResource(view: ImageView, resource: Int) {
    view.setImageResource(resource)
}
