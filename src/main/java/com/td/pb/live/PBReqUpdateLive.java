/*
 * Defines a Wire protobuf message for a request that wraps one optional nested PBLive message
 * under tag 1, and it keeps unrecognised fields as raw bytes. Instances are immutable and are made
 * through the Builder, which newBuilder() fills from an existing message. The private adapter
 * encodes, decodes and redacts it, passing the nested value to PBLive.ADAPTER at each step.
 */
package com.td.pb.live;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReqUpdateLive extends Message<PBReqUpdateLive, PBReqUpdateLive.Builder> {
    public static final ProtoAdapter<PBReqUpdateLive> ADAPTER = new ProtoAdapter_PBReqUpdateLive();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.td.pb.live.PBLive#ADAPTER", tag = 1)
    public final PBLive live;

    public PBReqUpdateLive(PBLive live) {
        this(live, ByteString.EMPTY);
    }

    public PBReqUpdateLive(PBLive live, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.live = live;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets the same PBLive reference, because this is a plain field assignment.
        builder.live = this.live;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBReqUpdateLive)) {
            return false;
        }
        PBReqUpdateLive o = (PBReqUpdateLive) other;
        // Unknown fields count toward equality, so two messages with equal live values but
        // different retained bytes are not equal.
        if (!Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.live, o.live)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is 37 times the unknown-fields hash plus the live hash, where a null live adds
        // 0, and it is cached in the inherited field after the first call.
        result = (unknownFields().hashCode() * 37) + (this.live != null ? this.live.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.live != null) {
            builder.append(", live=").append(this.live);
        }
        return builder.replace(0, 2, "PBReqUpdateLive{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReqUpdateLive extends ProtoAdapter<PBReqUpdateLive> {
        ProtoAdapter_PBReqUpdateLive() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqUpdateLive.class);
        }

        public int encodedSize(PBReqUpdateLive value) {
            // The nested message is length-delimited: one key byte for tag 1, a varint length,
            // then the PBLive bytes. For example, a 10-byte PBLive costs 1 + 1 + 10 = 12, and a
            // null live costs 0.
            return (value.live != null ? PBLive.ADAPTER.encodedSizeWithTag(1, value.live) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqUpdateLive value) throws IOException {
            if (value.live != null) {
                PBLive.ADAPTER.encodeWithTag(writer, 1, value.live);
            }
            // The unknown bytes go after the known field, so fields this class does not define
            // survive re-encoding.
            writer.writeBytes(value.unknownFields());
        }

        public PBReqUpdateLive decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // A tag of -1 marks the end of this message's bytes, and the token from
                // beginMessage must be handed back to endMessage before building.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // A second tag 1 replaces the first value in the builder instead of
                            // merging with it.
                            builder.live(PBLive.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is stored through the raw adapter for its wire
                            // type, so it is kept for later encoding.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public PBReqUpdateLive redact(PBReqUpdateLive value) {
            Builder builder = value.newBuilder();
            // The nested message is redacted by its own adapter before the outer unknown fields
            // are cleared, and a null live stays null.
            if (builder.live != null) {
                builder.live = PBLive.ADAPTER.redact(builder.live);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBReqUpdateLive, Builder> {
        public PBLive live;

        public Builder live(PBLive live) {
            this.live = live;
            return this;
        }

        public PBReqUpdateLive build() {
            return new PBReqUpdateLive(this.live, buildUnknownFields());
        }
    }
}
