/*
 * Carries a list of system messages (repeated tag 1) as an immutable Wire protobuf response.
 * Decoding appends each tag-1 occurrence to the Builder's list in wire order. build() hands that
 * list to the constructor, which stores it through Internal.immutableCopyOf, and newBuilder() goes
 * the other way with Internal.copyOf. Elements are sized, written, read and redacted through
 * PBSysMessage.ADAPTER, so this class holds no per-element logic of its own.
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

/**
 * A page of system messages.
 */
public final class PBRespFetchSysMessage extends Message<PBRespFetchSysMessage, PBRespFetchSysMessage.Builder> {
  public static final ProtoAdapter<PBRespFetchSysMessage> ADAPTER = new ProtoAdapter_PBRespFetchSysMessage();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.user.PBSysMessage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBSysMessage> messages;

  public PBRespFetchSysMessage(List<PBSysMessage> messages) {
    this(messages, ByteString.EMPTY);
  }

  public PBRespFetchSysMessage(List<PBSysMessage> messages, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.messages = Internal.immutableCopyOf("messages", messages);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list from Internal.copyOf rather than the message's own list, so edits
    // through the builder work on that list.
    builder.messages = Internal.copyOf("messages", messages);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchSysMessage)) return false;
    PBRespFetchSysMessage o = (PBRespFetchSysMessage) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(messages, o.messages);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null list adds 1 instead of 0. Decoded messages carry a list, and an empty list also
      // hashes to 1 under the List contract.
      result = result * 37 + (messages != null ? messages.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (messages != null) builder.append(", messages=").append(messages);
    return builder.replace(0, 2, "PBRespFetchSysMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchSysMessage, Builder> {
    public List<PBSysMessage> messages;

    /**
     * Starting with a mutable empty list lets decode call messages.add directly without a null
     * check.
     */
    public Builder() {
      messages = Internal.newMutableList();
    }

    /**
     * Elements are checked for null first. The given list then becomes the builder's list, so
     * later add calls by the caller land in it until build().
     */
    public Builder messages(List<PBSysMessage> messages) {
      Internal.checkElementsNotNull(messages);
      this.messages = messages;
      return this;
    }

    @Override
    public PBRespFetchSysMessage build() {
      return new PBRespFetchSysMessage(messages, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchSysMessage extends ProtoAdapter<PBRespFetchSysMessage> {
    ProtoAdapter_PBRespFetchSysMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchSysMessage.class);
    }

    @Override
    public int encodedSize(PBRespFetchSysMessage value) {
      // The repeated adapter sums each element's tagged size. An empty list contributes 0, so an
      // empty page encodes to only its unknown fields.
      return PBSysMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchSysMessage value) throws IOException {
      if (value.messages != null) PBSysMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchSysMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 holds one element, so a page of three messages arrives as
          // three tag-1 fields appended in order.
          case 1: builder.messages.add(PBSysMessage.ADAPTER.decode(reader)); break;
          default: {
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
    public PBRespFetchSysMessage redact(PBRespFetchSysMessage value) {
      Builder builder = value.newBuilder();
      // Redacts every element of the builder's list through PBSysMessage.ADAPTER before unknown
      // fields are cleared.
      Internal.redactElements(builder.messages, PBSysMessage.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
