/*
 * Request message carrying one optional PBPushBinder under tag 1, which its field comment
 * describes as push parameters. The constructors or a Builder create the immutable value, and
 * newBuilder() turns it back into a Builder for modified copies. The private adapter encodes the
 * binder through PBPushBinder.ADAPTER and then writes any retained unknown fields. Decoding fills
 * a Builder tag by tag and keeps unrecognized tags so that they are written back when the message
 * is re-encoded.
 */
package com.td.pb.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 *  推送初始化
 */
public final class PBReqPushInit extends Message<PBReqPushInit, PBReqPushInit.Builder> {
    /**
     * Passed to Message through the constructor and used for all reads and writes of this type.
     */
    public static final ProtoAdapter<PBReqPushInit> ADAPTER = new ProtoAdapter_PBReqPushInit();

    private static final long serialVersionUID = 0L;

    /**
     *  push的相关参数
     */
    @WireField(
            tag = 1,
            adapter = "com.td.pb.user.PBPushBinder#ADAPTER"
    )
    public final PBPushBinder binder;

    /**
     * Convenience form that creates the message with no unknown fields.
     */
    public PBReqPushInit(PBPushBinder binder) {
        this(binder, ByteString.EMPTY);
    }

    public PBReqPushInit(PBPushBinder binder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.binder = binder;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives a reference to the same binder.
        builder.binder = binder;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBReqPushInit)) return false;
        PBReqPushInit o = (PBReqPushInit) other;
        // Equal only when both the unknown fields and the binder are equal; two null binders count
        // as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(binder, o.binder);
    }

    @Override
    public int hashCode() {
        // Computed lazily and stored in the inherited cache field. It is recomputed on every call
        // whenever the hash is 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (binder != null ? binder.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (binder != null) builder.append(", binder=").append(binder);
        // With a binder set, this prints PBReqPushInit{binder=...} using the binder's toString.
        // Without one, replace on the empty buffer leaves just PBReqPushInit{}.
        return builder.replace(0, 2, "PBReqPushInit{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqPushInit, Builder> {
        public PBPushBinder binder;

        public Builder() {
        }

        public Builder binder(PBPushBinder binder) {
            this.binder = binder;
            return this;
        }

        @Override
        public PBReqPushInit build() {
            // Attaches the unknown fields that decode gathered through addUnknownField.
            return new PBReqPushInit(binder, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqPushInit extends ProtoAdapter<PBReqPushInit> {
        ProtoAdapter_PBReqPushInit() {
            // Marks this type as length-delimited for when it is nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, PBReqPushInit.class);
        }

        @Override
        public int encodedSize(PBReqPushInit value) {
            // A null binder adds no bytes. Otherwise the size comes from the binder's adapter with
            // tag 1, and it has to agree with encode.
            return (value.binder != null ? PBPushBinder.ADAPTER.encodedSizeWithTag(1, value.binder) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBReqPushInit value) throws IOException {
            if (value.binder != null) PBPushBinder.ADAPTER.encodeWithTag(writer, 1, value.binder);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBReqPushInit decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage limits reading to this message, and endMessage with the same token
            // closes it.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A second tag 1 replaces the first binder rather than merging into it.
                    case 1: builder.binder(PBPushBinder.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are kept as raw values, keyed by tag and wire type.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBReqPushInit redact(PBReqPushInit value) {
            Builder builder = value.newBuilder();
            // Redaction of the binder is delegated to PBPushBinder.ADAPTER, and the unknown fields
            // are cleared afterward.
            if (builder.binder != null) builder.binder = PBPushBinder.ADAPTER.redact(builder.binder);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
