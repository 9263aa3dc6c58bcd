/*
 * Carries the host's live of the requested type as one nested PBLive in a Wire protobuf message,
 * and converts it to and from bytes. Encoding writes the live through PBLive.ADAPTER under tag 1
 * and then any unknown fields. Decoding reads tags until the message ends and builds through
 * Builder. Redaction passes the live through PBLive's own redaction and drops unknown fields.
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
 * The host's live of the requested type.
 */
public final class PBRespFetchLive extends Message<PBRespFetchLive, PBRespFetchLive.Builder> {
  public static final ProtoAdapter<PBRespFetchLive> ADAPTER = new ProtoAdapter_PBRespFetchLive();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.live.PBLive#ADAPTER"
  )
  public final PBLive live;

  public PBRespFetchLive(PBLive live) {
    this(live, ByteString.EMPTY);
  }

  public PBRespFetchLive(PBLive live, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // No check is made here: null is allowed and means no live was sent.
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
    if (!(other instanceof PBRespFetchLive)) return false;
    PBRespFetchLive o = (PBRespFetchLive) other;
    // Unknown fields take part, so two messages with equal lives can still differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(live, o.live);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null adds 0, and since 0 also marks an uncomputed cache, a total hash of 0 is recomputed
      // on each call.
      result = result * 37 + (live != null ? live.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (live != null) builder.append(", live=").append(live);
    // A present live prints through its own toString inside PBRespFetchLive{live=...}.
    return builder.replace(0, 2, "PBRespFetchLive{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchLive, Builder> {
    public PBLive live;

    public Builder() {
    }

    public Builder live(PBLive live) {
      this.live = live;
      return this;
    }

    @Override
    public PBRespFetchLive build() {
      return new PBRespFetchLive(live, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchLive extends ProtoAdapter<PBRespFetchLive> {
    ProtoAdapter_PBRespFetchLive() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchLive.class);
    }

    @Override
    public int encodedSize(PBRespFetchLive value) {
      // A null live costs 0 bytes here and is skipped by encode, which keeps size and output in
      // step.
      return (value.live != null ? PBLive.ADAPTER.encodedSizeWithTag(1, value.live) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchLive value) throws IOException {
      if (value.live != null) PBLive.ADAPTER.encodeWithTag(writer, 1, value.live);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchLive decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested message is read from its length-delimited bytes, and a repeated tag 1 keeps
          // only the last live.
          case 1: builder.live(PBLive.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are captured with their wire type so they survive a round trip.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespFetchLive redact(PBRespFetchLive value) {
      Builder builder = value.newBuilder();
      // This step is skipped for a null live, which has nothing to redact.
      if (builder.live != null) builder.live = PBLive.ADAPTER.redact(builder.live);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
