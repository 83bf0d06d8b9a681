/*
 * Stand-in for the dynamic expression types of the Wear ProtoLayout library, which is not served
 * and which the served complication data library names. The app makes no dynamic values; these
 * types carry a dynamic value's serialized bytes through the complication data unchanged.
 */
package androidx.wear.protolayout.expression;

public final class DynamicBuilders {

    private DynamicBuilders() {
    }

    /** A string computed on the watch face; here only its serialized form. */
    public interface DynamicString {
        byte[] toDynamicStringByteArray();

        /**
         * Any bytes are accepted; ProtoLayout's fromByteArray throws IllegalArgumentException for
         * bytes that are not a valid serialization.
         */
        static DynamicString fromByteArray(byte[] bytes) {
            byte[] copy = bytes.clone();
            return copy::clone;
        }
    }

    /** A number computed on the watch face; here only its serialized form. */
    public interface DynamicFloat {
        byte[] toDynamicFloatByteArray();

        static DynamicFloat fromByteArray(byte[] bytes) {
            byte[] copy = bytes.clone();
            return copy::clone;
        }
    }
}
