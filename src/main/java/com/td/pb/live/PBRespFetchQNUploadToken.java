/*
 * Holds three optional fields in an immutable Wire protobuf message: token and scope as strings,
 * and expired as a zigzag-encoded signed 32-bit integer. Decoding reads tags 1 to 3 into a Builder
 * and keeps any other tag as unknown bytes. Encoding writes each non-null field in tag order and
 * then those bytes. equals and hashCode cover the three fields plus the unknown bytes, while
 * toString shows only the fields.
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

public final class PBRespFetchQNUploadToken extends Message<PBRespFetchQNUploadToken, PBRespFetchQNUploadToken.Builder> {
  public static final ProtoAdapter<PBRespFetchQNUploadToken> ADAPTER = new ProtoAdapter_PBRespFetchQNUploadToken();

  private static final long serialVersionUID = 0L;

  /**
   * This is the proto default for expired. Nothing here substitutes it for a missing field, so an
   * absent expired stays null after decode and is left out on encode.
   */
  public static final Integer DEFAULT_EXPIRED = 0;

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_SCOPE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scope;

  /**
   * SINT32 zigzag-encodes the value, so small negatives stay short: -1 goes out as varint 1 and 1
   * as varint 2.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer expired;

  public PBRespFetchQNUploadToken(String token, String scope, Integer expired) {
    this(token, scope, expired, ByteString.EMPTY);
  }

  public PBRespFetchQNUploadToken(String token, String scope, Integer expired, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.scope = scope;
    this.expired = expired;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.scope = scope;
    builder.expired = expired;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchQNUploadToken)) return false;
    PBRespFetchQNUploadToken o = (PBRespFetchQNUploadToken) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(scope, o.scope)
        && Internal.equals(expired, o.expired);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before each add ties the hash to field position, so swapping the token
      // and scope strings usually changes it.
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (expired != null ? expired.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    if (scope != null) builder.append(", scope=").append(scope);
    if (expired != null) builder.append(", expired=").append(expired);
    // With token t, scope null and expired 5 this yields PBRespFetchQNUploadToken{token=t,
    // expired=5}, the prefix having replaced the first comma and space.
    return builder.replace(0, 2, "PBRespFetchQNUploadToken{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchQNUploadToken, Builder> {
    public String token;

    public String scope;

    public Integer expired;

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder scope(String scope) {
      this.scope = scope;
      return this;
    }

    public Builder expired(Integer expired) {
      this.expired = expired;
      return this;
    }

    @Override
    public PBRespFetchQNUploadToken build() {
      return new PBRespFetchQNUploadToken(token, scope, expired, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchQNUploadToken extends ProtoAdapter<PBRespFetchQNUploadToken> {
    ProtoAdapter_PBRespFetchQNUploadToken() {
      // Nested occurrences of this message are written length-delimited.
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchQNUploadToken.class);
    }

    @Override
    public int encodedSize(PBRespFetchQNUploadToken value) {
      // Each present field costs a one-byte key plus its payload. Token abc is key 10, length 3
      // and three bytes, 5 in all, and expired 0 is key 24 and one byte, 2 more.
      return (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) : 0)
          + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope) : 0)
          + (value.expired != null ? ProtoAdapter.SINT32.encodedSizeWithTag(3, value.expired) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchQNUploadToken value) throws IOException {
      // Known fields always go out before unknown ones, so unknown fields read between known tags
      // move to the end after a round trip.
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
      if (value.expired != null) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.expired);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchQNUploadToken decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites, so a tag seen twice keeps only its last value.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.expired(ProtoAdapter.SINT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Passes back the token from beginMessage so the reader closes this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespFetchQNUploadToken redact(PBRespFetchQNUploadToken value) {
      // Only unknown fields are dropped; token, scope and expired pass through redaction
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
