/*
 * Addresses a PBSysMessage to a list of receiver ids and converts the request to and from protobuf
 * wire bytes through the Wire runtime. The ids form a repeated field under tag 1, encoded as
 * protobuf sint64 (zigzag), and the message is a nested submessage under tag 2 handled by
 * PBSysMessage.ADAPTER. The built message holds the ids through Internal.immutableCopyOf, so its
 * list cannot be changed. Builder keeps a mutable list that decode appends to one id at a time and
 * that build() passes back through the constructor. Unknown fields are retained, compared and
 * re-encoded alongside the known ones.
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
import java.util.List;

import okio.ByteString;

public final class PBReqSendSysMessage extends Message<PBReqSendSysMessage, PBReqSendSysMessage.Builder> {
    public static final ProtoAdapter<PBReqSendSysMessage> ADAPTER = new ProtoAdapter_PBReqSendSysMessage();
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#SINT64",
            label = WireField.Label.REPEATED
    )
    public final List<Long> rece_passport_id;
    @WireField(
            tag = 2,
            adapter = "com.td.pb.user.PBSysMessage#ADAPTER"
    )
    public final PBSysMessage message;

    public PBReqSendSysMessage(List<Long> rece_passport_id, PBSysMessage message) {
        this(rece_passport_id, message, ByteString.EMPTY);
    }

    public PBReqSendSysMessage(List<Long> rece_passport_id, PBSysMessage message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf leaves the built message with an id list that callers cannot
        // add to or remove from.
        this.rece_passport_id = Internal.immutableCopyOf("rece_passport_id", rece_passport_id);
        this.message = message;
    }

    public PBReqSendSysMessage.Builder newBuilder() {
        PBReqSendSysMessage.Builder builder = new PBReqSendSysMessage.Builder();
        // Internal.copyOf gives the builder a list it can change, which the message's own list
        // does not allow.
        builder.rece_passport_id = Internal.copyOf("rece_passport_id", this.rece_passport_id);
        builder.message = this.message;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBReqSendSysMessage)) {
            return false;
        } else {
            PBReqSendSysMessage o = (PBReqSendSysMessage)other;
            // List equality depends on element order, so the same ids in another order make the
            // messages unequal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.rece_passport_id, o.rece_passport_id) && Internal.equals(this.message, o.message);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // A null list adds 1 rather than 0; otherwise the list hashes by its values in order,
            // as java.util.List defines.
            result = result * 37 + (this.rece_passport_id != null ? this.rece_passport_id.hashCode() : 1);
            result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only a null list is skipped, so an empty id list still prints as "rece_passport_id=[]".
        if (this.rece_passport_id != null) {
            builder.append(", rece_passport_id=").append(this.rece_passport_id);
        }

        if (this.message != null) {
            builder.append(", message=").append(this.message);
        }

        return builder.replace(0, 2, "PBReqSendSysMessage{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReqSendSysMessage extends ProtoAdapter<PBReqSendSysMessage> {
        ProtoAdapter_PBReqSendSysMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqSendSysMessage.class);
        }

        public int encodedSize(PBReqSendSysMessage value) {
            // The repeated adapter sizes every id together with its tag, and an empty list adds
            // nothing; the result must match what encode writes.
            return ProtoAdapter.SINT64.asRepeated().encodedSizeWithTag(1, value.rece_passport_id) + (value.message != null ? PBSysMessage.ADAPTER.encodedSizeWithTag(2, value.message) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqSendSysMessage value) throws IOException {
            if (value.rece_passport_id != null) {
                // Writes the ids in list order under tag 1; an empty list writes nothing.
                ProtoAdapter.SINT64.asRepeated().encodeWithTag(writer, 1, value.rece_passport_id);
            }

            if (value.message != null) {
                PBSysMessage.ADAPTER.encodeWithTag(writer, 2, value.message);
            }

            writer.writeBytes(value.unknownFields());
        }

        public PBReqSendSysMessage decode(ProtoReader reader) throws IOException {
            PBReqSendSysMessage.Builder builder = new PBReqSendSysMessage.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // Each decoded tag-1 value is appended to the builder's list, which the
                        // Builder constructor created. Ids therefore keep their wire order, and
                        // duplicates are kept.
                        builder.rece_passport_id.add(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 2:
                        // A repeated tag 2 replaces the earlier nested message.
                        builder.message(PBSysMessage.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept with their wire type, so encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public PBReqSendSysMessage redact(PBReqSendSysMessage value) {
            PBReqSendSysMessage.Builder builder = value.newBuilder();
            // Redacts the nested message by its own rules; the ids are left unchanged and only
            // unknown fields are cleared below.
            if (builder.message != null) {
                builder.message = PBSysMessage.ADAPTER.redact(builder.message);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBReqSendSysMessage, PBReqSendSysMessage.Builder> {
        public List<Long> rece_passport_id;
        public PBSysMessage message;

        public Builder() {
            // Starts with an empty mutable list, so decode can append without a null check and an
            // unset field builds to an empty list.
            this.rece_passport_id = Internal.newMutableList();
        }

        public PBReqSendSysMessage.Builder rece_passport_id(List<Long> rece_passport_id) {
            // Rejects a list that holds null ids. The list is then stored as given, not copied, so
            // the caller's later changes to it reach this builder until build() is called.
            Internal.checkElementsNotNull(rece_passport_id);
            this.rece_passport_id = rece_passport_id;
            return this;
        }

        public PBReqSendSysMessage.Builder message(PBSysMessage message) {
            this.message = message;
            return this;
        }

        public PBReqSendSysMessage build() {
            return new PBReqSendSysMessage(this.rece_passport_id, this.message, this.buildUnknownFields());
        }
    }
}
