package shared.common.util.collection;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * True for a null array and for one without elements.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
