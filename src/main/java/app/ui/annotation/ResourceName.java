/*
 * Runtime-retained marker for fields and methods that names a resource and may list other names
 * for it.
 */
package app.ui.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ResourceName {

	public String value();

	// Empty unless set, so no other names apply by default.
	public String[] alternate() default {};
}
