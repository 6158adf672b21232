/*
 * Reads a static int field by name through reflection, such as a resource id, and returns 0 when
 * the field is missing or cannot be read as an int.
 */
package com.lannelix.moeet.converter;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * 获得类内静态int值
     */
    public static int getStaticIntField(String name,Class<?> clazz) {
        try {
            Field field = clazz.getDeclaredField(name);

            //通过反射获取该属性的值，即资源 id
            int resId = field.getInt(field);
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
