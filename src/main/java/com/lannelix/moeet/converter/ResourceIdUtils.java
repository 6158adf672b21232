package com.lannelix.moeet.converter;

import com.lannelix.moeet.R;

/**
 * Resolves resource ids by field name through reflection. Returns 0 when the name is empty or
 * when no field matches.
 */
public class ResourceIdUtils {
    public static int getMipmapId(String drawableName) {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(drawableName)) {
            return 0;
        }

        return ReflectUtils.getStaticIntField(drawableName,R.mipmap.class);
    }

    public static int getDrawableId(String drawableName) {

        if (com.blankj.utilcode.util.StringUtils.isEmpty(drawableName)) {
            return 0;
        }

        return ReflectUtils.getStaticIntField(drawableName,R.drawable.class);
    }
}
