package app.scan.aztec;

import java.util.Map;

import m6.BinaryBitmap;

import me.BarcodeFormat;
import me.DecodeHintType;
import me.FormatException;
import me.NotFoundException;
import me.Reader;
import me.Result;
import me.ResultMetadataType;
import me.ResultPoint;

import oe.Decoder;

import pe.Detector;

import qe.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image
 */
public final class AztecReader implements Reader {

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
            a_2 dr = detector.detect(false);
            points = dr.points;
            // Overwritten if the second attempt succeeds, so points and correctionBits always come
            // from the attempt that produced detectorResult.
            correctionBits = dr.f;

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
                a_2 dr = detector.detect(true);
                points = dr.points;
                correctionBits = dr.f;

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

        // a result point callback hint cannot be served here
        if (hints != null && hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
            throw new ClassCastException();
        }

        // gather info and return result
        System.currentTimeMillis();
        // The timestamp is always 0L; points belong to the successful attempt.
        Result result = new Result(detectorResult.text, detectorResult.rawBytes, points, BarcodeFormat.AZTEC, 0L);

        // byte segments
        if (detectorResult.byteSegments != null) {

            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, detectorResult.byteSegments);
        }

        // error correction level
        if (detectorResult.ecLevel != null) {

            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, detectorResult.ecLevel);
        }

        // errors corrected
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, detectorResult.errorsCorrected + correctionBits);

        // symbology model
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + detectorResult.symbologyModifier);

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
