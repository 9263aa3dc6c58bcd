/*
 * A request message carrying a list of ids, each a SINT64 value under the repeated tag 1. The
 * constructor stores an immutable copy of the list, and newBuilder hands out a mutable copy.
 * decode appends each tag 1 it reads to the builder's list, so ids keep the order they arrived in.
 * Unknown tags are kept and written back after the ids.
 */
package com.td.pb.live;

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
 * Deletes room background images by id.
 */
public final class PBReqDelRoomBgImg extends Message<PBReqDelRoomBgImg, PBReqDelRoomBgImg.Builder> {
  public static final ProtoAdapter<PBReqDelRoomBgImg> ADAPTER = new ProtoAdapter_PBReqDelRoomBgImg();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> ids;

  public PBReqDelRoomBgImg(List<Long> ids) {
    this(ids, ByteString.EMPTY);
  }

  public PBReqDelRoomBgImg(List<Long> ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying the list means later changes to the caller's list do not affect the message.
    this.ids = Internal.immutableCopyOf("ids", ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // This is a mutable copy, so editing the builder's list leaves this message's ids unchanged.
    builder.ids = Internal.copyOf("ids", ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqDelRoomBgImg)) return false;
    PBReqDelRoomBgImg o = (PBReqDelRoomBgImg) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(ids, o.ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // ids.hashCode combines the elements in order, so the same ids in a different order hash
      // differently; an empty list gives 1.
      result = result * 37 + (ids != null ? ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ids != null) builder.append(", ids=").append(ids);
    return builder.replace(0, 2, "PBReqDelRoomBgImg{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqDelRoomBgImg, Builder> {
    public List<Long> ids;

    public Builder() {
      // The list starts empty and mutable so that decode can append to it directly.
      ids = Internal.newMutableList();
    }

    public Builder ids(List<Long> ids) {
      // A list holding a null element is refused with an exception. An accepted list is kept by
      // reference until build copies it.
      Internal.checkElementsNotNull(ids);
      this.ids = ids;
      return this;
    }

    @Override
    public PBReqDelRoomBgImg build() {
      return new PBReqDelRoomBgImg(ids, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqDelRoomBgImg extends ProtoAdapter<PBReqDelRoomBgImg> {
    ProtoAdapter_PBReqDelRoomBgImg() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqDelRoomBgImg.class);
    }

    @Override
    public int encodedSize(PBReqDelRoomBgImg value) {
      // Each id is written with its own tag, so the size counts one tag plus one zigzag varint per
      // element; an empty list adds nothing.
      return ProtoAdapter.SINT64.asRepeated().encodedSizeWithTag(1, value.ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqDelRoomBgImg value) throws IOException {
      if (value.ids != null) ProtoAdapter.SINT64.asRepeated().encodeWithTag(writer, 1, value.ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqDelRoomBgImg decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends one id, so ids [3, 7] arrive as two tag-1 fields and decode to [3,
          // 7] in that order.
          case 1: builder.ids.add(ProtoAdapter.SINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build copies the builder's list into the immutable list the message keeps.
      return builder.build();
    }

    @Override
    public PBReqDelRoomBgImg redact(PBReqDelRoomBgImg value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
