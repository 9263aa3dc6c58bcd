/*
 * Immutable protobuf message holding a single nested PBLive at tag 1, with unrecognised tags kept
 * as unknown-field bytes. ADAPTER converts it to and from the wire, building through Builder on
 * decode. newBuilder followed by build gives the copy-and-modify path.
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

public final class PBRespUpdateLive extends Message<PBRespUpdateLive, PBRespUpdateLive.Builder> {
  public static final ProtoAdapter<PBRespUpdateLive> ADAPTER = new ProtoAdapter_PBRespUpdateLive();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.live.PBLive#ADAPTER"
  )
  public final PBLive live;

  public PBRespUpdateLive(PBLive live) {
    // With no unknown bytes supplied, encoding writes only tag 1, and nothing at all when live is
    // null.
    this(live, ByteString.EMPTY);
  }

  public PBRespUpdateLive(PBLive live, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.live = live;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.live = live;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespUpdateLive)) return false;
    PBRespUpdateLive o = (PBRespUpdateLive) other;
    // Two instances match only when both live and the retained unknown bytes match.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(live, o.live);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before adding makes the fold order-sensitive, and a null live
      // contributes 0.
      result = result * 37 + (live != null ? live.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (live != null) builder.append(", live=").append(live);
    // If live is null the buffer is empty, and replace still works because its end index is
    // clamped to the length, yielding PBRespUpdateLive{}.
    return builder.replace(0, 2, "PBRespUpdateLive{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRespUpdateLive extends ProtoAdapter<PBRespUpdateLive> {
    ProtoAdapter_PBRespUpdateLive() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespUpdateLive.class);
    }

    @Override
    public int encodedSize(PBRespUpdateLive value) {
      // A null live costs zero bytes; otherwise the size covers the tag key, the length prefix and
      // the nested message's own encoded size.
      return (value.live != null ? PBLive.ADAPTER.encodedSizeWithTag(1, value.live) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespUpdateLive value) throws IOException {
      if (value.live != null) PBLive.ADAPTER.encodeWithTag(writer, 1, value.live);
      // The known field goes first, then the unknown bytes verbatim, matching the sum computed by
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespUpdateLive decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Only tag 1 is known; every other tag, whatever its wire type, is kept as an unknown field
      // rather than rejected.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.live(PBLive.ADAPTER.decode(reader)); break;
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
    public PBRespUpdateLive redact(PBRespUpdateLive value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into live through PBLive's adapter and discards the unknown bytes, so
      // the result re-encodes to at most tag 1.
      if (builder.live != null) builder.live = PBLive.ADAPTER.redact(builder.live);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBRespUpdateLive, Builder> {
    public PBLive live;

    public Builder() {
    }

    public Builder live(PBLive live) {
      this.live = live;
      return this;
    }

    @Override
    public PBRespUpdateLive build() {
      return new PBRespUpdateLive(live, buildUnknownFields());
    }
  }
}
