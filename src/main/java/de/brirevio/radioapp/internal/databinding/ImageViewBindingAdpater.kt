package de.brirevio.radioapp.internal.databinding

import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, @DrawableRes resource: Int) {
    imageView.setImageResource(resource)
}

/**
 * Loads a local picture (e.g. the messenger's camera or gallery image); null clears the view.
 */
@BindingAdapter("imageUri")
fun loadImage(imageView: ImageView, uri: Uri?) {
    Glide.with(imageView.context).load(uri).into(imageView)
}
