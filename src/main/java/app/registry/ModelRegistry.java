/*
 * Groups transcoder entries into named buckets and finds which resource classes a data class can
 * be turned into. keys keeps bucket names in order of first use, and lookups walk them in that
 * order, so classes from earlier buckets come first in results. Both methods lock the registry
 * instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ModelRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap buckets = new HashMap();

    /**
     * Adds the name to keys once and creates its list on the first request. The caller gets the
     * live list stored in the map, so entries added to it change later lookups, and repeated calls
     * with one name return the same list.
     */
    public final synchronized List<TranscoderEntry<?, ?>> getOrAddBucket(String bucket) {
        if (!keys.contains(bucket)) {
            keys.add(bucket);
        }
        List list = (List) buckets.get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            buckets.put(bucket, list);
        }
        return list;
    }

    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        for (String bucket : (ArrayList<String>) keys) {
            List bucketEntries = (List) buckets.get(bucket);
            // Names that have no list are skipped.
            if (bucketEntries == null) {
                continue;
            }
            for (TranscoderEntry entry : (List<TranscoderEntry>) bucketEntries) {
                // An entry matches when its data class is dataClass or a supertype of it, and its
                // resource class is resourceClass or a subtype of it. For example, with dataClass
                // InputStream and an entry of Object to Bitmap, asking for Object adds Bitmap.
                // Duplicates are dropped.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    public static final class TranscoderEntry<Data, Resource> {
        public final Class<Data> dataClass;
        public final Class<Resource> resourceClass;
        public final ResourceDecoder<Data, Resource> transcoder;

        public TranscoderEntry(Class<Data> dataClass, Class<Resource> resourceClass, ResourceDecoder<Data, Resource> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }
}
