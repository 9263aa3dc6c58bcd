/*
 * Wire protobuf request message holding two optional 64-bit ids: passport_id under tag 1 and
 * room_id under tag 2. Messages are immutable. newBuilder() copies both ids and the unknown-field
 * bytes into a Builder, and build() creates a fresh instance from it. ADAPTER writes the non-null
 * ids as zigzag varints followed by any retained unknown bytes. It decodes by looping over tags
 * until the message ends, setting known ids on a Builder and keeping everything else as unknown
 * fields.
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

public final class PBReqFetchPiliUrls extends Message<PBReqFetchPiliUrls, PBReqFetchPiliUrls.Builder> {
    public static final ProtoAdapter<PBReqFetchPiliUrls> ADAPTER = new ProtoAdapter_PBReqFetchPiliUrls();
    /**
     * These zero defaults are never filled in automatically. A null id is left out of the encoding
     * entirely, which differs from an explicit 0: encode writes any non-null value, including 0.
     */
    public static final Long DEFAULT_PASSPORT_ID = 0L;
    public static final Long DEFAULT_ROOM_ID = 0L;
    private static final long serialVersionUID = 0;
    /**
     * SINT64 zigzag-maps 0, -1, 1, -2 to 0, 1, 2, 3, so ids of small magnitude stay short whatever
     * their sign.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 1)
    public final Long passport_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 2)
    public final Long room_id;

    public PBReqFetchPiliUrls(Long passport_id2, Long room_id2) {
        this(passport_id2, room_id2, ByteString.EMPTY);
    }

    public PBReqFetchPiliUrls(Long passport_id2, Long room_id2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.passport_id = passport_id2;
        this.room_id = room_id2;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.passport_id = this.passport_id;
        builder.room_id = this.room_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBReqFetchPiliUrls)) {
            return false;
        }
        PBReqFetchPiliUrls o = (PBReqFetchPiliUrls) other;
        // Unknown fields are compared first, and the unknown bytes and both ids must all match for
        // the messages to be equal.
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.passport_id, o.passport_id) && Internal.equals(this.room_id, o.room_id))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With unknown-field hash u and ids p and r, the result is (u*37 + p.hashCode())*37 +
        // r.hashCode(), where a null id counts as 0. Overflow wraps silently in int arithmetic.
        int result2 = (((unknownFields().hashCode() * 37) + (this.passport_id != null ? this.passport_id.hashCode() : 0)) * 37) + (this.room_id != null ? this.room_id.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.passport_id != null) {
            builder.append(", passport_id=").append(this.passport_id);
        }
        if (this.room_id != null) {
            builder.append(", room_id=").append(this.room_id);
        }
        // For passport_id 7 and room_id null the builder holds ", passport_id=7". replace turns
        // this into "PBReqFetchPiliUrls{passport_id=7", and the closing brace finishes it.
        return builder.replace(0, 2, "PBReqFetchPiliUrls{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqFetchPiliUrls, Builder> {
        public Long passport_id;
        public Long room_id;

        public Builder passport_id(Long passport_id2) {
            this.passport_id = passport_id2;
            return this;
        }

        public Builder room_id(Long room_id2) {
            this.room_id = room_id2;
            return this;
        }

        /**
         * buildUnknownFields carries over unknown bytes collected during decode or copied in by
         * newBuilder, so they are not lost when rebuilding.
         */
        public PBReqFetchPiliUrls build() {
            return new PBReqFetchPiliUrls(this.passport_id, this.room_id, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqFetchPiliUrls extends ProtoAdapter<PBReqFetchPiliUrls> {
        ProtoAdapter_PBReqFetchPiliUrls() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchPiliUrls.class);
        }

        public int encodedSize(PBReqFetchPiliUrls value) {
            // This must match encode exactly. For example, room_id 1 costs one key byte for tag 2
            // plus zigzag value 2 in one byte, so 2 bytes.
            return (value.passport_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.passport_id) : 0) + (value.room_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(2, value.room_id) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqFetchPiliUrls value) throws IOException {
            if (value.passport_id != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.passport_id);
            }
            if (value.room_id != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.room_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        public PBReqFetchPiliUrls decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A return of -1 marks the end of this message. Tags can come in any order, and a
                // second occurrence of a tag replaces the first value.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.passport_id(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 2:
                            builder.room_id(ProtoAdapter.SINT64.decode(reader));
                            break;
                        default:
                            // Any tag other than 1 or 2 is decoded raw by its wire type and kept,
                            // so newer senders' fields pass through unchanged.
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

        public PBReqFetchPiliUrls redact(PBReqFetchPiliUrls value) {
            Builder builder = value.newBuilder();
            // Both ids are plain data with no redaction marker, so redaction only strips the
            // unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
