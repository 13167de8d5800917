package de.brirevio.radioapp.start;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's microphone (robolectric.properties names it for every run): Robolectric's recorder writes no file, so
 * what a recording hears, a tone as long as the recording ran, is written to the recorder's output file when the
 * recording ends, stopped or reset (WAV data: the players read the content, not the name).
 */
@Implements(MediaRecorder.class)
public class HostMicrophone extends ShadowMediaRecorder {
    private long started;

    @Override
    @Implementation
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        heard();
        super.stop();
    }

    @Override
    @Implementation
    protected void reset() {
        heard();
        super.reset();
    }

    /** The recording ends (stopped, or reset while recording): what it heard goes to the output file. */
    private void heard() {
        if (getState() != STATE_RECORDING) {
            return;
        }
        int rate = 16000, samples = (int) Math.min(rate * 30L, rate * (SystemClock.uptimeMillis() - started) / 1000);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(getOutputPath()))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));  // PCM, mono, 16 bit
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate))));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
