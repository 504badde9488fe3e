/*
 * Models implement this to give an ordered display map and its JSON.
 */
package com.cyviren.fatturaelettronica.models;

import java.util.LinkedHashMap;

public interface LinkedMappable {

    LinkedHashMap<String, Object> getMap();
    String getMapString();

}
