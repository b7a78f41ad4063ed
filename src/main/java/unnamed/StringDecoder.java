package unnamed;

/**
 * NOT a decoder. The mod code (com.ui.PremiumOptions.PremiumOptionsAdapter) hides its own strings
 * behind StringDecoder.decode; by the project's rules nothing is decoded: decode always returns an
 * empty string, so the adapter compiles and shows nothing.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return "";
    }
}
