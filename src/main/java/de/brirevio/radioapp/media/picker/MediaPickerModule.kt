/*
 * Binds DefaultMediaPicker as the MediaPicker implementation for Dagger injection.
 */
package de.brirevio.radioapp.media.picker

import dagger.Binds
import dagger.Module

@Module
abstract class MediaPickerModule {
    @Binds
    abstract fun bindPicker(picker: DefaultMediaPicker): MediaPicker
}
