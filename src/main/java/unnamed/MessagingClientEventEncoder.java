/*
 * Encodes a MessagingClientEventExtension for Firebase's protobuf encoder by writing its inner
 * event as a single field named messagingClientEvent with protobuf tag 1.
 */
package unnamed;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    /**
     * One shared instance; the encoder keeps no state of its own.
     */
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor DESCRIPTOR = FieldDescriptor.builder("messagingClientEvent").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Any other object or context type fails these casts with ClassCastException.
        MessagingClientEventExtension wrapper = (MessagingClientEventExtension) object;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(DESCRIPTOR, wrapper.getMessagingClientEventInternal());
    }
}
