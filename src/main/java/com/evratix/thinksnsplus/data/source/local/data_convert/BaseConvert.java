/*
 * Converts an entity field to and from a JSON string for one greenDAO TEXT column, using a single
 * shared Gson. A subclass only passes the Type to read and write with. greenDAO calls the two
 * methods when it loads and saves entities.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;

/**
 * Base of the converters that keep an object field in one TEXT column as JSON. Null stays null
 * both ways.
 */
public abstract class BaseConvert<T> implements PropertyConverter<T, String> {
    /**
     * One Gson serves every converter and call; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Both fromJson and toJson use this type, so a generic list keeps its element type instead of
     * coming back as maps.
     */
    private final Type mType;

    /**
     * @param type the field's type; a {@code TypeToken}'s type for generic ones such as lists
     */
    protected BaseConvert(Type type) {
        this.mType = type;
    }

    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, mType);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty, mType);
    }
}
