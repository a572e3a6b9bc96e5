/*
 * Turns an object into a map from field name to value by reflection. It walks the object's class
 * and then each superclass, stopping before Object. A null object fails at getClass.
 */
package im.zego.zpns.internal.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class Converter {

    /**
     * Maps each non-static field of the object, including inherited ones, to its value.
     */
    public static Map<String, Object> ObjectToMap(Object object) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Subclass fields are visited first, so a superclass field with the same name is
                // skipped and the subclass value is kept.
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                // setAccessible lets private fields be read; any IllegalAccessException from get
                // still goes to the caller.
                field.setAccessible(true);
                map.put(field.getName(), field.get(object));
            }
        }
        return map;
    }
}
