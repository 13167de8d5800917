/*
 * Stand-in for the class mapping of the Firebase Realtime Database SDK (firebase-database is not on Maven Central):
 * JSON values to the app's classes and back.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps as the SDK does: a class needs a no-argument constructor; each JSON key goes to the setter named after it
 * ({@code visible} to {@code setVisible}, which a Kotlin {@code var isVisible} has), else to the field of that name.
 * Keys without either are ignored. Out, a class becomes its getters ({@code getX}, {@code isX}) and public fields.
 */
final class ValueMapper {
    private static final Gson GSON = new Gson();

    private ValueMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(JsonElement json, Class<T> type) {
        if (json == null || json.isJsonNull()) return null;
        return (T) convert(json, type);
    }

    /** The children of an object, or of an array under the keys "0", "1", ...; none for a plain value. */
    static Map<String, JsonElement> children(JsonElement json) {
        Map<String, JsonElement> children = new LinkedHashMap<>();
        if (json instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) children.put(e.getKey(), e.getValue());
        } else if (json instanceof JsonArray) {
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.put(String.valueOf(i), array.get(i));
            }
        }
        return children;
    }

    private static Object convert(JsonElement json, Type type) {
        Class<?> raw = rawClass(type);
        if (json == null || json.isJsonNull()) {
            return raw.isPrimitive() ? GSON.fromJson(raw == boolean.class ? "false" : "0", raw) : null;
        }
        try {
            if (raw == Object.class) return plain(json);
            if (Map.class.isAssignableFrom(raw)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = raw.isInterface() ? new LinkedHashMap<>() : (Map<String, Object>) newInstance(raw);
                for (Map.Entry<String, JsonElement> child : children(json).entrySet()) {
                    map.put(child.getKey(), convert(child.getValue(), typeArgument(type, 1)));
                }
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                @SuppressWarnings("unchecked")
                Collection<Object> list = raw.isInterface() ? new ArrayList<>() : (Collection<Object>) newInstance(raw);
                for (JsonElement item : children(json).values()) list.add(convert(item, typeArgument(type, 0)));
                return list;
            }
            if (json.isJsonPrimitive() || raw.isPrimitive() || raw == String.class || Number.class.isAssignableFrom(raw)
                    || raw == Boolean.class || raw.isEnum()) {
                // Gson converts leniently here, so a JSON string of digits can fill a number and a
                // JSON number can fill a String, where the SDK throws a DatabaseException for a
                // value of the wrong type.
                return GSON.fromJson(json, raw);
            }
            if (!json.isJsonObject()) throw new DatabaseException("Can't convert " + json + " to " + raw.getName());
            Object bean = newInstance(raw);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) setProperty(bean, e.getKey(), e.getValue());
            return bean;
        } catch (DatabaseException e) {
            throw e;
        } catch (Exception e) {
            throw new DatabaseException("Can't convert " + json + " to " + type.getTypeName(), e);
        }
    }

    private static void setProperty(Object bean, String key, JsonElement value) throws ReflectiveOperationException {
        String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equalsIgnoreCase(setterName) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) {
                    m.setAccessible(true);
                    m.invoke(bean, convert(value, m.getGenericParameterTypes()[0]));
                    return;
                }
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(key) && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    f.set(bean, convert(value, f.getGenericType()));
                    return;
                }
            }
        }
    }

    /** A value written with setValue, as JSON. */
    static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        // A Character is written as a one-letter string, where the SDK refuses Characters and asks
        // for a String.
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return GSON.toJsonTree(value);
        }
        if (value instanceof Enum) return new JsonPrimitive(((Enum<?>) value).name());
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            // Keys that are not strings are written through String.valueOf, where the SDK throws
            // for a map with non-string keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) object.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            return object;
        }
        // Arrays are written like lists, where the SDK throws and asks for a List instead.
        if (value instanceof Collection || value.getClass().isArray()) {
            JsonArray array = new JsonArray();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) array.add(toJson(item));
            } else {
                for (int i = 0; i < Array.getLength(value); i++) array.add(toJson(Array.get(value, i)));
            }
            return array;
        }
        // A class with no getters or public fields gives an empty object here, where the SDK
        // throws because it finds no properties to serialize.
        JsonObject object = new JsonObject();
        try {
            // Annotations such as @Exclude and @PropertyName are not read, so every public getter
            // and public field is written under its own name, unlike the SDK, which honours them.
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                boolean getter = name.startsWith("get") && name.length() > 3 && !name.equals("getClass");
                boolean isser = name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
                if ((getter || isser) && m.getParameterTypes().length == 0 && !Modifier.isStatic(m.getModifiers())) {
                    String property = name.substring(getter ? 3 : 2);
                    object.add(Character.toLowerCase(property.charAt(0)) + property.substring(1), toJson(m.invoke(value)));
                }
            }
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) object.add(f.getName(), toJson(f.get(value)));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't serialize " + value.getClass().getName(), e);
        }
        return object;
    }

    private static Object plain(JsonElement json) {
        if (json.isJsonObject() || json.isJsonArray()) {
            boolean object = json.isJsonObject();
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> child : children(json).entrySet()) {
                if (object) map.put(child.getKey(), plain(child.getValue()));
                else list.add(plain(child.getValue()));
            }
            return object ? map : list;
        }
        if (json.isJsonNull()) return null;
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) p.getAsLong() : (Object) d;
    }

    private static Object newInstance(Class<?> raw) throws ReflectiveOperationException {
        Constructor<?> constructor;
        try {
            constructor = raw.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.");
        }
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
        }
        return Object.class;
    }
}
