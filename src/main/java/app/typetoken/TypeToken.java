/*
 * Captures a generic Java type at runtime, either from the type argument of an anonymous subclass
 * or from a Type passed in. It stores that type in canonical form through Gson's $Gson$Types,
 * along with its raw class and a cached hash. Equality compares the canonical types, so two tokens
 * built either way for the same type are equal.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    public final Type type;

    public final Class rawType;

    /**
     * The hash is computed once in the constructor, because the stored type is final and cannot
     * change afterwards.
     */
    public final int hashCode;

    public TypeToken() {
        // This works only when called through a subclass that fills in T, as in new
        // TypeToken<List<String>>(){}; a direct instance has a plain Class as its superclass and
        // reaches the throw below.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (!(genericSuperclass instanceof Class)) {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            Type canonical = $Gson$Types.canonicalize(type);
            this.type = canonical;
            this.rawType = $Gson$Types.getRawType(canonical);
            this.hashCode = this.type.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    public TypeToken(Type type) {
        // Calling getClass() on the argument throws NullPointerException for a null type before
        // any other work runs.
        type.getClass();
        Type canonical = $Gson$Types.canonicalize(type);
        this.type = canonical;
        this.rawType = $Gson$Types.getRawType(canonical);
        this.hashCode = this.type.hashCode();
    }
}
