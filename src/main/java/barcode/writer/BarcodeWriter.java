package barcode.writer;

import java.util.Map;

/**
 * The interface is responsible for generating Barcode
 *
 * It supports generating a String of given Format Type into a Barcode
 *
 */
public interface BarcodeWriter {


    /**
     * Encode the given content into a Barcode of given dimension and shape.
     *
     * @param contents The contents to encode in the Barcode
     * @param format The Type of Barcode to generate
     * @param width The width of the Barcode in pixels
     * @param height The height of the Barcode in pixels
     * @param hints The dynamic configuration, if any, for the generated barcode
     *
     * @return the matrix representing the encoded Barcode image
     * @throws WriterException if the contents cannot be encoded
     */
    f9.b_2 encode(String contents,
                      BarcodeFormat format,
                      int width,
                      int height,
                      Map<EncodeHintType,?> hints)
            throws WriterException;

}
