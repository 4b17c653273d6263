package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence that can give the same sequence less its first element.
 */
public interface DropTakeSequence<T> extends Sequence<T> {
    Sequence dropOne();
}
