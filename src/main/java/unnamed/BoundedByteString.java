/*
 * Exposes only the first bytesLength bytes of a wrapped array. The constructor passes that prefix
 * to a bounds check against the array, size reports it, and byteAt rejects indices outside it,
 * while internalByteAt reads the array without that check.
 */
package unnamed;

public final class BoundedByteString extends LiteralByteString {
   public final int bytesLength;

   public BoundedByteString(byte[] bytes, int length) {
      super(bytes);
      BaseCollection.checkBounds(0, length, bytes.length);
      this.bytesLength = length;
   }

   @Override
   public byte byteAt(int index) {
      int i = this.bytesLength;
      // One test covers both bounds, because the OR is negative when index < 0 or index >= length;
      // e.g. length 4 and index 4 give (4 - 5) | 4 = -1.
      if (((i - (index + 1)) | index) < 0) {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
         } else {
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + i);
         }
      } else {
         return this.bytes[index];
      }
   }

   @Override
   public byte internalByteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public int size() {
      return this.bytesLength;
   }

   @Override
   public final void release() {
   }
}
