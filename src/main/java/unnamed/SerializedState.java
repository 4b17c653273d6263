/*
 * Externalizable record holding an optional name, two lists of int ids and an optional tag.
 * readExternal consumes fields in exactly the order writeExternal emits them, so the two methods
 * must change together.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class SerializedState implements Externalizable {

    public String name;
    public boolean hasName;
    public String tag;
    public boolean hasTag;

    public final ArrayList firstIds;
    public final ArrayList secondIds;

    public SerializedState() {
        this.name = "";
        this.firstIds = new ArrayList();
        this.secondIds = new ArrayList();
        this.tag = "";
    }

    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Each optional string is a presence boolean followed by UTF text only when true; when
        // absent, the field and its flag stay unchanged.
        if (input.readBoolean()) {
            final String utf = input.readUTF();
            this.hasName = true;
            this.name = utf;
        }
        // Each list is an int count followed by that many ints; reading appends, so a reused
        // instance accumulates ids, and a count of zero or less adds none.
        for (int int1 = input.readInt(), i = 0; i < int1; ++i) {
            this.firstIds.add(input.readInt());
        }
        for (int int2 = input.readInt(), j = 0; j < int2; ++j) {
            this.secondIds.add(input.readInt());
        }
        if (input.readBoolean()) {
            final String utf2 = input.readUTF();
            this.hasTag = true;
            this.tag = utf2;
        }
    }

    @Override
    public final void writeExternal(final ObjectOutput objectOutput) throws IOException {
        objectOutput.writeBoolean(this.hasName);
        if (this.hasName) {
            objectOutput.writeUTF(this.name);
        }
        final ArrayList firstIds = this.firstIds;
        final int size = firstIds.size();
        objectOutput.writeInt(size);
        for (int i = 0; i < size; ++i) {
            // The cast unboxes each element, so a null or non-Integer element in the list throws
            // here.
            objectOutput.writeInt((int) firstIds.get(i));
        }
        final ArrayList secondIds = this.secondIds;
        final int size2 = this.secondIds.size();
        objectOutput.writeInt(size2);
        for (int j = 0; j < size2; ++j) {
            objectOutput.writeInt((int) secondIds.get(j));
        }
        objectOutput.writeBoolean(this.hasTag);
        if (this.hasTag) {
            objectOutput.writeUTF(this.tag);
        }
    }
}
