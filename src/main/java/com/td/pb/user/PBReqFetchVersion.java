/*
 * Request message with one optional nested PBPushBinder under tag 1, which its field comment
 * describes as push parameters. Values come in through the constructors or a Builder, and go back
 * out through newBuilder() when a modified copy is needed. The private adapter hands the binder's
 * bytes to PBPushBinder.ADAPTER and writes any unknown fields retained from decoding after it.
 * Decoding rebuilds the message through a fresh Builder.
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
 *  拉取版本号
 */
public final class PBReqFetchVersion extends Message<PBReqFetchVersion, PBReqFetchVersion.Builder> {
    public static final ProtoAdapter<PBReqFetchVersion> ADAPTER = new ProtoAdapter_PBReqFetchVersion();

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
     * Creates a message with no unknown fields. A null binder is treated as absent and is not
     * encoded.
     */
    public PBReqFetchVersion(PBPushBinder binder) {
        this(binder, ByteString.EMPTY);
    }

    public PBReqFetchVersion(PBPushBinder binder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.binder = binder;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives the same binder object, not a copy.
        builder.binder = binder;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBReqFetchVersion)) return false;
        PBReqFetchVersion o = (PBReqFetchVersion) other;
        // The binder is compared with its own equals, and the unknown fields must match as well.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(binder, o.binder);
    }

    @Override
    public int hashCode() {
        // Cached in the hashCode field inherited from Message, where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null binder adds 0, so in that case the result is just the unknown-fields hash
            // times 37.
            result = result * 37 + (binder != null ? binder.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (binder != null) builder.append(", binder=").append(binder);
        // The leading ", " written by the first field is replaced with "PBReqFetchVersion{". With
        // no binder, the empty buffer produces PBReqFetchVersion{}.
        return builder.replace(0, 2, "PBReqFetchVersion{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqFetchVersion, Builder> {
        public PBPushBinder binder;

        public Builder() {
        }

        /**
         * Chainable setter. Passing null removes the binder from the next build().
         */
        public Builder binder(PBPushBinder binder) {
            this.binder = binder;
            return this;
        }

        @Override
        public PBReqFetchVersion build() {
            return new PBReqFetchVersion(binder, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqFetchVersion extends ProtoAdapter<PBReqFetchVersion> {
        ProtoAdapter_PBReqFetchVersion() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchVersion.class);
        }

        @Override
        public int encodedSize(PBReqFetchVersion value) {
            // A null binder adds no bytes. Otherwise the size comes from the binder's adapter with
            // tag 1, and it must match what encode writes.
            return (value.binder != null ? PBPushBinder.ADAPTER.encodedSizeWithTag(1, value.binder) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBReqFetchVersion value) throws IOException {
            if (value.binder != null) PBPushBinder.ADAPTER.encodeWithTag(writer, 1, value.binder);
            // Unknown fields are appended after the binder.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBReqFetchVersion decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below to restore the outer message's limits.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If tag 1 appears twice, the second decoded binder replaces the first instead
                    // of being merged with it.
                    case 1: builder.binder(PBPushBinder.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded according to their wire type and stored,
                        // not discarded.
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
        public PBReqFetchVersion redact(PBReqFetchVersion value) {
            Builder builder = value.newBuilder();
            // The nested binder is passed through its own adapter's redact, so the binder's own
            // redaction rules apply to it. A null binder stays null.
            if (builder.binder != null) builder.binder = PBPushBinder.ADAPTER.redact(builder.binder);
            // After the binder is handled, the unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
