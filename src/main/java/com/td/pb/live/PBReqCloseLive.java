/*
 * A request message carrying one optional live_id under tag 1, encoded as SINT64. Builder sets it,
 * and build makes an immutable instance. ADAPTER writes live_id only when non-null, followed by
 * the unknown fields. decode reads it back and stores undeclared tags as unknown fields.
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
 * Closes a live.
 */
public final class PBReqCloseLive extends Message<PBReqCloseLive, PBReqCloseLive.Builder> {
  public static final ProtoAdapter<PBReqCloseLive> ADAPTER = new ProtoAdapter_PBReqCloseLive();

  private static final long serialVersionUID = 0L;

  /**
   * This is a zero default for readers; a null live_id stays null and is left off the wire.
   */
  public static final Long DEFAULT_LIVE_ID = 0L;

  /**
   * SINT64 is zigzag-encoded, so -1 becomes 1 and 1 becomes 2 before the varint, which keeps small
   * negative ids short.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long live_id;

  public PBReqCloseLive(Long live_id) {
    this(live_id, ByteString.EMPTY);
  }

  public PBReqCloseLive(Long live_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.live_id = live_id;
  }

  /**
   * The copy carries live_id and the unknown fields, so building it unchanged gives an equal
   * request.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.live_id = live_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqCloseLive)) return false;
    PBReqCloseLive o = (PBReqCloseLive) other;
    // Unknown fields take part in equality, so two requests with the same live_id can still
    // differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(live_id, o.live_id);
  }

  @Override
  public int hashCode() {
    // The hash is worked out once and cached in the inherited hashCode field: the unknownFields
    // hash times 37, plus the live_id hash or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (live_id != null ? live_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (live_id != null) builder.append(", live_id=").append(live_id);
    return builder.replace(0, 2, "PBReqCloseLive{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqCloseLive, Builder> {
    public Long live_id;

    public Builder() {
    }

    public Builder live_id(Long live_id) {
      this.live_id = live_id;
      return this;
    }

    @Override
    public PBReqCloseLive build() {
      return new PBReqCloseLive(live_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqCloseLive extends ProtoAdapter<PBReqCloseLive> {
    ProtoAdapter_PBReqCloseLive() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqCloseLive.class);
    }

    @Override
    public int encodedSize(PBReqCloseLive value) {
      // The size is the tag plus the zigzag varint for live_id when present, plus the unknown
      // bytes; it must match what encode writes.
      return (value.live_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.live_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqCloseLive value) throws IOException {
      if (value.live_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.live_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqCloseLive decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 overrides an earlier one.
          case 1: builder.live_id(ProtoAdapter.SINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Undeclared tags are decoded raw by their wire type and kept so they can be
            // re-encoded.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReqCloseLive redact(PBReqCloseLive value) {
      Builder builder = value.newBuilder();
      // live_id is kept; redaction removes only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
