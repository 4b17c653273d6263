package unnamed;

import kotlin.Unit;

/** Told by AddNoteBottomSheet once a note is saved, so the host can reload its activity log. */
public interface NoteAddedAction extends Producer<Unit> {
}
