/*
 * Carries a list of 64-bit ids as an immutable protobuf message whose single field is repeated.
 * The constructor stores the list through Internal.immutableCopyOf, and newBuilder() hands back a
 * list from Internal.copyOf for editing. The adapter writes each id as its own tag-1 record. On
 * reading, it appends one id per tag-1 record to the Builder's list, then builds.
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

public final class PBReqChangeSysMsgStatus extends Message<PBReqChangeSysMsgStatus, PBReqChangeSysMsgStatus.Builder> {
  public static final ProtoAdapter<PBReqChangeSysMsgStatus> ADAPTER = new ProtoAdapter_PBReqChangeSysMsgStatus();
  private static final long serialVersionUID = 0L;
  /**
   * Each element is a zigzag sint64, and an empty list writes nothing at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> ids;

  public PBReqChangeSysMsgStatus(List<Long> ids) {
    this(ids, ByteString.EMPTY);
  }

  /**
   * Stored through Internal.immutableCopyOf, so the field is not meant to be changed in place.
   * Editing goes through newBuilder().
   */
  public PBReqChangeSysMsgStatus(List<Long> ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ids = Internal.immutableCopyOf("ids", ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ids = Internal.copyOf("ids", ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqChangeSysMsgStatus)) return false;
    PBReqChangeSysMsgStatus o = (PBReqChangeSysMsgStatus) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(ids, o.ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Unlike the scalar fields in the other messages, a null list adds 1 here rather than 0.
      result = result * 37 + (ids != null ? ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ids != null) builder.append(", ids=").append(ids);
    return builder.replace(0, 2, "PBReqChangeSysMsgStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqChangeSysMsgStatus, Builder> {
    public List<Long> ids;

    /**
     * Starts with an empty mutable list, because decode appends to builder.ids directly without
     * ever setting it.
     */
    public Builder() {
      ids = Internal.newMutableList();
    }

    /**
     * Rejects a list containing null elements, then keeps the caller's list itself rather than a
     * copy. The caller's later edits therefore show in this Builder until build().
     */
    public Builder ids(List<Long> ids) {
      Internal.checkElementsNotNull(ids);
      this.ids = ids;
      return this;
    }

    @Override
    public PBReqChangeSysMsgStatus build() {
      return new PBReqChangeSysMsgStatus(ids, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqChangeSysMsgStatus extends ProtoAdapter<PBReqChangeSysMsgStatus> {
    ProtoAdapter_PBReqChangeSysMsgStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqChangeSysMsgStatus.class);
    }

    @Override
    public int encodedSize(PBReqChangeSysMsgStatus value) {
      // asRepeated sizes each id with its own tag. For example, ids [3, -2] zigzag to varints 6
      // and 3, one byte each, plus a one-byte tag each, giving four bytes before the unknown
      // fields.
      return ProtoAdapter.SINT64.asRepeated().encodedSizeWithTag(1, value.ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqChangeSysMsgStatus value) throws IOException {
      if (value.ids != null) ProtoAdapter.SINT64.asRepeated().encodeWithTag(writer, 1, value.ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqChangeSysMsgStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one id in arrival order, so the list keeps the wire order and
          // any duplicates.
          case 1: builder.ids.add(ProtoAdapter.SINT64.decode(reader)); break;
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
    public PBReqChangeSysMsgStatus redact(PBReqChangeSysMsgStatus value) {
      // Keeps ids and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
