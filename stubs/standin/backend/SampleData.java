/*
 * Stand-in back end: what the server makes rather than stores. The song schedule of each channel (the song info
 * around now, and a playlist day for any date the app asks for), cover images and the endless audio stream that
 * serves as every channel's stream.
 */
package standin.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

final class SampleData {
    private final String songinfoPath;
    private final String playlistsPath;
    /** playlistid of each channel to the songs it plays in turn (title, artist, duration in s, cover, topic). */
    private final Map<String, List<Map<String, Object>>> songs = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    SampleData(Map<String, Object> songsFile) {
        songinfoPath = (String) songsFile.get("songinfoPath");
        playlistsPath = (String) songsFile.get("playlistsPath");
        Map<String, Object> channels = (Map<String, Object>) songsFile.get("channels");
        for (Map.Entry<String, Object> e : channels.entrySet()) {
            songs.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
    }

    String songinfoPath() {
        return songinfoPath;
    }

    /** The song info node: each channel's songs from an hour before now to a day after, keyed by start millis. */
    Map<String, Object> songinfo(long now) {
        Map<String, Object> node = new LinkedHashMap<>();
        for (String channel : songs.keySet()) {
            Map<String, Object> entries = new TreeMap<>();
            for (int dayOffset = -1; dayOffset <= 1; dayOffset++) {
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(now);
                day.add(Calendar.DAY_OF_MONTH, dayOffset);
                for (Map.Entry<String, Object> e : day(channel, day).entrySet()) {
                    long start = Long.parseLong(e.getKey());
                    long end = start + 1000L * ((Number) ((Map<?, ?>) e.getValue()).get("duration")).longValue();
                    if (end > now - 3_600_000L && start < now + 86_400_000L) entries.put(e.getKey(), e.getValue());
                }
            }
            node.put(channel, entries);
        }
        return node;
    }

    /**
     * The playlist file for a storage path of the form {@code <playlistsPath>/<playlistid>/<yyyy>/<M>/<d>.json},
     * or null when the path is no such file.
     */
    Map<String, Object> playlistDay(String storagePath) {
        String[] parts = storagePath.split("/");
        if (parts.length != 5 || !parts[0].equals(playlistsPath) || !songs.containsKey(parts[1]) || !parts[4].endsWith(".json")) {
            return null;
        }
        try {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.setLenient(false);
            day.set(Integer.parseInt(parts[2]), Integer.parseInt(parts[3]) - 1, Integer.parseInt(parts[4].replace(".json", "")));
            return day(parts[1], day);
        } catch (IllegalArgumentException e) { // not a number, or no such date
            return null;
        }
    }

    /** One day of a channel from local midnight to midnight; the same day always gives the same songs. */
    private Map<String, Object> day(String channel, Calendar date) {
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        long start = midnight.getTimeInMillis();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        long end = midnight.getTimeInMillis();

        List<Map<String, Object>> list = songs.get(channel);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Map<String, Object> entries = new LinkedHashMap<>();
        int index = date.get(Calendar.DAY_OF_YEAR) % list.size();
        for (long t = start; t < end; index = (index + 1) % list.size()) {
            Map<String, Object> song = list.get(index);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("title", song.get("title"));
            entry.put("artist", song.get("artist"));
            entry.put("channel", channel);
            entry.put("duration", song.get("duration"));
            entry.put("date", iso.format(new Date(t)));
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("600", song.get("cover"));
            entry.put("cover", cover);
            entry.put("topic", song.get("topic"));
            entries.put(Long.toString(t), entry);
            t += 1000L * ((Number) song.get("duration")).longValue();
        }
        return entries;
    }

    /** A small square cover, its colour taken from the name, with a lighter disc in the middle. */
    static byte[] coverPng(String name) throws IOException {
        int size = 96;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (name.hashCode() & 0xffff) / 65536f;
        g.setColor(Color.getHSBColor(hue, 0.6f, 0.7f));
        g.fillRect(0, 0, size, size);
        g.setColor(Color.getHSBColor(hue, 0.3f, 0.95f));
        g.fillOval(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static final int RATE = 8000;

    /** The header of an endless WAV stream: 8 kHz, 16-bit mono PCM, its lengths unknown (the largest there are). */
    static byte[] wavHeader() {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(-1).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(2 * RATE).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(-1);
        return b.array();
    }

    /** One second of a quiet 440 Hz tone, as samples for that header. */
    static byte[] toneSecond() {
        ByteBuffer b = ByteBuffer.allocate(2 * RATE).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < RATE; i++) b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        return b.array();
    }
}
