/*
 * Declares nine list-producing operations over Kotlin reflection metadata. Each one takes a
 * ProtoContainer or protobuf metadata nodes (messages, properties, enum entries, types, type
 * parameters) and returns a list. Five return List<A>; the other four return a raw List or
 * ArrayList. Only createFromQuery and createFromRequest also take a NameResolver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public interface DataSourceFactory<A>
{
    public List<A> createFirst(ProtoContainer context, MessageLite initialRequest, AnnotatedCallableKind config);

    public List<A> createNext(ProtoContainer context, MessageLite nextRequest, AnnotatedCallableKind config);

    /**
     * Takes the same three arguments as createFirst and createNext, plus an int and a
     * ProtoBuf.ValueParameter.
     */
    public List<A> createPage(ProtoContainer context, MessageLite seedRequest, AnnotatedCallableKind config, int seedPosition, ProtoBuf.ValueParameter insertType);

    /**
     * Only this method and createFromCursor take a ProtoContainer.Class rather than any
     * ProtoContainer.
     */
    public List createFromBatch(ProtoContainer.Class nextBatch, ProtoBuf.EnumEntry batch);

    public ArrayList createFromCursor(ProtoContainer.Class nextCursor);

    public List<A> createFromSession(ProtoContainer context, ProtoBuf.Property baseSession);

    public ArrayList createFromQuery(ProtoBuf.Type seed, NameResolver resources);

    public List<A> createFromSource(ProtoContainer context, ProtoBuf.Property baseSource);

    public ArrayList createFromRequest(ProtoBuf.TypeParameter seed, NameResolver resources);

}
