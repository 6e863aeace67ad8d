package com.kwad.devTools.util;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        // The null receiver works only for static fields; a missing class or field throws to the
        // caller.
        return field.get(null);
    }
}
