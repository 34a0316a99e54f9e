/*
 * Identifies a binding by class and qualifier annotation type, and forType uses the NoAnnotation
 * marker when there is no qualifier. equals and hashCode combine both fields, so equal keys find
 * the same map entry. toString prints the type name, prefixed by @ and the annotation name when a
 * qualifier is set.
 */
package app.di;

import java.lang.annotation.Annotation;

public final class Key<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public @interface NoAnnotation {
    }

    public Key(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        // Both fields must be non-null, because equals and hashCode dereference them.
        this.type = type;
    }

    public static <T> Key<T> forType(Class<T> type) {
        return new Key<>(NoAnnotation.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class and then equal type and annotation type.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Key key = (Key) obj;
        return this.type.equals(key.type) && this.annotationType.equals(key.annotationType);
    }

    @Override
    public final int hashCode() {
        return this.annotationType.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class<T> type = this.type;
        Class<? extends Annotation> annotationType = this.annotationType;
        // For example, forType(String.class) prints java.lang.String, while a qualified key prints
        // the @ and annotation name first.
        if (annotationType == NoAnnotation.class) {
            return type.getName();
        }
        return "@" + annotationType.getName() + " " + type.getName();
    }
}
