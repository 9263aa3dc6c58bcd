/*
 * Holds a sign-in request of an account name and a base64-encoded password, both optional strings.
 * It converts the request to and from protobuf wire bytes through the Wire runtime. Builder
 * gathers the values, build() hands them with any gathered unknown fields to the immutable
 * message, and newBuilder() returns them for edits. ADAPTER writes the non-null fields under tags
 * 1 and 2, followed by retained unknown bytes. Its decode reads tags until the message ends and
 * keeps any tag it does not know.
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

public final class PBReqSignIn extends Message<PBReqSignIn, PBReqSignIn.Builder> {
    public static final ProtoAdapter<PBReqSignIn> ADAPTER = new ProtoAdapter_PBReqSignIn();
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_BASE64_PWD = "";
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String account;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String base64_pwd;

    /**
     * Attaches no unknown fields; a null argument leaves that field out of the encoded bytes.
     */
    public PBReqSignIn(String account, String base64_pwd) {
        this(account, base64_pwd, ByteString.EMPTY);
    }

    /**
     * Fields are stored exactly as passed; null is not replaced by a default.
     */
    public PBReqSignIn(String account, String base64_pwd, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.account = account;
        this.base64_pwd = base64_pwd;
    }

    public PBReqSignIn.Builder newBuilder() {
        PBReqSignIn.Builder builder = new PBReqSignIn.Builder();
        builder.account = this.account;
        builder.base64_pwd = this.base64_pwd;
        // Copies unknown fields too, so a message rebuilt from this builder still encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBReqSignIn)) {
            return false;
        } else {
            PBReqSignIn o = (PBReqSignIn)other;
            // Both strings, compared by content, and the unknown fields must all match.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.account, o.account) && Internal.equals(this.base64_pwd, o.base64_pwd);
        }
    }

    public int hashCode() {
        // The cached value lives in the inherited hashCode field, with zero meaning not yet
        // computed, so a true hash of zero is recomputed each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Multiplies by 37 before adding each field's hash, with 0 for null, so account and
            // base64_pwd in swapped places hash differently.
            result = result * 37 + (this.account != null ? this.account.hashCode() : 0);
            result = result * 37 + (this.base64_pwd != null ? this.base64_pwd.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.account != null) {
            builder.append(", account=").append(this.account);
        }

        if (this.base64_pwd != null) {
            builder.append(", base64_pwd=").append(this.base64_pwd);
        }

        // Replaces the leading ", " of the first appended part: account "u" alone gives
        // "PBReqSignIn{account=u}", and no fields give "PBReqSignIn{}".
        return builder.replace(0, 2, "PBReqSignIn{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReqSignIn extends ProtoAdapter<PBReqSignIn> {
        ProtoAdapter_PBReqSignIn() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqSignIn.class);
        }

        public int encodedSize(PBReqSignIn value) {
            // Adds each field's size including its tag and length prefix, or 0 for null. The total
            // must equal what encode writes, since Wire relies on it when this message is
            // length-prefixed inside another.
            return (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.account) : 0) + (value.base64_pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.base64_pwd) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqSignIn value) throws IOException {
            if (value.account != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account);
            }

            if (value.base64_pwd != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.base64_pwd);
            }

            // Unknown bytes follow the known fields, in their original encoded form.
            writer.writeBytes(value.unknownFields());
        }

        public PBReqSignIn decode(ProtoReader reader) throws IOException {
            PBReqSignIn.Builder builder = new PBReqSignIn.Builder();
            // The token lets endMessage close exactly this message once nextTag reports its end.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If tag 1 appears twice, the later value replaces the earlier one.
                        builder.account(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.base64_pwd(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags the schema does not know are read by wire type and kept, so encode
                        // writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public PBReqSignIn redact(PBReqSignIn value) {
            // Neither string is marked for redaction, so only the unknown fields are removed.
            PBReqSignIn.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBReqSignIn, PBReqSignIn.Builder> {
        public String account;
        public String base64_pwd;

        public Builder() {
        }

        public PBReqSignIn.Builder account(String account) {
            this.account = account;
            return this;
        }

        public PBReqSignIn.Builder base64_pwd(String base64_pwd) {
            this.base64_pwd = base64_pwd;
            return this;
        }

        public PBReqSignIn build() {
            // buildUnknownFields supplies the unknown fields added through decode or newBuilder.
            return new PBReqSignIn(this.account, this.base64_pwd, this.buildUnknownFields());
        }
    }
}
