/*
 * Protocol buffer message with one optional int32 field numbered 1, plus extension fields and
 * preserved unknown fields. Bytes are parsed by the stream constructor, reached through PARSER or
 * the builder's mergeFromStream, and a builder turns its value and presence bit into a message
 * through build(). Presence of the field is tracked in bit 0 of bitField0, which decides whether
 * it is written, sized and merged. Serialized size and the initialization check are computed once
 * and cached in fields.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class SettingsMessage extends GeneratedMessage.ExtendableMessage<SettingsMessage> {

    /**
     * Parsing delegates entirely to the stream constructor; a failure carries the partly read
     * message on the exception.
     */
    public static final AbstractParser<SettingsMessage> PARSER = new AbstractParser<SettingsMessage>() {
        public final Object parsePartialFrom(CodedInput input, ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SettingsMessage(input, extensionRegistry);
        }
    };
    /**
     * Instance with empty unknown fields and the field unset; mergeFromMessage recognises it by
     * identity and merges nothing.
     */
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage(0);
    public final UnknownFieldSet unknownFields;
    /**
     * Only bit 0 is used: it is set when field 1 was present on the wire or in the builder.
     */
    public int bitField0;
    public int value;
    /**
     * Cache for isInitializedMessage: -1 not yet checked, 0 false, 1 true.
     */
    public byte isInitialized = -1;
    /**
     * Stays -1 until getSerializedSize runs; the stored value then reflects the fields as they
     * were at that moment, so build() sets value and bitField0 before anything computes it.
     */
    public int serializedSize = -1;

    static {
        DEFAULT_INSTANCE.value = 0;
    }

    public SettingsMessage(GeneratedMessage.ExtendableBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public SettingsMessage(int noInit) {
        unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Reads tags until the end of input, signalled by tag 0.
     */
    public SettingsMessage(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        value = 0;
        UnknownFieldSet.Builder unknownBuilder = new UnknownFieldSet.Builder();
        // Unknown fields reach parseUnknownField through this stream, which is built over
        // unknownBuilder.
        CodedOutputStream codedOutput = CodedOutputStream.j(unknownBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    // Tag 8 is field 1 with varint wire type, since (1 << 3) | 0 = 8; reading it
                    // also marks the field present.
                    this.bitField0 |= 1;
                    value = input.readInt32();
                } else if (!parseUnknownField(input, codedOutput, extensionRegistry, tag)) {
                    // parseUnknownField returning false also ends parsing, like tag 0.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message rides on the exception so mergeFromStream can still merge
            // what was read.
            e.a = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are rewrapped with the same message and the same partial message
            // attached.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            invalidProtocolBufferException.a = this;
            throw invalidProtocolBufferException;
        } finally {
            // Runs on success and failure alike: the stream is finished with its IOException
            // ignored, and unknownFields is always assigned, so even a failed parse leaves an
            // object with every final field set.
            try {
                codedOutput.i();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownBuilder.build();
            }
            // makeImmutable runs in every case, failures included.
            makeImmutable();
        }
    }

    public SettingsMessage() {
        // Always throws NullPointerException, so instances come only from the other constructors.
        throw null;
    }

    public final Message2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final Message2.Builder newBuilderForType() {
        SettingsMessageBuilder settingsMessageBuilder = new SettingsMessageBuilder();
        settingsMessageBuilder.mergeFromMessage(this);
        return settingsMessageBuilder;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first fills the cached sizes before any bytes are written.
        getSerializedSize();
        GeneratedMessage.ExtendableMessage<SettingsMessage>.ExtensionWriter extensionWriter = getExtensionWriter();
        // Field 1 is written only when bit 0 is set; extensions are written next through
        // writeUntil(200), and unknown fields last.
        if ((this.bitField0 & 1) == 1) {
            output.m(1, this.value);
        }
        extensionWriter.writeUntil(200, output);
        output.r(this.unknownFields);
    }

    public final int getSerializedSize() {
        // Cached after the first call; later calls return it at once.
        int i = this.serializedSize;
        if (i != -1) {
            return i;
        }
        int serialized = 0;
        if ((bitField0 & 1) == 1) {
            // Field 1 counts only when present; with no field, no extensions and no unknown fields
            // the total is 0, which is cached like any other value.
            serialized = 0 + CodedOutputStream.b(1, value);
        }
        int serialized2 = serialized + getExtensionsSerializedSize();
        int serialized3 = serialized2 + unknownFields.size();
        this.serializedSize = serialized3;
        return serialized3;
    }

    public final Message2.Builder toBuilder() {
        SettingsMessageBuilder settingsMessageBuilder = new SettingsMessageBuilder();
        settingsMessageBuilder.mergeFromMessage(this);
        return settingsMessageBuilder;
    }

    public final boolean isInitializedMessage() {
        byte b = this.isInitialized;
        boolean z = true;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // With the cache at -1 the answer depends only on the extensions, since field 1 is
        // optional; the result is stored as 0 or 1.
        if (!isExtensionsInitialized()) {
            this.isInitialized = 0;
            z = false;
        } else {
            this.isInitialized = 1;
        }
        return z;
    }

    public static final class SettingsMessageBuilder extends GeneratedMessage.ExtendableBuilder<SettingsMessage, SettingsMessageBuilder> {

        /**
         * The builder's copy of the presence bit and value, moved into a message by build() and
         * its siblings.
         */
        public int bitField0;
        public int value;

        public final Message2.Builder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses a full message from the stream and merges it into this builder.
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public final Message2 build() {
            // Copies only bit 0 and the value; an extension that is not initialized makes build()
            // throw UninitializedMessageException instead of returning.
            SettingsMessage result = new SettingsMessage(this);
            int i = 0;
            if ((bitField0 & 1) == 1) {
                i = 0 | 1;
            }
            result.value = value;
            result.bitField0 = i;
            if (result.isInitializedMessage()) {
                return result;
            }
            throw new UninitializedMessageException();
        }

        public final Object clone() {
            // Snapshots this builder into a message, then merges that into a new builder, so the
            // clone and this builder hold separate fields.
            SettingsMessageBuilder builder = new SettingsMessageBuilder();
            SettingsMessage result = new SettingsMessage(this);
            int i = 0;
            if ((bitField0 & 1) == 1) {
                i = 0 | 1;
            }
            result.value = value;
            result.bitField0 = i;
            builder.mergeFromMessage(result);
            return builder;
        }

        public final AbstractMessage.AbstractBuilder mergeFromPartial(CodedInput input, ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public final GeneratedMessage.Builder buildPartial() {
            // Same steps as clone, without any initialization check, returning the new builder
            // that carries the snapshot.
            SettingsMessageBuilder builder = new SettingsMessageBuilder();
            SettingsMessage result = new SettingsMessage(this);
            int i = 0;
            if ((bitField0 & 1) == 1) {
                i = 0 | 1;
            }
            result.value = value;
            result.bitField0 = i;
            builder.mergeFromMessage(result);
            return builder;
        }

        public final GeneratedMessage.Builder mergeFromOther(GeneratedMessage other) {
            // other must be a SettingsMessage, or the cast throws ClassCastException.
            mergeFromMessage((SettingsMessage) other);
            return this;
        }

        public final void mergeFromMessage(SettingsMessage message) {
            // Merging the default instance changes nothing, so it is skipped by identity.
            if (message == SettingsMessage.DEFAULT_INSTANCE) {
                return;
            }
            // Only a present field overwrites: with this builder holding 5 and a message lacking
            // bit 0, the builder keeps 5.
            if ((message.bitField0 & 1) == 1) {
                int i = message.value;
                bitField0 |= 1;
                value = i;
            }
            mergeExtensionFields(message);
            // The message's unknown fields are merged into the builder's own set rather than
            // replacing it.
            unknownFields = unknownFields.mergeFrom(message.unknownFields);
        }

        public final void mergeFromStream(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
            SettingsMessage settingsMessage = null;
            try {
                try {
                    settingsMessage = new SettingsMessage(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partial message from the failed parse so the finally block merges
                    // it before the exception propagates.
                    settingsMessage = (SettingsMessage) e.a;
                    throw e;
                }
            } finally {
                // settingsMessage stays null only if the constructor threw something other than
                // InvalidProtocolBufferException.
                if (settingsMessage != null) {
                    mergeFromMessage(settingsMessage);
                }
            }
        }

    }

}
