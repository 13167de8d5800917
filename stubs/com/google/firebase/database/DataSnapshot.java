/* Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not on Maven Central). */
package com.google.firebase.database;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The value of one location as read from the back end, with its key. */
public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /** The last part of the location's path; null at the root. */
    @Nullable
    public String getKey() {
        return key;
    }

    /**
     * The value mapped to the class as the Firebase SDK maps it: String, numbers, Boolean, Map, List, or a class with a
     * no-argument constructor whose setters or fields are named like the keys. Null when there is no value.
     */
    @Nullable
    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.toObject(value, valueType);
    }

    /** The direct children in key order (the items of a list have the keys "0", "1", ...). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> child : ValueMapper.children(value).entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return children;
    }
}
