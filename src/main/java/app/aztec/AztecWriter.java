/*
 * Encodes a string as an Aztec barcode bit matrix. encode reads optional hints for character set,
 * error-correction percent and layer count, falling back to ISO-8859-1, 33 and 0. encodeBytes
 * checks the format, turns the text into bytes and runs the ZXing encoder. toScaledMatrix then
 * enlarges the module grid by a whole-number factor and centres it. No state is kept between
 * calls.
 */
package app.aztec;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

public final class AztecWriter implements Writer {

    /** Default ratio of error correction data when no ratio is specified. */
    private static final int DEFAULT_EC_PERCENT = 33;

    private static BitMatrix toScaledMatrix(AztecCode encoder, final int width, final int height) {
        // Scales the code by a whole-number factor so it fits the requested size and centres it.
        // The result is never smaller than the code itself, so it may be larger than the
        // requested dimensions when those are too small.

        BitMatrix input = encoder.getMatrix();
        // A null matrix stops scaling with an IllegalStateException instead of a null dereference
        // on the next lines.
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // Example: a 21x21 code asked for at 100x80 gives min(100/21, 80/21) = min(4, 3) = 3, so
        // it is drawn 63x63.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        // Continuing the example, the left padding is (100-63)/2 = 18 and the top padding is
        // (80-63)/2 = 8; integer division puts any odd leftover pixel on the right or bottom.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        // Each set module becomes a multiple-by-multiple block at the padded offset; clear modules
        // are skipped because a new BitMatrix starts all clear.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    private static BitMatrix encodeBytes(String contents,
                                                       BarcodeFormat format,
                                                       int width,
                                                       int height,
                                                       Charset charset,
                                                       int eccPercent,
                                                       int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        // A layer count of 0, the default from encode, lets the ZXing encoder pick the smallest
        // symbol that fits.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);

        return toScaledMatrix(aztec, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                                          Map<EncodeHintType, ?> hints) {

        // Default to ISO-8859-1 when no character set is given.
        Charset charset = null;
        int eccPercent = DEFAULT_EC_PERCENT;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // The hint is read through toString, so either a Charset or a charset name works;
                // an unknown name makes Charset.forName throw.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Accepts an Integer or a numeric String; any other text throws
                // NumberFormatException.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        // This covers both a null hints map and a map without CHARACTER_SET.
        if (charset == null) {
            charset = StandardCharsets.ISO_8859_1;
        }
        return encodeBytes(contents, format, width, height, charset, eccPercent, layers);
    }

}
