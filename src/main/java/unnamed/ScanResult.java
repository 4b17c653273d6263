/*
 * Holds one decoded barcode: its text, raw bytes, result points, format and optional metadata
 * keyed by ResultMetadataType.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.BarcodeFormat;

public final class ScanResult {

	public final String text;
	public final byte[] rawBytes;
	public ScanResultPoint[] resultPoints;
	public final BarcodeFormat barcodeFormat;
	public Map<ResultMetadataType,Object> resultMetadata;

	public ScanResult(String text,
					  byte[] rawBytes,
					  ScanResultPoint[] resultPoints,
					  BarcodeFormat format) {
		// Delegates with reserved set to 0; the fifth argument is never stored.
		this(text, rawBytes, resultPoints, format, 0);
	}

	public ScanResult(String text,
					  byte[] rawBytes,
					  ScanResultPoint[] resultPoints,
					  BarcodeFormat format,
					  int reserved) {
		this.text = text;
		this.rawBytes = rawBytes;
		this.resultPoints = resultPoints;
		this.barcodeFormat = format;
		this.resultMetadata = null;
	}

	public void putMetadata(ResultMetadataType type, Object value) {
		// Metadata is created lazily, as an EnumMap, on the first put.
		if (resultMetadata == null) {
			resultMetadata = new EnumMap<>(ResultMetadataType.class);
		}
		resultMetadata.put(type, value);
	}

	public void putAllMetadata(Map<ResultMetadataType,Object> metadata) {
		if (metadata != null) {
			if (resultMetadata == null) {
				// When no metadata exists yet, the given map is adopted as-is rather than copied,
				// so later puts write into the caller's map.
				resultMetadata = metadata;
			} else {
				resultMetadata.putAll(metadata);
			}
		}
	}

	@Override
	public String toString() {
		// Returns just the decoded text, which may be null.
		return text;
	}

}
