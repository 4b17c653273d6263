/*
 * Walks the index positions of a JsString's text and yields each index as a new JsString key, not
 * the characters themselves.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator {
    public final JsString source;
    public int position;

    public CharSequenceIterator(JsString source) {
        this.source = source;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.source.value.length();
    }

    @Override
    public final Object next() {
        int index = this.position;
        if (index >= this.source.value.length()) {
            throw new NoSuchElementException();
        } else {
            this.position = index + 1;
            // For the text "ab", next returns "0" and then "1"; after that hasNext is false and
            // next throws.
            String key = String.valueOf(index);
            return new JsString(key);
        }
    }
}
