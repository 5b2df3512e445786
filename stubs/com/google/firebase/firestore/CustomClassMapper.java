/*
 * Part of the Firestore stand-in (see FirebaseFirestore): turns a Map or a POJO into document fields
 * (public fields and getters) and fields back into a POJO (setters or public fields; fields without
 * either are skipped, numbers are converted to the target's type).
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

final class CustomClassMapper {

    private CustomClassMapper() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            // A Map is copied as it stands, so nested POJOs stay objects, where Firestore
            // serializes nested values as well.
            return new HashMap<>((Map<String, Object>) data);
        }
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Field field : data.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.put(field.getName(), field.get(data));
                }
            }
            for (Method method : data.getClass().getMethods()) {
                String name = method.getName();
                // Only get-prefixed getters are read, with no is-prefixed boolean getters and no
                // @Exclude or @PropertyName, all of which Firestore honours.
                if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                        && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                    fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(data));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + data.getClass().getName(), e);
        }
        return fields;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            T object = type.getConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(object, convert(entry.getValue(), setter.getParameterTypes()[0]));
                } else {
                    for (Field field : type.getFields()) {
                        if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                            field.set(object, convert(entry.getValue(), field.getType()));
                        }
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of type " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // intValue silently truncates a value outside int range, where Firestore throws.
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        return value;
    }
}
