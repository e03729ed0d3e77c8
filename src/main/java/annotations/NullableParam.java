package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记注解（仅用于说明，不影响运行）
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NullableParam {
}
