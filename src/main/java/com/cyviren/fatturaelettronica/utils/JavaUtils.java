package com.cyviren.fatturaelettronica.utils;

import com.cyviren.fatturaelettronica.models.LinkedMappable;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Static helpers shared by the Java models and the Kotlin screens.
 */
public final class JavaUtils {

    private JavaUtils() {
    }

    /**
     * A new, empty request for each banner.
     */
    public static AdRequest buildAdMobRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * The text of one item of a repeated text element: {"content": text} or the plain value.
     */
    public static String contentOrValue(JsonElement item) {
        return item.isJsonObject() ? item.getAsJsonObject().getAsJsonPrimitive("content").getAsString() : item.getAsString();
    }

    /**
     * The maps of the items, in list order. Null items are skipped, so the result holds only real
     * maps and its size counts only them. A null list gives null: the models put the result in
     * their maps, and Gson leaves a null value out of the JSON, so an absent list shows nothing.
     */
    public static List<LinkedHashMap<String, Object>> mapListFromListObjects(List<? extends LinkedMappable> list) {
        if (list == null) {
            return null;
        }
        List<LinkedHashMap<String, Object>> maps = new ArrayList<>();
        for (LinkedMappable item : list) {
            if (item != null) {
                maps.add(item.getMap());
            }
        }
        return maps;
    }
}
