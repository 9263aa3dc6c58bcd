/*
 * Defines a Wire protobuf message for a response that holds an optional nested PBRoomBgImg under
 * tag 1 and an optional string upload_token under tag 2, and it keeps unrecognised fields as raw
 * bytes. Instances are immutable, so changes go through newBuilder(), the Builder setters and
 * build(). The private adapter sizes, writes and reads the fields in tag order, then the unknown
 * bytes. Redaction passes bg to PBRoomBgImg's adapter, leaves upload_token as it is and drops the
 * unknown bytes.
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

public final class PBRespAddRoomBgImg extends Message<PBRespAddRoomBgImg, PBRespAddRoomBgImg.Builder> {
    public static final ProtoAdapter<PBRespAddRoomBgImg> ADAPTER = new ProtoAdapter_PBRespAddRoomBgImg();
    /**
     * The methods below do not put this value in: when tag 2 is absent, decode leaves upload_token
     * null, and encode skips a null token.
     */
    public static final String DEFAULT_UPLOAD_TOKEN = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.td.pb.live.PBRoomBgImg#ADAPTER", tag = 1)
    public final PBRoomBgImg bg;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String upload_token;

    public PBRespAddRoomBgImg(PBRoomBgImg bg, String upload_token) {
        // Starts the message with no unknown fields.
        this(bg, upload_token, ByteString.EMPTY);
    }

    public PBRespAddRoomBgImg(PBRoomBgImg bg, String upload_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bg = bg;
        this.upload_token = upload_token;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Both values are copied by reference into the builder, along with the retained unknown
        // bytes.
        builder.bg = this.bg;
        builder.upload_token = this.upload_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBRespAddRoomBgImg)) {
            return false;
        }
        PBRespAddRoomBgImg o = (PBRespAddRoomBgImg) other;
        // The checks short-circuit in the order unknown fields, bg, upload_token, and any mismatch
        // gives false.
        if (!Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.bg, o.bg) || !Internal.equals(this.upload_token, o.upload_token)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is built in this order: unknown-fields hash times 37, plus the bg hash (0 if
        // null), all times 37, plus the token hash (0 if null); it is then cached in the inherited
        // field, and zero means it has not been computed.
        result = (((this.bg != null ? this.bg.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37) + (this.upload_token != null ? this.upload_token.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.bg != null) {
            builder.append(", bg=").append(this.bg);
        }
        if (this.upload_token != null) {
            builder.append(", upload_token=").append(this.upload_token);
        }
        // Only non-null fields appear, and the replace turns the first ", " into the class name;
        // with both fields null the output is "PBRespAddRoomBgImg{}".
        return builder.replace(0, 2, "PBRespAddRoomBgImg{").append('}').toString();
    }

    private static final class ProtoAdapter_PBRespAddRoomBgImg extends ProtoAdapter<PBRespAddRoomBgImg> {
        ProtoAdapter_PBRespAddRoomBgImg() {
            super(FieldEncoding.LENGTH_DELIMITED, PBRespAddRoomBgImg.class);
        }

        public int encodedSize(PBRespAddRoomBgImg value) {
            // Each field is sized only if it is non-null: upload_token "abc" takes one key byte,
            // one length byte and three UTF-8 bytes, 5 in all, and bg adds a key byte, a length
            // varint and its own encoded size.
            return (value.bg != null ? PBRoomBgImg.ADAPTER.encodedSizeWithTag(1, value.bg) : 0) + (value.upload_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.upload_token) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBRespAddRoomBgImg value) throws IOException {
            if (value.bg != null) {
                PBRoomBgImg.ADAPTER.encodeWithTag(writer, 1, value.bg);
            }
            if (value.upload_token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upload_token);
            }
            // The unknown bytes go last, after the known fields in tag order.
            writer.writeBytes(value.unknownFields());
        }

        public PBRespAddRoomBgImg decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // nextTag gives -1 at the end of the message, which ends the loop through
                // endMessage with the matching token.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag 1 or tag 2 overwrites the earlier value in the
                            // builder, so the last one wins.
                            builder.bg(PBRoomBgImg.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.upload_token(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read by its wire type and kept, so
                            // re-encoding writes it back.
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

        public PBRespAddRoomBgImg redact(PBRespAddRoomBgImg value) {
            Builder builder = value.newBuilder();
            if (builder.bg != null) {
                // Only bg is passed through redaction, and upload_token is copied unchanged.
                builder.bg = PBRoomBgImg.ADAPTER.redact(builder.bg);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBRespAddRoomBgImg, Builder> {
        public PBRoomBgImg bg;
        public String upload_token;

        public Builder bg(PBRoomBgImg bg) {
            this.bg = bg;
            return this;
        }

        public Builder upload_token(String upload_token) {
            this.upload_token = upload_token;
            return this;
        }

        /**
         * build() passes the builder's current values to the constructor, so reassigning a builder
         * field later does not change a message that has already been built.
         */
        public PBRespAddRoomBgImg build() {
            return new PBRespAddRoomBgImg(this.bg, this.upload_token, buildUnknownFields());
        }
    }
}
