/*
 * Marker annotation for fields that stays readable through reflection at run time.
 */
package adsdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 默认是CLASS
@Target({ElementType.FIELD})
public @interface KeepField {
}
