/*
 * Collects form fields for ApiClient in insertion order. put returns this for chaining and skips
 * null or empty values.
 */
package request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one API request. Empty values are left out.
 */
public class PageRequest {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public PageRequest put(String name, String value) {
        if (value != null && !value.isEmpty()) {
            fields.put(name, value);
        }
        return this;
    }

    public Map<String, String> getFields() {
        // Returns the live map, not a copy.
        return fields;
    }
}
