/*
 * Element-free marker annotation, allowed only on parameters and kept at runtime for reflection.
 */
package app.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.PARAMETER})
public @interface ParamQualifier {
}
