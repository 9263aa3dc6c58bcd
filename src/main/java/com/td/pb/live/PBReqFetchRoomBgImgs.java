/*
 * Wire protobuf request message with one optional limit, a zigzag-encoded 32-bit integer under tag
 * 1. The message is immutable, and newBuilder() together with Builder.build() is the way to derive
 * a changed copy. ADAPTER writes limit when it is non-null and then any retained unknown bytes,
 * and it decodes by reading tags until the message ends.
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

public final class PBReqFetchRoomBgImgs extends Message<PBReqFetchRoomBgImgs, PBReqFetchRoomBgImgs.Builder> {
    public static final ProtoAdapter<PBReqFetchRoomBgImgs> ADAPTER = new ProtoAdapter_PBReqFetchRoomBgImgs();
    /**
     * Nothing applies this default. A null limit is omitted from the encoding, whereas a limit of
     * 0 that was set explicitly is still written.
     */
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0;
    /**
     * SINT32 zigzag encoding keeps small negative limits to one byte, with -1 encoded as 1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", tag = 1)
    public final Integer limit;

    public PBReqFetchRoomBgImgs(Integer limit2) {
        this(limit2, ByteString.EMPTY);
    }

    public PBReqFetchRoomBgImgs(Integer limit2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.limit = limit2;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.limit = this.limit;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBReqFetchRoomBgImgs)) {
            return false;
        }
        PBReqFetchRoomBgImgs o = (PBReqFetchRoomBgImgs) other;
        // The unknown bytes must match as well as limit, so a decoded message carrying extra tags
        // is not equal to one built locally with the same limit.
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.limit, o.limit))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Integer.hashCode is the value itself, so with unknown-field hash u and limit 5 the
        // result is u*37 + 5, and a null limit contributes 0.
        int result2 = (unknownFields().hashCode() * 37) + (this.limit != null ? this.limit.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.limit != null) {
            builder.append(", limit=").append(this.limit);
        }
        // With limit null the builder stays empty, replace on the empty buffer just inserts the
        // prefix, and the output is "PBReqFetchRoomBgImgs{}".
        return builder.replace(0, 2, "PBReqFetchRoomBgImgs{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqFetchRoomBgImgs, Builder> {
        public Integer limit;

        public Builder limit(Integer limit2) {
            this.limit = limit2;
            return this;
        }

        public PBReqFetchRoomBgImgs build() {
            return new PBReqFetchRoomBgImgs(this.limit, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqFetchRoomBgImgs extends ProtoAdapter<PBReqFetchRoomBgImgs> {
        ProtoAdapter_PBReqFetchRoomBgImgs() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchRoomBgImgs.class);
        }

        public int encodedSize(PBReqFetchRoomBgImgs value) {
            // For example, limit 3 becomes zigzag value 6 in one byte plus one key byte, giving 2
            // bytes. This must agree with encode.
            return (value.limit != null ? ProtoAdapter.SINT32.encodedSizeWithTag(1, value.limit) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqFetchRoomBgImgs value) throws IOException {
            if (value.limit != null) {
                ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.limit);
            }
            writer.writeBytes(value.unknownFields());
        }

        public PBReqFetchRoomBgImgs decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag signals the end of this message with -1. A repeated tag 1 leaves the
                // last value in the Builder.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.limit(ProtoAdapter.SINT32.decode(reader));
                            break;
                        default:
                            // Tags other than 1 are decoded raw according to their wire type and
                            // kept as unknown fields for re-encoding.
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

        public PBReqFetchRoomBgImgs redact(PBReqFetchRoomBgImgs value) {
            Builder builder = value.newBuilder();
            // limit is not marked redacted, so redaction only clears the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
