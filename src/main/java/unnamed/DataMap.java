package unnamed;

import androidx.collection.ArrayMap;

/**
 * String-to-String map backed by androidx ArrayMap, created with a starting capacity.
 */
public class DataMap extends ArrayMap<String, String> {

    public DataMap(int capacity) {
        super(capacity);
    }
}
