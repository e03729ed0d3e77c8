package app.kotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 编译器写入的类元数据（种类、版本、所含文件名），运行时可读。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MenuRepository {
    /**
     * Kept at runtime and allowed only on types, so reflection can read it from a class.
     */
    int k() default 1;

    int[] mv() default {};

    String[] d1() default {};

    int xi() default 0;
}
