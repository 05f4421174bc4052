/*
 * Describes one field to encode as a name plus annotations keyed by their annotation type.
 * Instances come from of(name), which has no properties, or from builder(name), whose addProperty
 * calls collect annotations until build() freezes them. Equality and hash use both name and
 * properties, so two descriptors with the same name but different annotations are not equal.
 */
package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * FieldDescriptor describes the field that are being encoded. It consists of the name of the field
 * and a property map keyed by annotation type.
 */
@SuppressWarnings("unchecked")
public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public static final class Builder {
        private final String name;
        private Map<Class<?>, Object> properties = null;

        Builder(String name) {
            this.name = name;
        }

        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T annotation) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // Adding a second annotation of the same type replaces the first, because the map key
            // is the annotation type.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }

        @NonNull
        public FieldDescriptor build() {
            // The map is copied before it is wrapped, so later addProperty calls on this builder
            // do not change descriptors already built.
            return new FieldDescriptor(name, properties== null ? Collections.<Class<?>, Object>emptyMap():
                    Collections.unmodifiableMap(new HashMap<>(properties))
            );
        }
    }

    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> clz) {
        // Returns null when no annotation of that type was added. The cast holds because
        // addProperty keys each annotation by its own type.
        return (T) properties.get(clz);
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;

        FieldDescriptor that = (FieldDescriptor) o;

        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }
}
