/*
 * Carries a paging request for system messages as an immutable Wire protobuf message with two
 * optional fields: start_at (signed 64-bit, zigzag encoded, tag 1) and limit (signed 32-bit,
 * zigzag encoded, tag 2). Values enter through the Builder or the constructors, and newBuilder()
 * copies them and any unknown-field bytes back out for editing. The private adapter held in
 * ADAPTER does all wire work. encodedSize and encode cover only non-null fields plus the kept
 * unknown bytes, and decode fills a Builder tag by tag. A null field counts as absent in equals,
 * hashCode and toString.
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

import okio.ByteString;

/**
 * Fetches a page of system messages.
 */
public final class PBReqFetchSysMessage extends Message<PBReqFetchSysMessage, PBReqFetchSysMessage.Builder> {
  public static final ProtoAdapter<PBReqFetchSysMessage> ADAPTER = new ProtoAdapter_PBReqFetchSysMessage();

  private static final long serialVersionUID = 0L;

  /**
   * Zero value for start_at. decode leaves start_at null when tag 1 is missing, so this constant
   * is a fallback for readers, not a value the message stores.
   */
  public static final Long DEFAULT_START_AT = 0L;

  public static final Integer DEFAULT_LIMIT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long start_at;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer limit;

  /**
   * Convenience constructor for messages built in code, with no unknown fields to carry.
   */
  public PBReqFetchSysMessage(Long start_at, Integer limit) {
    this(start_at, limit, ByteString.EMPTY);
  }

  public PBReqFetchSysMessage(Long start_at, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_at = start_at;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_at = start_at;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqFetchSysMessage)) return false;
    PBReqFetchSysMessage o = (PBReqFetchSysMessage) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(start_at, o.start_at)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message, and 0 means not yet computed. The result is
    // cached after the first call; a real hash of 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_at != null ? start_at.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_at != null) builder.append(", start_at=").append(start_at);
    if (limit != null) builder.append(", limit=").append(limit);
    // Each present field adds a leading ", ", so replace(0, 2, ...) swaps the first separator for
    // the class prefix. With both fields null the builder is empty, replace clamps its end to
    // length 0, and the result is "PBReqFetchSysMessage{}".
    return builder.replace(0, 2, "PBReqFetchSysMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqFetchSysMessage, Builder> {
    public Long start_at;

    public Integer limit;

    public Builder() {
    }

    public Builder start_at(Long start_at) {
      this.start_at = start_at;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PBReqFetchSysMessage build() {
      return new PBReqFetchSysMessage(start_at, limit, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqFetchSysMessage extends ProtoAdapter<PBReqFetchSysMessage> {
    ProtoAdapter_PBReqFetchSysMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchSysMessage.class);
    }

    @Override
    public int encodedSize(PBReqFetchSysMessage value) {
      // Must match the bytes encode writes. Example: start_at = 1000 zigzags to 2000, a two-byte
      // varint, and with one key byte that gives 3. limit = -1 zigzags to 1, one byte plus a key
      // byte, giving 2. The total is 5 with no unknown fields.
      return (value.start_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.start_at) : 0)
          + (value.limit != null ? ProtoAdapter.SINT32.encodedSizeWithTag(2, value.limit) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqFetchSysMessage value) throws IOException {
      if (value.start_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.start_at);
      if (value.limit != null) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.limit);
      // Unknown fields are appended after the known ones, so tags this adapter does not recognise
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqFetchSysMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 or 2 calls the
      // setter again, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.limit(ProtoAdapter.SINT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept in the builder's
          // unknown fields rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with beginMessage through the same token so the reader returns to the enclosing
      // bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReqFetchSysMessage redact(PBReqFetchSysMessage value) {
      // Redaction only strips unknown fields. Both known fields are numbers and are copied
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
