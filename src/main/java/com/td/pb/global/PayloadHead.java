/*
 * Defines a protobuf message made of fourteen optional header fields, using the Wire runtime. A
 * message is built in one of two ways: the Builder collects field values and build() passes them
 * to the full constructor, or ADAPTER decodes bytes into a Builder first. ADAPTER also writes a
 * message back out, tag by tag, skipping null fields. Tags this class does not recognise, and enum
 * numbers its enum types cannot map, are kept as unknown-field bytes. Those bytes take part in
 * equals and hashCode and are written again on encode, so a decode followed by an encode keeps
 * them. Instances are immutable, and hashCode caches its result after the first computation.
 */
package com.td.pb.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

    public final class PayloadHead extends Message<PayloadHead, PayloadHead.Builder> {
        /**
         * The constructor passes this single adapter instance to the Message superclass, so every
         * PayloadHead is tied to it. The adapter handles the size calculation, encoding, decoding
         * and redaction shown below.
         */
        public static final ProtoAdapter<PayloadHead> ADAPTER = new ProtoAdapter_PayloadHead();

        private static final long serialVersionUID = 0L;

        /**
         * The DEFAULT_* constants are not applied by the constructor, the Builder or decode. A
         * field missing from the input is left null, so a reader that wants these values must
         * substitute them itself.
         */
        public static final PBCmd DEFAULT_CMD = PBCmd.Cmd_Nil;

        public static final PBErr DEFAULT_ERROR_CODE = PBErr.Err_Nil;

        public static final String DEFAULT_ERROR_MSG = "";

        public static final String DEFAULT_INFO = "";

        public static final Long DEFAULT_PASSPORT_ID = 0L;

        public static final String DEFAULT_ACCESS_TOKEN = "";

        public static final Long DEFAULT_APP_ID = 0L;

        public static final String DEFAULT_IP_REQUEST_FROM = "";

        public static final Integer DEFAULT_SESSION_ID = 0;

        public static final Long DEFAULT_TIMESTAMP = 0L;

        public static final Integer DEFAULT_NONCE = 0;

        public static final String DEFAULT_SIGNATURE = "";

        public static final String DEFAULT_NEW_ACCESS_TOKEN = "";

        public static final ApiVersion DEFAULT_API_VERSION = ApiVersion.ApiVersion_V1;

        /**
         * The tag numbers in these annotations are the wire contract. Changing one makes existing
         * encoded data decode into the wrong field or into unknown fields. Tags 1 to 14 must also
         * match the case labels in decode and the numbers passed in encodedSize and encode.
         */
        @WireField(
                tag = 1,
                adapter = "com.td.pb.global.PBCmd#ADAPTER"
        )
        public final PBCmd cmd;

        @WireField(
                tag = 2,
                adapter = "com.td.pb.global.PBErr#ADAPTER"
        )
        public final PBErr error_code;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String error_msg;

        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String info;

        /**
         * SINT64 uses zigzag encoding, so small negative values stay short. Take passport_id = -1:
         * it zigzags to 1, and the key byte is (5 << 3) | 0 = 40. The field therefore takes two
         * bytes on the wire, where a plain int64 -1 would take eleven.
         */
        @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#SINT64"
        )
        public final Long passport_id;

        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String access_token;

        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#SINT64"
        )
        public final Long app_id;

        @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String ip_request_from;

        /**
         * SINT32 uses the same zigzag encoding with 32-bit range. Any Integer value fits, and null
         * means the field is absent.
         */
        @WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#SINT32"
        )
        public final Integer session_id;

        @WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#SINT64"
        )
        public final Long timestamp;

        @WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#SINT32"
        )
        public final Integer nonce;

        @WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String signature;

        @WireField(
                tag = 13,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String new_access_token;

        @WireField(
                tag = 14,
                adapter = "com.td.pb.global.ApiVersion#ADAPTER"
        )
        public final ApiVersion api_version;

        /**
         * Convenience form for callers with no unknown fields: it delegates with ByteString.EMPTY.
         * Parameter order is the field order of the class, which is also tag order.
         */
        public PayloadHead(PBCmd cmd, PBErr error_code, String error_msg, String info, Long passport_id, String access_token, Long app_id, String ip_request_from, Integer session_id, Long timestamp, Integer nonce, String signature, String new_access_token, ApiVersion api_version) {
            this(cmd, error_code, error_msg, info, passport_id, access_token, app_id, ip_request_from, session_id, timestamp, nonce, signature, new_access_token, api_version, ByteString.EMPTY);
        }

        /**
         * No argument is checked, so any field may be null, and null is how "not present" is
         * represented everywhere else in the class. unknownFields is stored by the superclass and
         * returned later by unknownFields().
         */
        public PayloadHead(PBCmd cmd, PBErr error_code, String error_msg, String info, Long passport_id, String access_token, Long app_id, String ip_request_from, Integer session_id, Long timestamp, Integer nonce, String signature, String new_access_token, ApiVersion api_version, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.cmd = cmd;
            this.error_code = error_code;
            this.error_msg = error_msg;
            this.info = info;
            this.passport_id = passport_id;
            this.access_token = access_token;
            this.app_id = app_id;
            this.ip_request_from = ip_request_from;
            this.session_id = session_id;
            this.timestamp = timestamp;
            this.nonce = nonce;
            this.signature = signature;
            this.new_access_token = new_access_token;
            this.api_version = api_version;
        }

        /**
         * Copies every field and the unknown-field bytes into a fresh Builder. Calling build() on
         * it unchanged gives a message equal to this one. redact relies on this copy before it
         * clears the unknown fields.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.cmd = cmd;
            builder.error_code = error_code;
            builder.error_msg = error_msg;
            builder.info = info;
            builder.passport_id = passport_id;
            builder.access_token = access_token;
            builder.app_id = app_id;
            builder.ip_request_from = ip_request_from;
            builder.session_id = session_id;
            builder.timestamp = timestamp;
            builder.nonce = nonce;
            builder.signature = signature;
            builder.new_access_token = new_access_token;
            builder.api_version = api_version;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Two messages are equal only if their unknown-field bytes and all fourteen fields match.
         * Internal.equals treats two nulls as equal. So a message with an unrecognised tag is not
         * equal to one that differs only by lacking it.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof PayloadHead)) return false;
            PayloadHead o = (PayloadHead) other;
            return Internal.equals(unknownFields(), o.unknownFields())
                    && Internal.equals(cmd, o.cmd)
                    && Internal.equals(error_code, o.error_code)
                    && Internal.equals(error_msg, o.error_msg)
                    && Internal.equals(info, o.info)
                    && Internal.equals(passport_id, o.passport_id)
                    && Internal.equals(access_token, o.access_token)
                    && Internal.equals(app_id, o.app_id)
                    && Internal.equals(ip_request_from, o.ip_request_from)
                    && Internal.equals(session_id, o.session_id)
                    && Internal.equals(timestamp, o.timestamp)
                    && Internal.equals(nonce, o.nonce)
                    && Internal.equals(signature, o.signature)
                    && Internal.equals(new_access_token, o.new_access_token)
                    && Internal.equals(api_version, o.api_version);
        }

        @Override
        public int hashCode() {
            // Reads the cache held in the inherited hashCode field, where zero means "not computed
            // yet". A message whose real hash is zero is therefore recomputed on every call, which
            // is harmless because the fields never change.
            int result = hashCode;
            if (result == 0) {
                // The hash starts from the unknown-field bytes and folds in each field in
                // declaration order: result * 37 + fieldHash. A null field adds 0. This keeps the
                // hash consistent with equals, which compares the same members.
                result = unknownFields().hashCode();
                result = result * 37 + (cmd != null ? cmd.hashCode() : 0);
                result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
                result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
                result = result * 37 + (info != null ? info.hashCode() : 0);
                result = result * 37 + (passport_id != null ? passport_id.hashCode() : 0);
                result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
                result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
                result = result * 37 + (ip_request_from != null ? ip_request_from.hashCode() : 0);
                result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
                result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
                result = result * 37 + (nonce != null ? nonce.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (new_access_token != null ? new_access_token.hashCode() : 0);
                result = result * 37 + (api_version != null ? api_version.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            // Each present field is appended with a leading ", ", and null fields are left out
            // entirely.
            StringBuilder builder = new StringBuilder();
            if (cmd != null) builder.append(", cmd=").append(cmd);
            if (error_code != null) builder.append(", error_code=").append(error_code);
            if (error_msg != null) builder.append(", error_msg=").append(error_msg);
            if (info != null) builder.append(", info=").append(info);
            if (passport_id != null) builder.append(", passport_id=").append(passport_id);
            if (access_token != null) builder.append(", access_token=").append(access_token);
            if (app_id != null) builder.append(", app_id=").append(app_id);
            if (ip_request_from != null) builder.append(", ip_request_from=").append(ip_request_from);
            if (session_id != null) builder.append(", session_id=").append(session_id);
            if (timestamp != null) builder.append(", timestamp=").append(timestamp);
            if (nonce != null) builder.append(", nonce=").append(nonce);
            if (signature != null) builder.append(", signature=").append(signature);
            if (new_access_token != null) builder.append(", new_access_token=").append(new_access_token);
            if (api_version != null) builder.append(", api_version=").append(api_version);
            // The first two characters, the leading ", ", are replaced with the class prefix. With
            // only cmd set, ", cmd=X" becomes "PayloadHead{cmd=X}". With every field null the
            // buffer is empty; replace clamps its end index to the length, so the result is
            // "PayloadHead{}".
            return builder.replace(0, 2, "PayloadHead{").append('}').toString();
        }

        /**
         * LENGTH_DELIMITED means that when this message is nested inside another, it is written as
         * a length prefix followed by its bytes. That is why encodedSize has to be exact.
         */
        private static final class ProtoAdapter_PayloadHead extends ProtoAdapter<PayloadHead> {
            ProtoAdapter_PayloadHead() {
                super(FieldEncoding.LENGTH_DELIMITED, PayloadHead.class);
            }

            @Override
            public int encodedSize(PayloadHead value) {
                // The result must equal the byte count encode writes, so both methods skip exactly
                // the same null fields and both add the raw unknown-field bytes. A new field has
                // to be added here, in encode, in decode, in the constructor, in newBuilder, in
                // the Builder, in equals, in hashCode and in toString.
                return (value.cmd != null ? PBCmd.ADAPTER.encodedSizeWithTag(1, value.cmd) : 0)
                        + (value.error_code != null ? PBErr.ADAPTER.encodedSizeWithTag(2, value.error_code) : 0)
                        + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_msg) : 0)
                        + (value.info != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.info) : 0)
                        + (value.passport_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(5, value.passport_id) : 0)
                        + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.access_token) : 0)
                        + (value.app_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(7, value.app_id) : 0)
                        + (value.ip_request_from != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.ip_request_from) : 0)
                        + (value.session_id != null ? ProtoAdapter.SINT32.encodedSizeWithTag(9, value.session_id) : 0)
                        + (value.timestamp != null ? ProtoAdapter.SINT64.encodedSizeWithTag(10, value.timestamp) : 0)
                        + (value.nonce != null ? ProtoAdapter.SINT32.encodedSizeWithTag(11, value.nonce) : 0)
                        + (value.signature != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.signature) : 0)
                        + (value.new_access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.new_access_token) : 0)
                        + (value.api_version != null ? ApiVersion.ADAPTER.encodedSizeWithTag(14, value.api_version) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, PayloadHead value) throws IOException {
                // Fields are written in ascending tag order, each with its tag and wire type. A
                // null field writes nothing, so it decodes back as null rather than as a default.
                if (value.cmd != null) PBCmd.ADAPTER.encodeWithTag(writer, 1, value.cmd);
                if (value.error_code != null) PBErr.ADAPTER.encodeWithTag(writer, 2, value.error_code);
                if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_msg);
                if (value.info != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.info);
                if (value.passport_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.passport_id);
                if (value.access_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.access_token);
                if (value.app_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.app_id);
                if (value.ip_request_from != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ip_request_from);
                if (value.session_id != null) ProtoAdapter.SINT32.encodeWithTag(writer, 9, value.session_id);
                if (value.timestamp != null) ProtoAdapter.SINT64.encodeWithTag(writer, 10, value.timestamp);
                if (value.nonce != null) ProtoAdapter.SINT32.encodeWithTag(writer, 11, value.nonce);
                if (value.signature != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.signature);
                if (value.new_access_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.new_access_token);
                if (value.api_version != null) ApiVersion.ADAPTER.encodeWithTag(writer, 14, value.api_version);
                // The preserved unknown-field bytes are appended verbatim after the known fields.
                // This lets a message pass through this code without losing tags it does not
                // define.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public PayloadHead decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // beginMessage returns a token that endMessage must receive once all tags are
                // read. nextTag returns -1 at the end of this message's bytes, not at the end of
                // the whole stream.
                long token = reader.beginMessage();
                // If the same tag appears more than once, the Builder setter overwrites the
                // earlier value, so the last occurrence wins.
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            // An enum number that PBCmd's adapter cannot map leaves cmd null.
                            // Instead the raw number is stored as a VARINT unknown field under tag
                            // 1, so re-encoding writes it back unchanged.
                            try {
                                builder.cmd(PBCmd.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 2:
                            // Handled the same way as tag 1. An unmapped number leaves error_code
                            // null and is kept under tag 2.
                            try {
                                builder.error_code(PBErr.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 3:
                            // The string and sint cases need no catch. A malformed value raises
                            // the reader's IOException, which aborts the whole decode.
                            builder.error_msg(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.info(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.passport_id(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 6:
                            builder.access_token(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.app_id(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 8:
                            builder.ip_request_from(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 9:
                            builder.session_id(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 10:
                            builder.timestamp(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 11:
                            builder.nonce(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 12:
                            builder.signature(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 13:
                            builder.new_access_token(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 14:
                            // Same handling as tags 1 and 2. An unmapped number leaves api_version
                            // null and is preserved under tag 14.
                            try {
                                builder.api_version(ApiVersion.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        default:
                            // The wire type of an unrecognised tag is peeked first so the matching
                            // raw adapter can consume exactly that field's bytes. The value is
                            // then stored with its tag and encoding, so encode can reproduce it.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
                reader.endMessage(token);
                // build() attaches the unknown fields gathered during the loop, so they end up in
                // the message's unknownFields.
                return builder.build();
            }

            @Override
            public PayloadHead redact(PayloadHead value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * A mutable staging area. Fields are public and may also be set directly, and each setter
         * returns this for chaining. build() can be called repeatedly: each call snapshots the
         * current values into a new immutable message, and the Builder stays usable.
         */
        public static final class Builder extends Message.Builder<PayloadHead, Builder> {
            public PBCmd cmd;

            public PBErr error_code;

            public String error_msg;

            public String info;

            public Long passport_id;

            public String access_token;

            public Long app_id;

            public String ip_request_from;

            public Integer session_id;

            public Long timestamp;

            public Integer nonce;

            public String signature;

            public String new_access_token;

            public ApiVersion api_version;

            public Builder() {
            }

            public Builder cmd(PBCmd cmd) {
                this.cmd = cmd;
                return this;
            }

            public Builder error_code(PBErr error_code) {
                this.error_code = error_code;
                return this;
            }

            public Builder error_msg(String error_msg) {
                this.error_msg = error_msg;
                return this;
            }

            public Builder info(String info) {
                this.info = info;
                return this;
            }

            public Builder passport_id(Long passport_id) {
                this.passport_id = passport_id;
                return this;
            }

            public Builder access_token(String access_token) {
                this.access_token = access_token;
                return this;
            }

            public Builder app_id(Long app_id) {
                this.app_id = app_id;
                return this;
            }

            public Builder ip_request_from(String ip_request_from) {
                this.ip_request_from = ip_request_from;
                return this;
            }

            public Builder session_id(Integer session_id) {
                this.session_id = session_id;
                return this;
            }

            public Builder timestamp(Long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public Builder nonce(Integer nonce) {
                this.nonce = nonce;
                return this;
            }

            public Builder signature(String signature) {
                this.signature = signature;
                return this;
            }

            public Builder new_access_token(String new_access_token) {
                this.new_access_token = new_access_token;
                return this;
            }

            public Builder api_version(ApiVersion api_version) {
                this.api_version = api_version;
                return this;
            }

            @Override
            public PayloadHead build() {
                // Arguments must follow the constructor's parameter order exactly. Several
                // neighbours share a type, for example error_msg and info as Strings, or
                // passport_id and app_id as Longs. Swapping them would still compile but would
                // silently store values under the wrong tags.
                return new PayloadHead(cmd, error_code, error_msg, info, passport_id, access_token, app_id, ip_request_from, session_id, timestamp, nonce, signature, new_access_token, api_version, buildUnknownFields());
            }
        }
    }
