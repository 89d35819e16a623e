package app.scan.aztec;

import java.util.Map;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image
 */
public final class AztecReader implements Reader {

    /** Decodes with no hints; Reader requires this form too. */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return the decoded result
     */
    @Override
    public Result decode(BinaryBitmap image,
                         Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {

        // Stays null until an attempt both detects and decodes; the second attempt runs only in
        // that case.
        DecoderResult detectorResult = null;
        ResultPoint[] points = null;
        // The first attempt's exceptions are kept so that, when both attempts fail, the caller
        // sees the first failure rather than the second.
        NotFoundException detectNotFoundException = null;
        FormatException detectFormatException = null;
        int correctionBits = 0;

        Detector detector = new Detector(image.getBlackMatrix());
        try {
            com.google.zxing.aztec.AztecDetectorResult dr = detector.detect(false);
            points = dr.getPoints();
            // Overwritten if the second attempt succeeds, so points and correctionBits always come
            // from the attempt that produced detectorResult.
            correctionBits = dr.getErrorsCorrected();

            Decoder decoder = new Decoder();
            detectorResult = decoder.decode(dr);

        } catch (NotFoundException e) {
            detectNotFoundException = e;
        } catch (FormatException e) {
            detectFormatException = e;
        }

        if (detectorResult == null) {
            // Retry detection with the flag set; report the first failure if this fails too
            try {
                com.google.zxing.aztec.AztecDetectorResult dr = detector.detect(true);
                points = dr.getPoints();
                correctionBits = dr.getErrorsCorrected();

                Decoder decoder = new Decoder();
                detectorResult = decoder.decode(dr);

            } catch (NotFoundException | FormatException e) {
                // A NotFoundException from the first attempt wins over its FormatException; e is
                // thrown only if the first attempt recorded no exception.
                if (detectNotFoundException != null) {
                    throw detectNotFoundException;
                } else if (detectFormatException != null) {
                    throw detectFormatException;
                }
                throw e;
            }
        }

        // report the result points to a result point callback hint, if given
        if (hints != null && hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            for (ResultPoint point : points) {
                rpcb.foundPossibleResultPoint(point);
            }
        }

        // gather info and return result
        long timestamp = System.currentTimeMillis();
        // The timestamp is the decode time; points belong to the successful attempt.
        Result result = new Result(detectorResult.getText(), detectorResult.getRawBytes(), points, BarcodeFormat.AZTEC, timestamp);

        // byte segments
        if (detectorResult.getByteSegments() != null) {

            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, detectorResult.getByteSegments());
        }

        // error correction level
        if (detectorResult.getECLevel() != null) {

            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, detectorResult.getECLevel());
        }

        // errors corrected
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, detectorResult.getErrorsCorrected() + correctionBits);

        // symbology model
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + detectorResult.getSymbologyModifier());

        // By now the errors-corrected entry is the decoder's count plus the detector's f (3 + 2
        // gives 5), and the symbology identifier is "]z" followed by the modifier, so a modifier
        // of 0 gives "]z0".
        return result;
    }

    @Override
    public void reset() {

        // do nothing
    }
}
