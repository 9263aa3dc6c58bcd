/*
 * Wraps a single PBFeedBack value as a request message and converts it to and from protobuf wire
 * bytes with the Wire runtime. The nested value travels under tag 1 as a length-delimited
 * submessage. This class's ADAPTER hands sizing, encoding, decoding and redaction of that value to
 * PBFeedBack.ADAPTER. Builder and newBuilder move the field and any retained unknown fields
 * between the immutable message and a mutable form.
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

public final class PBReqSendFeedBack extends Message<PBReqSendFeedBack, PBReqSendFeedBack.Builder> {
    public static final ProtoAdapter<PBReqSendFeedBack> ADAPTER = new ProtoAdapter_PBReqSendFeedBack();
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.td.pb.user.PBFeedBack#ADAPTER"
    )
    public final PBFeedBack feedback;

    /**
     * Attaches no unknown fields; a null feedback means the field is absent and nothing is written
     * for tag 1.
     */
    public PBReqSendFeedBack(PBFeedBack feedback) {
        this(feedback, ByteString.EMPTY);
    }

    public PBReqSendFeedBack(PBFeedBack feedback, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.feedback = feedback;
    }

    public PBReqSendFeedBack.Builder newBuilder() {
        PBReqSendFeedBack.Builder builder = new PBReqSendFeedBack.Builder();
        builder.feedback = this.feedback;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBReqSendFeedBack)) {
            return false;
        } else {
            PBReqSendFeedBack o = (PBReqSendFeedBack)other;
            // After comparing retained unknown fields, the nested value is compared through
            // PBFeedBack's own equals.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.feedback, o.feedback);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Starts from the unknown fields' hash, multiplies by 37 and adds the nested message's
            // hash, or 0 when feedback is null. The result is cached in the inherited hashCode
            // field unless it comes out zero.
            result = result * 37 + (this.feedback != null ? this.feedback.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.feedback != null) {
            builder.append(", feedback=").append(this.feedback);
        }

        // The nested message is rendered by its own toString; with feedback null the result is
        // "PBReqSendFeedBack{}".
        return builder.replace(0, 2, "PBReqSendFeedBack{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReqSendFeedBack extends ProtoAdapter<PBReqSendFeedBack> {
        ProtoAdapter_PBReqSendFeedBack() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqSendFeedBack.class);
        }

        public int encodedSize(PBReqSendFeedBack value) {
            // encodedSizeWithTag counts the tag and length prefix as well as the nested bytes; the
            // total must match what encode writes.
            return (value.feedback != null ? PBFeedBack.ADAPTER.encodedSizeWithTag(1, value.feedback) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqSendFeedBack value) throws IOException {
            if (value.feedback != null) {
                // The nested message is written as one length-delimited field under tag 1.
                PBFeedBack.ADAPTER.encodeWithTag(writer, 1, value.feedback);
            }

            writer.writeBytes(value.unknownFields());
        }

        public PBReqSendFeedBack decode(ProtoReader reader) throws IOException {
            PBReqSendFeedBack.Builder builder = new PBReqSendFeedBack.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // The whole nested message is read in one call; if tag 1 appears again,
                        // the later value replaces the earlier one.
                        builder.feedback(PBFeedBack.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept with their wire type, so encode writes them back
                        // unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public PBReqSendFeedBack redact(PBReqSendFeedBack value) {
            PBReqSendFeedBack.Builder builder = value.newBuilder();
            // Redaction is passed down so PBFeedBack applies its own rules; the null check skips
            // the call when feedback is absent.
            if (builder.feedback != null) {
                builder.feedback = PBFeedBack.ADAPTER.redact(builder.feedback);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBReqSendFeedBack, PBReqSendFeedBack.Builder> {
        public PBFeedBack feedback;

        public Builder() {
        }

        /**
         * Stores the reference as given, with no copy and no null check.
         */
        public PBReqSendFeedBack.Builder feedback(PBFeedBack feedback) {
            this.feedback = feedback;
            return this;
        }

        public PBReqSendFeedBack build() {
            return new PBReqSendFeedBack(this.feedback, this.buildUnknownFields());
        }
    }
}
