/*
 * Holds a list of signed 64-bit ids for deleting past lives and converts it to and from protobuf
 * bytes through the Wire library. The constructors store an unmodifiable copy of the list, Builder
 * collects ids before build, and ADAPTER sizes, writes, reads and redacts messages. Decoding fills
 * a new Builder one id per tag-1 entry and keeps any other tag as unknown fields, which encode
 * writes back after the ids.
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
 * Deletes past lives by id.
 */
public final class PBReqDeleteLiveHistory extends Message<PBReqDeleteLiveHistory, PBReqDeleteLiveHistory.Builder> {
  public static final ProtoAdapter<PBReqDeleteLiveHistory> ADAPTER = new ProtoAdapter_PBReqDeleteLiveHistory();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> ids;

  public PBReqDeleteLiveHistory(List<Long> ids) {
    this(ids, ByteString.EMPTY);
  }

  public PBReqDeleteLiveHistory(List<Long> ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying means later edits to the caller's list or a builder's list never reach this message.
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
    if (!(other instanceof PBReqDeleteLiveHistory)) return false;
    PBReqDeleteLiveHistory o = (PBReqDeleteLiveHistory) other;
    // Unknown fields count toward equality, so equal ids with different unrecognised bytes still
    // compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(ids, o.ids);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means it has not been computed yet. An
    // empty list hashes to 1, so with no ids the result is the unknown-field hash times 37 plus 1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ids != null ? ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ids != null) builder.append(", ids=").append(ids);
    // The leading ", " is swapped for the prefix, so ids [3, 7] give
    // PBReqDeleteLiveHistory{ids=[3, 7]}.
    return builder.replace(0, 2, "PBReqDeleteLiveHistory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqDeleteLiveHistory, Builder> {
    public List<Long> ids;

    public Builder() {
      ids = Internal.newMutableList();
    }

    public Builder ids(List<Long> ids) {
      // Null elements are rejected here, but the list itself is kept by reference until build
      // copies it.
      Internal.checkElementsNotNull(ids);
      this.ids = ids;
      return this;
    }

    @Override
    public PBReqDeleteLiveHistory build() {
      return new PBReqDeleteLiveHistory(ids, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqDeleteLiveHistory extends ProtoAdapter<PBReqDeleteLiveHistory> {
    ProtoAdapter_PBReqDeleteLiveHistory() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqDeleteLiveHistory.class);
    }

    @Override
    public int encodedSize(PBReqDeleteLiveHistory value) {
      // This must match exactly what encode writes. Each id is its own tag-1 entry in zigzag
      // varint form: ids [5] take one tag byte plus one value byte (5 zigzags to 10), so 2 bytes.
      return ProtoAdapter.SINT64.asRepeated().encodedSizeWithTag(1, value.ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqDeleteLiveHistory value) throws IOException {
      if (value.ids != null) ProtoAdapter.SINT64.asRepeated().encodeWithTag(writer, 1, value.ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqDeleteLiveHistory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 may repeat, and each occurrence appends one id in wire order.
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
    public PBReqDeleteLiveHistory redact(PBReqDeleteLiveHistory value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction only drops unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
