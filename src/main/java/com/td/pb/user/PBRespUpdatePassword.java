/*
 * Holds a password-update reply made of a single access token string, and converts it to and from
 * protobuf wire bytes. The Builder collects the token, build() fixes it together with any unknown
 * fields kept from decoding, and newBuilder() copies both back out. The nested adapter writes the
 * token under tag 1 only when it is non-null. It keeps any unrecognized tags it reads so they are
 * written out again.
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

public final class PBRespUpdatePassword extends Message<PBRespUpdatePassword, PBRespUpdatePassword.Builder> {
  public static final ProtoAdapter<PBRespUpdatePassword> ADAPTER = new ProtoAdapter_PBRespUpdatePassword();

  /**
   * Neither build nor decode applies this value, so a null token stays null and produces no bytes.
   */
  public static final String DEFAULT_ACCESS_TOKEN = "";

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String access_token;

  public PBRespUpdatePassword(String access_token) {
    this(access_token, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags other than 1 that came in through decoding.
   */
  public PBRespUpdatePassword(String access_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.access_token = access_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.access_token = access_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespUpdatePassword)) return false;
    PBRespUpdatePassword o = (PBRespUpdatePassword) other;
    // Equal only when both the token and the unknown-field bytes match.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(access_token, o.access_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, where 0 means not yet computed; it is u * 37
    // plus the token's hash, or plus 0 for a null token.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (access_token != null) builder.append(", access_token=").append(access_token);
    // With token "abc" this gives "PBRespUpdatePassword{access_token=abc}", and with no token
    // "PBRespUpdatePassword{}".
    return builder.replace(0, 2, "PBRespUpdatePassword{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRespUpdatePassword extends ProtoAdapter<PBRespUpdatePassword> {
    ProtoAdapter_PBRespUpdatePassword() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespUpdatePassword.class);
    }

    @Override
    public int encodedSize(PBRespUpdatePassword value) {
      // For token "abc" the size is 1 tag byte, 1 length byte and 3 content bytes, 5 in total, the
      // same count encode writes.
      return (value.access_token != null ? STRING.encodedSizeWithTag(1, value.access_token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespUpdatePassword value) throws IOException {
      if (value.access_token != null) STRING.encodeWithTag(writer, 1, value.access_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespUpdatePassword decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; if tag 1 repeats, the last token wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.access_token(STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is decoded raw by its wire encoding and kept as an unknown
            // field.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespUpdatePassword redact(PBRespUpdatePassword value) {
      // Only unknown fields are removed; the token is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The Builder has a public mutable field and a chaining setter and accepts null for the token.
   */
  public static final class Builder extends Message.Builder<PBRespUpdatePassword, Builder> {
    public String access_token;

    public Builder() {
    }

    public Builder access_token(String access_token) {
      this.access_token = access_token;
      return this;
    }

    @Override
    public PBRespUpdatePassword build() {
      return new PBRespUpdatePassword(access_token, buildUnknownFields());
    }
  }
}
