// Stand-in for androidmads QRGenerator (androidmads.library.qrgenearator), not served: only the members the app calls; zxing core draws the code.
package androidmads.library.qrgenearator;

public final class QRGContents {
    private QRGContents() {
    }

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
