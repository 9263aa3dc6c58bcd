/*
 * Holds a password-reset request made of three optional strings: account, verification code and a
 * base64-encoded new password. It converts the request to and from protobuf wire bytes through the
 * Wire runtime. Instances are immutable: Builder gathers the values, build() passes them with any
 * gathered unknown fields to the four-argument constructor, and newBuilder() goes the other way
 * for edits. ADAPTER sizes and writes the non-null fields under tags 1 to 3, then the retained
 * unknown bytes, and its decode reads tags until the message ends, routing each one into a
 * Builder. Unknown fields take part in equals, hashCode and re-encoding, so bytes the schema does
 * not know survive a round trip.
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

public final class PBReqResetPassword extends Message<PBReqResetPassword, PBReqResetPassword.Builder> {
    /**
     * Every constructor passes this to the superclass, so each instance encodes, decodes and sizes
     * itself through this one shared adapter.
     */
    public static final ProtoAdapter<PBReqResetPassword> ADAPTER = new ProtoAdapter_PBReqResetPassword();
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_VERIFY_CODE = "";
    public static final String DEFAULT_BASE64_NEW_PWD = "";
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String account;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String verify_code;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String base64_new_pwd;

    /**
     * Convenience constructor for messages built locally; it attaches no unknown fields.
     */
    public PBReqResetPassword(String account, String verify_code, String base64_new_pwd) {
        this(account, verify_code, base64_new_pwd, ByteString.EMPTY);
    }

    /**
     * Any argument may be null, meaning the field is absent; nulls are not replaced by defaults,
     * and encode skips absent fields.
     */
    public PBReqResetPassword(String account, String verify_code, String base64_new_pwd, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.account = account;
        this.verify_code = verify_code;
        this.base64_new_pwd = base64_new_pwd;
    }

    public PBReqResetPassword.Builder newBuilder() {
        PBReqResetPassword.Builder builder = new PBReqResetPassword.Builder();
        builder.account = this.account;
        builder.verify_code = this.verify_code;
        builder.base64_new_pwd = this.base64_new_pwd;
        // Carries unknown fields over, so a message edited through the builder still re-encodes
        // them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBReqResetPassword)) {
            return false;
        } else {
            PBReqResetPassword o = (PBReqResetPassword)other;
            // Retained unknown bytes are compared as well, so two messages with equal strings but
            // different unknown fields are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.account, o.account) && Internal.equals(this.verify_code, o.verify_code) && Internal.equals(this.base64_new_pwd, o.base64_new_pwd);
        }
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, with zero meaning not yet
        // computed; a message whose hash truly is zero is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, using 0 for a null field, so
            // the order of these lines fixes the result.
            result = result * 37 + (this.account != null ? this.account.hashCode() : 0);
            result = result * 37 + (this.verify_code != null ? this.verify_code.hashCode() : 0);
            result = result * 37 + (this.base64_new_pwd != null ? this.base64_new_pwd.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.account != null) {
            builder.append(", account=").append(this.account);
        }

        if (this.verify_code != null) {
            builder.append(", verify_code=").append(this.verify_code);
        }

        if (this.base64_new_pwd != null) {
            builder.append(", base64_new_pwd=").append(this.base64_new_pwd);
        }

        // Every appended part starts with ", ", so replacing the first two characters turns ",
        // account=a" into "PBReqResetPassword{account=a}"; with all fields null the builder is
        // empty and the output is "PBReqResetPassword{}".
        return builder.replace(0, 2, "PBReqResetPassword{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReqResetPassword extends ProtoAdapter<PBReqResetPassword> {
        ProtoAdapter_PBReqResetPassword() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqResetPassword.class);
        }

        public int encodedSize(PBReqResetPassword value) {
            // Must agree with what encode writes, because Wire uses this size for the length
            // prefix when the message is nested; each null field adds 0.
            return (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.account) : 0) + (value.verify_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.verify_code) : 0) + (value.base64_new_pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.base64_new_pwd) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqResetPassword value) throws IOException {
            if (value.account != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account);
            }

            if (value.verify_code != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verify_code);
            }

            if (value.base64_new_pwd != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.base64_new_pwd);
            }

            // Unknown bytes go after the known fields, in their original encoded form.
            writer.writeBytes(value.unknownFields());
        }

        public PBReqResetPassword decode(ProtoReader reader) throws IOException {
            PBReqResetPassword.Builder builder = new PBReqResetPassword.Builder();
            // The token from beginMessage is what endMessage needs to close this message once its
            // bytes are read.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, and only then is the
                // builder built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag appears twice, the later value replaces the earlier one, since
                        // each setter simply overwrites.
                        builder.account(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.verify_code(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.base64_new_pwd(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags the schema does not know are read by their wire type and kept
                        // rather than dropped, so encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public PBReqResetPassword redact(PBReqResetPassword value) {
            // No field is marked for redaction, so all three strings stay and only the unknown
            // fields are removed.
            PBReqResetPassword.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBReqResetPassword, PBReqResetPassword.Builder> {
        public String account;
        public String verify_code;
        public String base64_new_pwd;

        public Builder() {
        }

        public PBReqResetPassword.Builder account(String account) {
            this.account = account;
            return this;
        }

        public PBReqResetPassword.Builder verify_code(String verify_code) {
            this.verify_code = verify_code;
            return this;
        }

        public PBReqResetPassword.Builder base64_new_pwd(String base64_new_pwd) {
            this.base64_new_pwd = base64_new_pwd;
            return this;
        }

        public PBReqResetPassword build() {
            // buildUnknownFields supplies whatever unknown fields were added through decode or
            // newBuilder.
            return new PBReqResetPassword(this.account, this.verify_code, this.base64_new_pwd, this.buildUnknownFields());
        }
    }
}
