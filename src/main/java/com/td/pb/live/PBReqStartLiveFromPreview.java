/*
 * Defines a Wire protobuf message for a request that carries one optional 64-bit id under tag 1,
 * and it keeps any fields it does not recognise as raw bytes. Instances are immutable, so a change
 * means calling newBuilder(), setting fields on the Builder and calling build(). The private
 * adapter handles all wire work: encode writes tag 1 and then the retained unknown bytes, decode
 * loops over tags into a Builder, and redact drops the unknown bytes.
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

public final class PBReqStartLiveFromPreview extends Message<PBReqStartLiveFromPreview, PBReqStartLiveFromPreview.Builder> {
    public static final ProtoAdapter<PBReqStartLiveFromPreview> ADAPTER = new ProtoAdapter_PBReqStartLiveFromPreview();
    /**
     * The methods below never put this value in: when tag 1 is absent, decode leaves preview_id
     * null, and encode skips a null id.
     */
    public static final Long DEFAULT_PREVIEW_ID = 0L;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 1)
    public final Long preview_id;

    public PBReqStartLiveFromPreview(Long preview_id) {
        // Starts the message with no unknown fields.
        this(preview_id, ByteString.EMPTY);
    }

    public PBReqStartLiveFromPreview(Long preview_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.preview_id = preview_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.preview_id = this.preview_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBReqStartLiveFromPreview)) {
            return false;
        }
        PBReqStartLiveFromPreview o = (PBReqStartLiveFromPreview) other;
        if (!Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.preview_id, o.preview_id)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // The base message class caches the hash in this field, and zero means it has not been
        // computed yet, so a hash that really comes out as zero is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + (this.preview_id != null ? this.preview_id.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.preview_id != null) {
            builder.append(", preview_id=").append(this.preview_id);
        }
        // Each present field is appended with a leading ", ", and the replace swaps those first
        // two characters for the class name and brace; with preview_id null the builder is empty,
        // so the replace only inserts and the result is "PBReqStartLiveFromPreview{}".
        return builder.replace(0, 2, "PBReqStartLiveFromPreview{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReqStartLiveFromPreview extends ProtoAdapter<PBReqStartLiveFromPreview> {
        ProtoAdapter_PBReqStartLiveFromPreview() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqStartLiveFromPreview.class);
        }

        public int encodedSize(PBReqStartLiveFromPreview value) {
            // SINT64 zigzag-encodes the value: -1 becomes 1, so one key byte for tag 1 plus one
            // value byte gives 2, while a null id adds 0.
            return (value.preview_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.preview_id) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqStartLiveFromPreview value) throws IOException {
            if (value.preview_id != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.preview_id);
            }
            // Writing the retained unknown bytes after the known field lets a decode-then-encode
            // round trip keep fields this class does not define.
            writer.writeBytes(value.unknownFields());
        }

        public PBReqStartLiveFromPreview decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // nextTag returns -1 once the message's bytes are used up, and only then is
                // endMessage called with the token from beginMessage and the Builder turned into
                // the message.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // If tag 1 appears more than once, each read overwrites the builder,
                            // so the last value wins.
                            builder.preview_id(ProtoAdapter.SINT64.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire type
                            // and kept rather than skipped.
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

        public PBReqStartLiveFromPreview redact(PBReqStartLiveFromPreview value) {
            Builder builder = value.newBuilder();
            // preview_id carries over unchanged, and only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBReqStartLiveFromPreview, Builder> {
        public Long preview_id;

        public Builder preview_id(Long preview_id) {
            this.preview_id = preview_id;
            return this;
        }

        public PBReqStartLiveFromPreview build() {
            return new PBReqStartLiveFromPreview(this.preview_id, buildUnknownFields());
        }
    }
}
