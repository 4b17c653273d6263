package unnamed;

import java.util.Arrays;

/**
 * Collects the bytes of one NAL unit of a target type. The buffer starts with a 3-byte start code
 * prefix, so nalData holds the unit from its start code on and nalLength counts those bytes too.
 */
public final class NalBuffer {
    public final int targetType;
    public boolean isFilling;
    public boolean isCompleted;
    public byte[] nalData;
    public int nalLength;

    public NalBuffer(int targetType) {
        this.targetType = targetType;
        this.nalData = new byte[131];
        this.nalData[2] = 1;
    }

    public void reset() {
        this.isFilling = false;
        this.isCompleted = false;
    }

    /** Starts filling when the unit's type is the target type. */
    public void startNalUnit(int type) {
        if (type == this.targetType) {
            reset();
            this.isFilling = true;
            this.nalLength = 3;
        }
    }

    public void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!this.isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (this.nalData.length < this.nalLength + readLength) {
            this.nalData = Arrays.copyOf(this.nalData, (this.nalLength + readLength) * 2);
        }
        System.arraycopy(data, offset, this.nalData, this.nalLength, readLength);
        this.nalLength += readLength;
    }

    /**
     * Ends the unit, dropping discardPadding bytes that belong to the next start code. Returns
     * whether a unit of the target type is now complete.
     */
    public boolean endNalUnit(int discardPadding) {
        if (!this.isFilling) {
            return false;
        }
        this.nalLength -= discardPadding;
        this.isFilling = false;
        this.isCompleted = true;
        return true;
    }
}
