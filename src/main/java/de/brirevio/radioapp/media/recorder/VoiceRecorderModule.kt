/*
 * Dagger module binding VoiceRecorder requests to the injected DefaultVoiceRecorder.
 */
package de.brirevio.radioapp.media.recorder

import dagger.Binds
import dagger.Module

@Module
abstract class VoiceRecorderModule {

    @Binds
    abstract fun bindRecorder(recorder: DefaultVoiceRecorder): VoiceRecorder

}
