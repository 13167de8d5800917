/*
 * Stand-in back end: the JSON tree of the Firebase Realtime Database the app reads, with the REST forms of
 * get, set, update, push and the key queries (orderBy="$key", startAt, endAt, equalTo, limitToFirst, limitToLast).
 */
package standin.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/** Thread-safe JSON tree. Objects are kept in Firebase key order; nulls and empty objects are not stored. */
final class Database {
    /** Firebase's key order: keys that are 32-bit integers first (numerically), then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Map<String, Object> root = new TreeMap<>(KEY_ORDER);

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Sets the value at path; null removes it. */
    synchronized void set(List<String> path, Object value) {
        Object stored = normalize(value);
        if (path.isEmpty()) {
            root = stored instanceof Map ? asMap(stored) : new TreeMap<>(KEY_ORDER);
        } else {
            setIn(root, path, 0, stored);
        }
    }

    /** Sets each child of the given object below path, leaving the other children as they are. */
    synchronized void update(List<String> path, Map<?, ?> children) {
        for (Map.Entry<?, ?> e : children.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(BackendServer.split(String.valueOf(e.getKey())));
            set(childPath, e.getValue());
        }
    }

    /** Adds the value under a new push key and returns the key. */
    synchronized String push(List<String> path, Object value) {
        String key = pushKey();
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        set(childPath, value);
        return key;
    }

    /** The value at path with the REST query parameters applied, in the form it is sent out. */
    synchronized Object query(List<String> path, Map<String, String> params) {
        Object node = get(path);
        if (node instanceof Map && hasQuery(params)) {
            String orderBy = params.get("orderBy");
            if (orderBy != null && !"$key".equals(Json.parse(orderBy))) {
                throw new IllegalArgumentException("the stand-in supports orderBy=\"$key\" only");
            }
            String start = bound(params, "startAt"), end = bound(params, "endAt"), equal = bound(params, "equalTo");
            List<String> keys = new ArrayList<>();
            for (String key : asMap(node).keySet()) {
                if (start != null && KEY_ORDER.compare(key, start) < 0) continue;
                if (end != null && KEY_ORDER.compare(key, end) > 0) continue;
                if (equal != null && !key.equals(equal)) continue;
                keys.add(key);
            }
            if (params.containsKey("limitToFirst")) {
                keys = keys.subList(0, Math.min(keys.size(), Integer.parseInt(params.get("limitToFirst"))));
            }
            if (params.containsKey("limitToLast")) {
                keys = keys.subList(Math.max(0, keys.size() - Integer.parseInt(params.get("limitToLast"))), keys.size());
            }
            Map<String, Object> result = new TreeMap<>(KEY_ORDER);
            for (String key : keys) result.put(key, asMap(node).get(key));
            node = result;
        }
        return output(node);
    }

    private static boolean hasQuery(Map<String, String> params) {
        for (String p : new String[]{"orderBy", "startAt", "endAt", "equalTo", "limitToFirst", "limitToLast"}) {
            if (params.containsKey(p)) return true;
        }
        return false;
    }

    private static String bound(Map<String, String> params, String name) {
        String raw = params.get(name);
        if (raw == null) return null;
        Object value = Json.parse(raw);
        return value == null ? null : String.valueOf(value);
    }

    /** Removes or sets below node; answers whether node is left empty. */
    private static boolean setIn(Map<String, Object> node, List<String> path, int index, Object value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) node.remove(key);
            else node.put(key, value);
        } else {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (value == null) return node.isEmpty();
                child = new TreeMap<>(KEY_ORDER);
                node.put(key, child);
            }
            if (setIn(asMap(child), path, index + 1, value)) node.remove(key);
        }
        return node.isEmpty();
    }

    /** Lists become objects with index keys, objects become key-ordered maps; nulls and empty objects drop out. */
    private static Object normalize(Object value) {
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putNormalized(map, String.valueOf(i), list.get(i));
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) putNormalized(map, String.valueOf(e.getKey()), e.getValue());
        } else {
            return value;
        }
        return map.isEmpty() ? null : map;
    }

    private static void putNormalized(Map<String, Object> map, String key, Object value) {
        Object v = normalize(value);
        if (v != null) map.put(key, v);
    }

    /** As Firebase sends it: an object whose keys are mostly the indexes 0..n goes out as an array. */
    private static Object output(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = asMap(node);
        int max = -1;
        boolean array = true;
        for (String key : map.keySet()) {
            Integer index = asInt(key);
            if (index == null || index < 0) { array = false; break; }
            max = Math.max(max, index);
        }
        if (array && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(output(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), output(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9]\\d{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (Integer) (int) value : null;
    }

    // Push keys as Firebase makes them: 8 characters of time, then 12 random ones, counted up within one millisecond.
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private final Random random = new SecureRandom();
    private final int[] lastRandom = new int[12];
    private long lastPushTime;

    private String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }
}
