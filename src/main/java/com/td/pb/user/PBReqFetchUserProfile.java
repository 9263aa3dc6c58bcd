/*
 * Request message holding one optional Boolean under tag 1, which its field comment describes as
 * whether an upload token is needed. Callers create it with a constructor or by filling a Builder
 * and calling build(). newBuilder() turns an existing immutable message back into a Builder so it
 * can be copied with changes. The private adapter writes the flag and then any retained unknown
 * fields, and its decode reads them back into a fresh Builder.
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
 *  拉取用户个人资料
 */
public final class PBReqFetchUserProfile extends Message<PBReqFetchUserProfile, PBReqFetchUserProfile.Builder> {
    /**
     * Shared codec that every constructor passes to Message, and that all reads and writes of this
     * type go through.
     */
    public static final ProtoAdapter<PBReqFetchUserProfile> ADAPTER = new ProtoAdapter_PBReqFetchUserProfile();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_WITH_UPLOAD_TOKEN = false;

    /**
     *  是否需要上传token
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean with_upload_token;

    /**
     * Creates a message with no unknown fields. A null flag means the field is absent, and it is
     * left out when encoding.
     */
    public PBReqFetchUserProfile(Boolean with_upload_token) {
        this(with_upload_token, ByteString.EMPTY);
    }

    /**
     * Unknown fields are stored so that a decoded message writes them back unchanged after its
     * known field.
     */
    public PBReqFetchUserProfile(Boolean with_upload_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.with_upload_token = with_upload_token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.with_upload_token = with_upload_token;
        // Copying the unknown fields means an unchanged builder rebuilds an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBReqFetchUserProfile)) return false;
        PBReqFetchUserProfile o = (PBReqFetchUserProfile) other;
        // Unknown fields count toward equality, so two messages with the same flag but different
        // retained bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(with_upload_token, o.with_upload_token);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, and 0 means it has not been computed
        // yet. A hash that really is 0 is recomputed on every call, which only costs time because
        // the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Example: with the flag set to true, the result is the unknown-fields hash times 37
            // plus 1231, which is Boolean's hash for true.
            result = result * 37 + (with_upload_token != null ? with_upload_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (with_upload_token != null) builder.append(", with_upload_token=").append(with_upload_token);
        // Each present field appends a leading ", ", and replacing the first two characters turns
        // that into the class name and brace, giving
        // PBReqFetchUserProfile{with_upload_token=true}. With a null flag the buffer is empty,
        // replace clamps the range, and the result is PBReqFetchUserProfile{}.
        return builder.replace(0, 2, "PBReqFetchUserProfile{").append('}').toString();
    }

    /**
     * Mutable holder that decode or a caller fills in; build() turns it into the immutable
     * message.
     */
    public static final class Builder extends Message.Builder<PBReqFetchUserProfile, Builder> {
        public Boolean with_upload_token;

        public Builder() {
        }

        /**
         * Returns the builder so setters can be chained. Passing null clears the field.
         */
        public Builder with_upload_token(Boolean with_upload_token) {
            this.with_upload_token = with_upload_token;
            return this;
        }

        @Override
        public PBReqFetchUserProfile build() {
            // Merges the unknown fields added to the builder into a single ByteString for the new
            // message.
            return new PBReqFetchUserProfile(with_upload_token, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqFetchUserProfile extends ProtoAdapter<PBReqFetchUserProfile> {
        ProtoAdapter_PBReqFetchUserProfile() {
            // When this message is nested in another, it is written with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchUserProfile.class);
        }

        @Override
        public int encodedSize(PBReqFetchUserProfile value) {
            // The result must match what encode writes. Example: a present flag costs a one-byte
            // key for tag 1 plus one byte for the value, so 2 bytes, plus the unknown-fields
            // length. A null flag costs nothing.
            return (value.with_upload_token != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.with_upload_token) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBReqFetchUserProfile value) throws IOException {
            if (value.with_upload_token != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.with_upload_token);
            // Unknown fields are written after the known one, as their raw tagged bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBReqFetchUserProfile decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage so the reader returns to
            // the bounds of the enclosing message.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If tag 1 appears more than once, each
            // occurrence overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.with_upload_token(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Any other tag is read according to its wire type and kept as an unknown
                        // field rather than dropped, so it survives a decode and re-encode.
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
        public PBReqFetchUserProfile redact(PBReqFetchUserProfile value) {
            // Redaction keeps the flag and removes only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
