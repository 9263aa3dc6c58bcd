/*
 * Wire protobuf request message that carries an optional start_at and an optional limit, each held
 * as a nullable boxed value. Instances are immutable. To change one, call newBuilder(), which
 * copies the fields and the unknown-field bytes into a Builder, and build() then makes a new
 * message. ADAPTER does the wire work. Encoding writes each non-null field under its tag and then
 * any retained unknown bytes. Decoding reads tags until the message ends, sends known tags to the
 * Builder and keeps the rest as unknown fields.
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

public final class PBReqFetchLiveHistory extends Message<PBReqFetchLiveHistory, PBReqFetchLiveHistory.Builder> {
    public static final ProtoAdapter<PBReqFetchLiveHistory> ADAPTER = new ProtoAdapter_PBReqFetchLiveHistory();
    /**
     * Neither the constructors nor the Builder apply these defaults. A field that is never set
     * stays null and is left out of the encoding, so a consumer only sees 10 if it falls back to
     * DEFAULT_LIMIT itself.
     */
    public static final Long DEFAULT_START_AT = 0L;
    public static final Integer DEFAULT_LIMIT = 10;
    private static final long serialVersionUID = 0;
    /**
     * SINT32 uses zigzag encoding, so a negative limit such as -1 takes one byte instead of the
     * ten bytes a plain int32 varint needs.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", tag = 2)
    public final Integer limit;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 1)
    public final Long start_at;

    public PBReqFetchLiveHistory(Long start_at2, Integer limit2) {
        this(start_at2, limit2, ByteString.EMPTY);
    }

    public PBReqFetchLiveHistory(Long start_at2, Integer limit2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_at = start_at2;
        this.limit = limit2;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_at = this.start_at;
        builder.limit = this.limit;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBReqFetchLiveHistory)) {
            return false;
        }
        PBReqFetchLiveHistory o = (PBReqFetchLiveHistory) other;
        // Unknown fields count toward equality. Two messages with the same start_at and limit but
        // different retained unknown bytes are not equal.
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.start_at, o.start_at) && Internal.equals(this.limit, o.limit))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((unknownFields().hashCode() * 37) + (this.start_at != null ? this.start_at.hashCode() : 0)) * 37) + (this.limit != null ? this.limit.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.start_at != null) {
            builder.append(", start_at=").append(this.start_at);
        }
        if (this.limit != null) {
            builder.append(", limit=").append(this.limit);
        }
        // Each present field is appended with a leading ", ", and replace swaps those first two
        // characters for the class prefix. With no fields set the builder is empty, replace just
        // inserts the prefix, and the result is "PBReqFetchLiveHistory{}".
        return builder.replace(0, 2, "PBReqFetchLiveHistory{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqFetchLiveHistory, Builder> {
        public Integer limit;
        public Long start_at;

        public Builder start_at(Long start_at2) {
            this.start_at = start_at2;
            return this;
        }

        public Builder limit(Integer limit2) {
            this.limit = limit2;
            return this;
        }

        public PBReqFetchLiveHistory build() {
            return new PBReqFetchLiveHistory(this.start_at, this.limit, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqFetchLiveHistory extends ProtoAdapter<PBReqFetchLiveHistory> {
        ProtoAdapter_PBReqFetchLiveHistory() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchLiveHistory.class);
        }

        public int encodedSize(PBReqFetchLiveHistory value) {
            // This size must agree byte for byte with what encode writes, because Wire uses it as
            // the length prefix when this message is embedded in another. For example, start_at 5
            // takes one key byte plus zigzag value 10 in one byte, so 2 bytes in total.
            return (value.start_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.start_at) : 0) + (value.limit != null ? ProtoAdapter.SINT32.encodedSizeWithTag(2, value.limit) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqFetchLiveHistory value) throws IOException {
            if (value.start_at != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.start_at);
            }
            if (value.limit != null) {
                ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.limit);
            }
            // Unknown fields are written after the known ones. A decode and re-encode round trip
            // therefore keeps tags this class does not know, though they may move relative to the
            // known fields.
            writer.writeBytes(value.unknownFields());
        }

        public PBReqFetchLiveHistory decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up. Fields may arrive in
                // any order, and a repeated tag overwrites the earlier value through the Builder
                // setter.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.start_at(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 2:
                            builder.limit(ProtoAdapter.SINT32.decode(reader));
                            break;
                        default:
                            // Any other tag is read raw according to its wire type and stored, so
                            // it survives re-encoding.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage must get the token returned by beginMessage, which closes this
                    // message's scope before the result is built.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public PBReqFetchLiveHistory redact(PBReqFetchLiveHistory value) {
            Builder builder = value.newBuilder();
            // No field here is marked redacted, so redaction only drops the unknown fields and
            // keeps start_at and limit as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
