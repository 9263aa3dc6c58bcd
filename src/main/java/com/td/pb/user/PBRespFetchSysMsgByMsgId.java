/*
 * Holds a response carrying a list of PBSysMessage records and converts it to and from protobuf
 * bytes through the Wire library. The nested adapter decodes by appending each tag-1 record to a
 * Builder and keeping any other tag as an unknown field, then calls build. newBuilder turns a
 * message back into an editable Builder, and redact uses that path. The hash is cached because the
 * fields are final and the list is an immutable copy.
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

public final class PBRespFetchSysMsgByMsgId extends Message<PBRespFetchSysMsgByMsgId, PBRespFetchSysMsgByMsgId.Builder> {
  public static final ProtoAdapter<PBRespFetchSysMsgByMsgId> ADAPTER = new ProtoAdapter_PBRespFetchSysMsgByMsgId();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.user.PBSysMessage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBSysMessage> messages;

  public PBRespFetchSysMsgByMsgId(List<PBSysMessage> messages) {
    this(messages, ByteString.EMPTY);
  }

  public PBRespFetchSysMsgByMsgId(List<PBSysMessage> messages, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the caller's list into an immutable one, so later changes to the Builder's list do
    // not reach this message.
    this.messages = Internal.immutableCopyOf("messages", messages);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy; redact relies on this because redactElements rewrites
    // builder.messages in place.
    builder.messages = Internal.copyOf("messages", messages);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchSysMsgByMsgId)) return false;
    PBRespFetchSysMsgByMsgId o = (PBRespFetchSysMsgByMsgId) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(messages, o.messages);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache, where 0 means not yet computed, so a combination that
    // really comes to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (messages != null ? messages.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (messages != null) builder.append(", messages=").append(messages);
    // Each field appends with a leading ", " that the replace swaps for the class prefix: with an
    // empty list, ", messages=[]" becomes PBRespFetchSysMsgByMsgId{messages=[]}.
    return builder.replace(0, 2, "PBRespFetchSysMsgByMsgId{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchSysMsgByMsgId, Builder> {
    public List<PBSysMessage> messages;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly.
      messages = Internal.newMutableList();
    }

    public Builder messages(List<PBSysMessage> messages) {
      Internal.checkElementsNotNull(messages);
      this.messages = messages;
      return this;
    }

    @Override
    public PBRespFetchSysMsgByMsgId build() {
      return new PBRespFetchSysMsgByMsgId(messages, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchSysMsgByMsgId extends ProtoAdapter<PBRespFetchSysMsgByMsgId> {
    ProtoAdapter_PBRespFetchSysMsgByMsgId() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchSysMsgByMsgId.class);
    }

    @Override
    public int encodedSize(PBRespFetchSysMsgByMsgId value) {
      // Must equal what encode writes, because an enclosing message uses this size as the length
      // prefix; the repeated adapter adds one tagged, length-delimited entry per element.
      return PBSysMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchSysMsgByMsgId value) throws IOException {
      if (value.messages != null) PBSysMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchSysMsgByMsgId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated field arrives as separate tag-1 entries, each decoded and appended in wire
          // order.
          case 1: builder.messages.add(PBSysMessage.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags keep their wire encoding, so decode followed by encode writes them
            // back unchanged.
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
    public PBRespFetchSysMsgByMsgId redact(PBRespFetchSysMsgByMsgId value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.messages, PBSysMessage.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
