package de.brirevio.radioapp.start;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The host's sound output (robolectric.properties names it for every run): an AudioTrack that plays at its sample
 * rate on the host's clock, as a device's does, so that a player writing to it is held to real time. Robolectric's
 * own counts every written frame as played at once.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long writtenFrames;
    private long playedFrames;
    private long lastMillis;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            playedFrames = Math.min(writtenFrames, playedFrames + (now - lastMillis) * track.getSampleRate() / 1000);
        }
        lastMillis = now;
        return (int) playedFrames;
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        getPlaybackHeadPosition();
        int encoding = track.getAudioFormat();
        int frame = track.getChannelCount() * (encoding == AudioFormat.ENCODING_PCM_8BIT ? 1
                : encoding == AudioFormat.ENCODING_PCM_16BIT ? 2 : 4);
        long free = Math.max(0, track.getBufferSizeInFrames() - (writtenFrames - playedFrames));
        int bytes = (int) Math.min(size / frame, free) * frame;
        int written = bytes == 0 ? 0 : super.native_write_native_bytes(data, position, bytes, format, blocking);
        writtenFrames += written / frame;
        return written;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        writtenFrames = playedFrames = 0;
    }
}
