/*
 * Turns the first depth entries of three parallel arrays into a path string that starts with "$".
 */
package app.path;

/**
 * Builds a JsonPath-like expression (e.g. {@code $.foo.bar[0].baz}) from parallel
 * arrays of node types, keys and indices.
 */
public final class PathFormatter {
    public static final int TYPE_OBJECT = 1;

    public static final int TYPE_OBJECT_ARR = 2;

    public static final int TYPE_ARRAY = 3;

    public static final int TYPE_ARRAY_OBJECT = 4;

    public static final int TYPE_KEY_VALUE = 5;

    public static final int TYPE_KEY = 6;

    public static final int TYPE_VALUE = 7;

    public static final int TYPE_VALUE_PRIMITIVE = 8;

    private PathFormatter() {}

    /**
     * Each array must hold at least depth entries; depth 0 or less yields just "$". Example: depth
     * 3, types {3,1,5}, keys {"foo",null,"bar"}, indices {0,2,0} gives "$.foo[2].bar".
     */
    public static String buildPath(int depth, int[] types, String[] keys, int[] indices) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < depth; i++) {
            int type = types[i];
            // Types 1 and 2 emit a bracketed index, types 3 to 5 emit a dotted key, and types 6 to
            // 8 or any other value add nothing.
            if (type == TYPE_OBJECT || type == TYPE_OBJECT_ARR) {
                sb.append('[');
                sb.append(indices[i]);
                sb.append(']');
            } else if (type == TYPE_ARRAY
                    || type == TYPE_ARRAY_OBJECT
                    || type == TYPE_KEY_VALUE) {
                sb.append('.');
                // A null key still leaves the bare dot in the output.
                if (keys[i] != null) sb.append(keys[i]);
            }
        }
        return sb.toString();
    }
}
