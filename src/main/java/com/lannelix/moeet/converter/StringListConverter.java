/*
 * Converts a List<String> entity property to one slash-delimited text column for greenDAO and back
 * again; null maps to null in both directions.
 */
package com.lannelix.moeet.converter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter<List<String>, String>, Serializable {
    static final long serialVersionUID = 1;
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // split drops trailing empty strings, so the stored "a/b/" reads back as [a, b]. The
        // returned list is fixed-size, and an element that contained "/" comes back as several
        // elements.
        return Arrays.asList(databaseValue.split("/"));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (String link : entityProperty) {
                sb.append(link);
                sb.append("/");
            }
            return sb.toString();
        }
    }
}
