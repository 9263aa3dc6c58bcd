/*
 * Carries one LiveType value in a Wire protobuf message that asks for the host's live of that
 * type, and converts it to and from bytes. Builder or the constructors set the field, and ADAPTER
 * writes it as tag 1 followed by any unknown fields. When decoding, an enum number that LiveType's
 * adapter does not recognise is kept as an unknown varint instead of failing, so it is written
 * back unchanged.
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

import okio.ByteString;

/**
 * Fetches the host's live of one type.
 */
public final class PBReqFetchLive extends Message<PBReqFetchLive, PBReqFetchLive.Builder> {
  public static final ProtoAdapter<PBReqFetchLive> ADAPTER = new ProtoAdapter_PBReqFetchLive();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not substitute this value: when tag 1 is absent, type stays null and readers must
   * handle that.
   */
  public static final LiveType DEFAULT_TYPE = LiveType.Type_Preview;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.live.LiveType#ADAPTER"
  )
  public final LiveType type;

  public PBReqFetchLive(LiveType type) {
    this(type, ByteString.EMPTY);
  }

  public PBReqFetchLive(LiveType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The value is stored as given; null means the field is absent and is left out of encoding.
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqFetchLive)) return false;
    PBReqFetchLive o = (PBReqFetchLive) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null type adds 0 to the hash, and a cached result that comes out as 0 is recomputed on
      // every call.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // With type null nothing is appended, and replace on the empty builder yields
    // PBReqFetchLive{}.
    return builder.replace(0, 2, "PBReqFetchLive{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqFetchLive, Builder> {
    public LiveType type;

    public Builder() {
    }

    public Builder type(LiveType type) {
      this.type = type;
      return this;
    }

    @Override
    public PBReqFetchLive build() {
      return new PBReqFetchLive(type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqFetchLive extends ProtoAdapter<PBReqFetchLive> {
    ProtoAdapter_PBReqFetchLive() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchLive.class);
    }

    @Override
    public int encodedSize(PBReqFetchLive value) {
      // A null type adds no bytes, matching encode, which skips it.
      return (value.type != null ? LiveType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqFetchLive value) throws IOException {
      if (value.type != null) LiveType.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqFetchLive decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A repeated tag 1 overwrites the earlier value, so the last one wins.
              builder.type(LiveType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number the enum adapter rejects, say 99, is kept under tag 1 as a varint unknown
              // field and reappears on re-encode, while type keeps whatever it held before.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are read by the raw adapter for their wire type and kept verbatim.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReqFetchLive redact(PBReqFetchLive value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped, since type is not a redacted field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
