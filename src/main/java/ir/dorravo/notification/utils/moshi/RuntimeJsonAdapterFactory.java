/*
 * Builds a Moshi adapter that reads and writes `NotificationAction` subtypes, choosing the subtype
 * from the string stored under the `action_type` key. `registerSubtype` fills three
 * insertion-ordered maps (label to type, type to label, type to optional factory). `create` turns
 * those maps into per-label and per-type adapters inside a `RuntimeJsonAdapter`. That adapter
 * reads the whole object, looks up its label and hands the object to the matching adapter, and
 * when writing it emits the label first. Unknown labels go to an optional default adapter, and a
 * set fallback value replaces any failed read.
 */
package ir.dorravo.notification.utils.moshi;

import strings.PropertyReferenceFactory;

import functions.Function1;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import moshiutil.MoshiUtil;
import actions.NotificationAction;

public final class RuntimeJsonAdapterFactory<T> implements JsonAdapter.Factory {
    public final Class<T> baseType;
    public final String labelKey;
    /**
     * When set, `create` uses it to build the adapter for labels and classes that have no
     * registered subtype.
     */
    public Function1<Moshi, JsonAdapter<? extends T>> fallbackFactory;
    /**
     * Kept as a mirror of `typeToLabel`. Insertion order fixes the order in which adapters are
     * built and the labels listed in error messages.
     */
    public final LinkedHashMap labelToType = new LinkedHashMap();
    public final LinkedHashMap typeToLabel = new LinkedHashMap();
    public final LinkedHashMap typeToFactory = new LinkedHashMap();
    /**
     * When non-null, any `JsonDataException` raised while reading is swallowed and this value is
     * returned instead.
     */
    public T fallbackValue;

    public static final class RuntimeJsonAdapter extends JsonAdapter<Object> {
        public final String labelKey;
        public final Map<String, JsonAdapter<Object>> labelToAdapter;
        public final Map<Type, JsonAdapter<Object>> typeToAdapter;
        public final Map<Type, String> typeToLabel;
        public final JsonAdapter<Object> anyAdapter;
        public final JsonAdapter<Object> defaultAdapter;
        public final Object fallbackValue;

        public RuntimeJsonAdapter(String labelKey, Map<String, JsonAdapter<Object>> labelToAdapter, Map<Type, JsonAdapter<Object>> typeToAdapter, Map<Type, String> typeToLabel, JsonAdapter<Object> anyAdapter, JsonAdapter<Object> defaultAdapter, Object fallbackValue) {
            this.labelKey = labelKey;
            this.labelToAdapter = labelToAdapter;
            this.typeToAdapter = typeToAdapter;
            this.typeToLabel = typeToLabel;
            this.anyAdapter = anyAdapter;
            this.defaultAdapter = defaultAdapter;
            this.fallbackValue = fallbackValue;
        }

        @Override
        public final Object fromJson(JsonReader reader) throws IOException {
            JsonReader.Token token = reader.peek();
            try {
                if (token != JsonReader.Token.BEGIN_OBJECT) {
                    String path = reader.getPath();
                    // With a fallback set, the unexpected value is skipped before throwing, so the
                    // reader moves past it when the catch below returns the fallback. For example,
                    // a bare string is consumed and the fallback is returned.
                    if (this.fallbackValue != null) {
                        reader.skipValue();
                    }
                    throw new JsonDataException("Expected " + JsonReader.Token.BEGIN_OBJECT + " but was " + token + " at path " + path);
                }
                // The whole object is read into a Map so the label can be found wherever it
                // appears, and the chosen adapter then decodes from that Map.
                Object jsonValue = reader.readJsonValue();
                Object label = ((Map) jsonValue).get(this.labelKey);
                if (label == null) {
                    throw new JsonDataException("Missing label for ".concat(this.labelKey));
                }
                if (!(label instanceof String)) {
                    throw new JsonDataException("Label for '" + this.labelKey + "' must be a string but was " + label + ", a " + label.getClass());
                }
                JsonAdapter<Object> adapter = this.labelToAdapter.get(label);
                // An unregistered label falls back to the default adapter, and only when there is
                // none does the error listing known labels get thrown.
                if (adapter == null) {
                    adapter = this.defaultAdapter;
                }
                if (adapter != null) {
                    return adapter.fromJsonValue(jsonValue);
                }
                throw new JsonDataException("Expected one of " + this.labelToAdapter.keySet() + " for key '" + this.labelKey + "' but found '" + label + "'. Register a subtype for this label.");
            } catch (JsonDataException e) {
                Object fallbackValue = this.fallbackValue;
                if (fallbackValue != null) {
                    return fallbackValue;
                }
                throw e;
            }
        }

