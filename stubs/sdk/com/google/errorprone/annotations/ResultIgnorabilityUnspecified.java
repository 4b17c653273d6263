/* Stand-in for Google's internal ResultIgnorabilityUnspecified annotation, which Play services
 * classes carry and which no published error_prone_annotations release contains. */
package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.PACKAGE, ElementType.TYPE})
public @interface ResultIgnorabilityUnspecified {
}
