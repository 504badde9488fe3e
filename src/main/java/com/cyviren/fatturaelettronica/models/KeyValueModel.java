package com.cyviren.fatturaelettronica.models;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * A single label and its value, for data that has no model of its own (such as the
 * SoggettoEmittente code of the header).
 */
public class KeyValueModel implements LinkedMappable {

    private final String key;
    private final String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * One entry, key to value. A null value is kept in the map but left out of getMapString.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    @Override
    public String getMapString() {
        return new Gson().toJson(getMap());
    }
}
