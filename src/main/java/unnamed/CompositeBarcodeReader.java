/*
 * Decodes a barcode image by trying ZXing readers in turn and returning the first result. Each
 * decode call first rebuilds the reader list from the hints. POSSIBLE_FORMATS limits which readers
 * are made, and TRY_HARDER moves the one-dimensional reader from the front to the back. reset
 * passes through to whichever readers the last decode built.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BinaryBitmap;

public final class CompositeBarcodeReader implements Reader {
    /**
     * Replaced on every decode call; decodeInternal passes these same hints to each reader.
     */
    public Map<DecodeHintType, ?> hints;
    public Reader[] readers;

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException {
        setHints(map);
        return decodeInternal(binaryBitmap);
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap) throws NotFoundException {
        // Null hints make setHints build the full default reader list.
        return decode(binaryBitmap, null);
    }

    public final Result decodeInternal(BinaryBitmap binaryBitmap) throws NotFoundException {
        Reader[] barcodeDecoderArr = this.readers;
        if (barcodeDecoderArr != null) {
            // Readers run in list order. The first to return wins, and a ReaderException from any
            // reader is swallowed so the next one can try.
            for (Reader barcodeDecoder : barcodeDecoderArr) {
                try {
                    return barcodeDecoder.decode(binaryBitmap, this.hints);
                } catch (ReaderException unused) {
                }
            }
        }
        // Reached when every reader failed or the list is empty, and also when no decode has built
        // the list yet.
        throw NotFoundException.getNotFoundInstance();
    }

    public final void setHints(Map<DecodeHintType, ?> map) {
        this.hints = map;
        // TRY_HARDER counts as set whenever the key is present, whatever its value.
        boolean z = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // True if any one-dimensional format is requested; a single MultiFormatOneDReader
            // covers all of them.
            boolean z2 = collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.UPC_E) || collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.CODABAR) || collection.contains(BarcodeFormat.CODE_39) || collection.contains(BarcodeFormat.CODE_93) || collection.contains(BarcodeFormat.CODE_128) || collection.contains(BarcodeFormat.ITF) || collection.contains(BarcodeFormat.RSS_14) || collection.contains(BarcodeFormat.RSS_EXPANDED);
            // Without TRY_HARDER the one-dimensional reader goes first. With it, the same reader
            // is added after the two-dimensional readers below.
            if (z2 && !z) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
            if (collection.contains(BarcodeFormat.QR_CODE)) {
                arrayList.add(new QRCodeReader());
            }
            if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                arrayList.add(new DataMatrixReader());
            }
            if (collection.contains(BarcodeFormat.AZTEC)) {
                arrayList.add(new AztecReader());
            }
            if (collection.contains(BarcodeFormat.PDF_417)) {
                arrayList.add(new PDF417Reader());
            }
            if (collection.contains(BarcodeFormat.MAXICODE)) {
                arrayList.add(new MaxiCodeReader());
            }
            if (z2 && z) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
        }
        // Missing hints, no POSSIBLE_FORMATS, or a format set naming none of the handled formats
        // all fall back to every reader. For example, {QR_CODE} gives just [QRCodeReader], while
        // an empty set gives six readers.
        if (arrayList.isEmpty()) {
            if (!z) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
            arrayList.add(new QRCodeReader());
            arrayList.add(new DataMatrixReader());
            arrayList.add(new AztecReader());
            arrayList.add(new PDF417Reader());
            arrayList.add(new MaxiCodeReader());
            if (z) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
        }
        this.readers = (Reader[]) arrayList.toArray(new Reader[arrayList.size()]);
    }

    @Override
    public final void reset() {
        Reader[] barcodeDecoderArr = this.readers;
        // Before any decode the list is null and nothing is reset.
        if (barcodeDecoderArr != null) {
            for (Reader barcodeDecoder : barcodeDecoderArr) {
                barcodeDecoder.reset();
            }
        }
    }
}
