/*
 * Empty AppGlideModule subclass, so Glide's defaults apply unchanged.
 */
package de.brirevio.radioapp.internal.dagger.modules

import com.bumptech.glide.module.AppGlideModule

class ImageLoaderModule : AppGlideModule()
