/*
 * Request message with three optional fields: a string rootToken under tag 1, an application id
 * under tag 2 encoded as sint64, and a string ip_request_from under tag 3. Callers set them
 * through the constructor or a Builder. The private adapter writes the non-null fields in tag
 * order and then the retained unknown fields; decode reads them back in any order into a Builder
 * before calling build(). equals, hashCode and toString all cover the three fields plus the
 * unknown ones.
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
 * Immutable once built: all three fields are final, and null marks a field as absent.
 */
public final class PBReqGenerateToken extends Message<PBReqGenerateToken, PBReqGenerateToken.Builder> {
    public static final ProtoAdapter<PBReqGenerateToken> ADAPTER = new ProtoAdapter_PBReqGenerateToken();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ROOTTOKEN = "";

    public static final Long DEFAULT_APP_ID = 0L;

    public static final String DEFAULT_IP_REQUEST_FROM = "";

    /**
     * Encoded under tag 1 as a length-prefixed UTF-8 string.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String rootToken;

    /**
     *  应用ID
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#SINT64"
    )
    public final Long app_id;

    /**
     * Also a UTF-8 string, under tag 3. A null value leaves it out of the encoding.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ip_request_from;

    /**
     * Creates a message with no unknown fields.
     */
    public PBReqGenerateToken(String rootToken, Long app_id, String ip_request_from) {
        this(rootToken, app_id, ip_request_from, ByteString.EMPTY);
    }

    /**
     * Fields are stored exactly as passed, nulls included, and no defaults are filled in.
     */
    public PBReqGenerateToken(String rootToken, Long app_id, String ip_request_from, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rootToken = rootToken;
        this.app_id = app_id;
        this.ip_request_from = ip_request_from;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rootToken = rootToken;
        builder.app_id = app_id;
        builder.ip_request_from = ip_request_from;
        // Unknown fields are carried over too, so an unchanged builder rebuilds an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBReqGenerateToken)) return false;
        PBReqGenerateToken o = (PBReqGenerateToken) other;
        // All three fields and the unknown bytes must match. Long values are compared by value,
        // not by identity.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(rootToken, o.rootToken)
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(ip_request_from, o.ip_request_from);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Computed once and then cached. Fields are folded in the order rootToken, app_id,
            // ip_request_from with a multiplier of 37, so swapping the values of the two strings
            // changes the hash.
            result = unknownFields().hashCode();
            result = result * 37 + (rootToken != null ? rootToken.hashCode() : 0);
            // Example: an app_id of 5 contributes 5, since that is the Long hash of a small
            // non-negative value.
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (ip_request_from != null ? ip_request_from.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (rootToken != null) builder.append(", rootToken=").append(rootToken);
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (ip_request_from != null) builder.append(", ip_request_from=").append(ip_request_from);
        // Each present field appends ", name=value", and replacing the first two characters turns
        // the leading separator into "PBReqGenerateToken{". With only app_id 7 set, this gives
        // PBReqGenerateToken{app_id=7}; with nothing set, it gives PBReqGenerateToken{}. The token
        // and the address are printed in full.
        return builder.replace(0, 2, "PBReqGenerateToken{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqGenerateToken, Builder> {
        public String rootToken;

        public Long app_id;

        public String ip_request_from;

        public Builder() {
        }

        public Builder rootToken(String rootToken) {
            this.rootToken = rootToken;
            return this;
        }

        /**
         * Like the other setters, this returns the builder for chaining, and null clears the
         * field.
         */
        public Builder app_id(Long app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder ip_request_from(String ip_request_from) {
            this.ip_request_from = ip_request_from;
            return this;
        }

        @Override
        public PBReqGenerateToken build() {
            // The unknown fields collected on the builder become one ByteString.
            return new PBReqGenerateToken(rootToken, app_id, ip_request_from, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqGenerateToken extends ProtoAdapter<PBReqGenerateToken> {
        ProtoAdapter_PBReqGenerateToken() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqGenerateToken.class);
        }

        @Override
        public int encodedSize(PBReqGenerateToken value) {
            // The sum must equal what encode writes. Example: a rootToken of "abc" takes 1 key
            // byte, 1 length byte and 3 data bytes, so 5. An app_id of 100 is zigzag-encoded as
            // 200, a two-byte varint, plus one key byte, so 3. A null field adds 0.
            return (value.rootToken != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.rootToken) : 0)
                    + (value.app_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(2, value.app_id) : 0)
                    + (value.ip_request_from != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip_request_from) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBReqGenerateToken value) throws IOException {
            if (value.rootToken != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rootToken);
            // SINT64 uses zigzag encoding, so a small negative id such as -1, encoded as 1, takes
            // one byte instead of ten.
            if (value.app_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.app_id);
            if (value.ip_request_from != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip_request_from);
            // The retained unknown fields follow the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBReqGenerateToken decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Must be balanced by the endMessage call below.
            long token = reader.beginMessage();
            // Fields may arrive in any order, and a repeated tag overwrites the value read
            // earlier.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.rootToken(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.app_id(ProtoAdapter.SINT64.decode(reader)); break;
                    case 3: builder.ip_request_from(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Other tags are kept as unknown fields by reading them with the adapter
                        // for their wire type.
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
        public PBReqGenerateToken redact(PBReqGenerateToken value) {
            // Redaction keeps rootToken, app_id and ip_request_from as they are and removes only
            // the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