        @Override
        public final void toJson(JsonWriter writer, Object value) throws IOException {
            Class<Object> valueType = (Class) value.getClass();
            // Matches on the exact runtime class, so an instance of an unregistered subclass falls
            // to the default adapter. For such a class `typeToLabel` has no entry, and the label
            // value written is null.
            JsonAdapter<Object> adapter = this.typeToAdapter.get(valueType);
            if (adapter == null && (adapter = this.defaultAdapter) == null) {
                throw new IllegalArgumentException("Expected one of " + this.typeToAdapter.keySet() + " but found " + value + ", a " + value.getClass() + ". Register this subtype.");
            }
            writer.beginObject();
            writer.name(this.labelKey).value(this.typeToLabel.get(valueType));
            // Copies the subtype's fields after the label, leaving out any field that has the same
            // name as the label key so the name is not written twice.
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) adapter.toJsonValue(value)).entrySet()) {
                if (!entry.getKey().equals(this.labelKey)) {
                    writer.name(entry.getKey());
                    this.anyAdapter.toJson(writer, entry.getValue());
                }
            }
            writer.endObject();
        }

        @Override
        public final String toString() {
            return PropertyReferenceFactory.concat(new StringBuilder("RuntimeJsonAdapter("), this.labelKey, ")");
        }
    }

    public RuntimeJsonAdapterFactory() {
        this.baseType = (Class<T>) NotificationAction.class;
        this.labelKey = "action_type";
    }

    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        JsonAdapter defaultAdapter;
        // Returning null for other types or for annotated requests lets Moshi try the next
        // factory.
        if (Types.getRawType(type) != this.baseType || !set.isEmpty()) {
            return null;
        }
        LinkedHashMap labelToType = this.labelToType;
        int size = labelToType.size();
        Map<Type, JsonAdapter<Object>> typeToAdapter = new LinkedHashMap<>(size);
        Map<String, JsonAdapter<Object>> labelToAdapter = new LinkedHashMap<>(size);
        for (Map.Entry entry : (Set<Map.Entry>) labelToType.entrySet()) {
            String label = (String) entry.getKey();
            Type subtype = (Type) entry.getValue();
            Function1<Moshi, ? extends JsonAdapter<? extends T>> factory = (Function1) this.typeToFactory.get(subtype);
            JsonAdapter<Object> subtypeAdapter;
            // A subtype registered without a factory gets Moshi's own unannotated adapter for that
            // type.
            if (factory == null) {
                subtypeAdapter = moshi.adapter(subtype, MoshiUtil.NO_ANNOTATIONS, null);
            } else {
                subtypeAdapter = (JsonAdapter) factory.invoke(moshi);
            }
            labelToAdapter.put(label, subtypeAdapter);
            typeToAdapter.put(subtype, subtypeAdapter);
        }
        JsonAdapter anyAdapter = moshi.adapter(Object.class);
        Function1<Moshi, JsonAdapter<? extends T>> defaultFactory = this.fallbackFactory;
        if (defaultFactory != null) {
            defaultAdapter = (JsonAdapter) defaultFactory.invoke(moshi);
        } else {
            defaultAdapter = null;
        }
        // This map is passed as the live map, while the adapter maps are built only at this point.
        // A subtype registered later therefore gains a label for writing but no adapter.
        LinkedHashMap typeToLabel = this.typeToLabel;
        T fallbackValue = this.fallbackValue;
        String labelKey = this.labelKey;
        // `nullSafe` handles JSON null and null values before `fromJson` and `toJson` run, so
        // `value.getClass()` never sees null.
        return new RuntimeJsonAdapter(labelKey, labelToAdapter, typeToAdapter, typeToLabel, anyAdapter, defaultAdapter, fallbackValue).nullSafe();
    }

    public final void registerSubtype(String label, Class type, Function1 factory) {
        LinkedHashMap labelToType = this.labelToType;
        // Both the label and the type must be new. For example, registering ("a", X) and then
        // ("b", X) throws.
        if (labelToType.containsKey(label) || labelToType.containsValue(type)) {
            throw new IllegalArgumentException("Subtypes and labels must be unique.");
        }
        labelToType.put(label, type);
        this.typeToLabel.put(type, label);
        // The factory may be null, and in that case `create` asks Moshi for the adapter.
        this.typeToFactory.put(type, factory);
    }
}
