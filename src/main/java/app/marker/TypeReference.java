package app.marker;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 保存泛型的完整类型：new TypeReference&lt;List&lt;Foo&gt;&gt;() {}.getType()。
 */
public abstract class TypeReference<T> {

    private final Type type;

    /**
     * Must be created as a subclass with a concrete type argument, for example an anonymous class.
     * A raw subclass has a plain Class as its superclass, and the cast fails.
     */
    protected TypeReference() {
        Type superclass = getClass().getGenericSuperclass();
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
