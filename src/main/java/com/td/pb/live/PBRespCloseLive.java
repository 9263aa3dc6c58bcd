/*
 * Defines a Wire protobuf message for a response with an optional 64-bit duration under tag 1 and
 * an optional 32-bit wcount under tag 2, both zigzag varints, and it keeps unrecognised fields as
 * raw bytes. Instances are immutable and are changed through newBuilder(), the Builder and
 * build(). The private adapter writes the fields in tag order followed by the unknown bytes. It
 * reads tags until the message ends, and it redacts by dropping only the unknown bytes.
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

public final class PBRespCloseLive extends Message<PBRespCloseLive, PBRespCloseLive.Builder> {
    public static final ProtoAdapter<PBRespCloseLive> ADAPTER = new ProtoAdapter_PBRespCloseLive();
    /**
     * Neither default is put in by the methods below: a missing tag decodes to null, and encode
     * skips null fields.
     */
    public static final Long DEFAULT_DURATION = 0L;
    public static final Integer DEFAULT_WCOUNT = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 1)
    public final Long duration;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", tag = 2)
    public final Integer wcount;

    public PBRespCloseLive(Long duration, Integer wcount) {
        // Starts the message with no unknown fields.
        this(duration, wcount, ByteString.EMPTY);
    }

    public PBRespCloseLive(Long duration, Integer wcount, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.duration = duration;
        this.wcount = wcount;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.duration = this.duration;
        builder.wcount = this.wcount;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBRespCloseLive)) {
            return false;
        }
        PBRespCloseLive o = (PBRespCloseLive) other;
        // Unknown fields take part in equality, so equal numbers with different retained bytes
        // compare unequal.
        if (!Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.duration, o.duration) || !Internal.equals(this.wcount, o.wcount)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash chains the fields in tag order: with both fields null it comes to 37 * 37 =
        // 1369 times the unknown-fields hash, and the result is cached in the inherited field.
        result = (unknownFields().hashCode() * 37) + (this.duration != null ? this.duration.hashCode() : 0);
        result = (result * 37) + (this.wcount != null ? this.wcount.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.duration != null) {
            builder.append(", duration=").append(this.duration);
        }
        if (this.wcount != null) {
            builder.append(", wcount=").append(this.wcount);
        }
        // Only non-null fields are appended, and the replace swaps the first ", " for the class
        // name: with duration null and wcount 5 the output is "PBRespCloseLive{wcount=5}", and
        // with both null it is "PBRespCloseLive{}".
        return builder.replace(0, 2, "PBRespCloseLive{").append('}').toString();
    }

    private static final class ProtoAdapter_PBRespCloseLive extends ProtoAdapter<PBRespCloseLive> {
        ProtoAdapter_PBRespCloseLive() {
            super(FieldEncoding.LENGTH_DELIMITED, PBRespCloseLive.class);
        }

        public int encodedSize(PBRespCloseLive value) {
            // Worked sizes: wcount 64 zigzags to 128, which needs two varint bytes plus one key
            // byte, so 3; duration -64 zigzags to 127, which fits in one byte, so 2; null fields
            // add 0.
            return (value.duration != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.duration) : 0) + (value.wcount != null ? ProtoAdapter.SINT32.encodedSizeWithTag(2, value.wcount) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBRespCloseLive value) throws IOException {
            if (value.duration != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.duration);
            }
            if (value.wcount != null) {
                ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.wcount);
            }
            // The retained unknown bytes go after both known fields, so a decode-then-encode round
            // trip keeps them.
            writer.writeBytes(value.unknownFields());
        }

        public PBRespCloseLive decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // -1 from nextTag means the message's bytes are used up, and endMessage must get
                // the token from beginMessage before the builder is built.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag repeats, the later value overwrites the earlier one in the
                            // builder.
                            builder.duration(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 2:
                            builder.wcount(ProtoAdapter.SINT32.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is decoded with the raw adapter for its wire
                            // type and stored as an unknown field.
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

        public PBRespCloseLive redact(PBRespCloseLive value) {
            // Both numeric fields are kept, and only the unknown fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBRespCloseLive, Builder> {
        public Long duration;
        public Integer wcount;

        public Builder duration(Long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * No range check is made here, and a null value means the field is absent, so encode
         * leaves it out.
         */
        public Builder wcount(Integer wcount) {
            this.wcount = wcount;
            return this;
        }

        /**
         * build() hands over the current field values together with the unknown bytes collected so
         * far.
         */
        public PBRespCloseLive build() {
            return new PBRespCloseLive(this.duration, this.wcount, buildUnknownFields());
        }
    }
}
