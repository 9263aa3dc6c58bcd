/*
 * Holds an immutable response message with two optional strings under tags 1 and 2 and an optional
 * signed 32-bit integer under tag 3, together with the Wire adapter that serialises and parses it.
 * Instances come from the constructors or the nested Builder, and newBuilder copies an instance
 * back for changes. encodedSize and encode walk the same fields with the same null checks, then
 * add the unknown-field bytes kept from decoding. decode reads tags until the message ends, sends
 * known tags to Builder setters and saves the rest as unknown fields.
 */
package com.td.pb.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBRespFetchAccountByVerifyCode extends Message<PBRespFetchAccountByVerifyCode, PBRespFetchAccountByVerifyCode.Builder> {
  public static final ProtoAdapter<PBRespFetchAccountByVerifyCode> ADAPTER = new ProtoAdapter_PBRespFetchAccountByVerifyCode();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are exposed for callers only; unset fields remain null and are skipped when encoding.
   */
  public static final String DEFAULT_UPLOAD_TOKEN = "";

  public static final String DEFAULT_SCOPE = "";

  public static final Integer DEFAULT_EXPIRED = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upload_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scope;

  /**
   * SINT32 zigzag-encodes the value: 0 maps to 0, -1 to 1 and 1 to 2, so small negative values
   * take one varint byte instead of the ten used for a negative plain int32.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer expired;

  public PBRespFetchAccountByVerifyCode(String upload_token, String scope, Integer expired) {
    this(upload_token, scope, expired, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps bytes for unmodelled tags so that re-encoding reproduces them.
   */
  public PBRespFetchAccountByVerifyCode(String upload_token, String scope, Integer expired,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.upload_token = upload_token;
    this.scope = scope;
    this.expired = expired;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.upload_token = upload_token;
    builder.scope = scope;
    builder.expired = expired;
    // Copying unknown fields keeps them when the builder is used to make a modified message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchAccountByVerifyCode)) return false;
    PBRespFetchAccountByVerifyCode o = (PBRespFetchAccountByVerifyCode) other;
    // Unknown fields are compared too, so equal known fields are not enough for two messages to be
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(upload_token, o.upload_token)
        && Internal.equals(scope, o.scope)
        && Internal.equals(expired, o.expired);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; 0 marks "not computed", so a real hash of 0 is recomputed
    // each time. Each null field contributes 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (upload_token != null ? upload_token.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (expired != null ? expired.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (upload_token != null) builder.append(", upload_token=").append(upload_token);
    if (scope != null) builder.append(", scope=").append(scope);
    if (expired != null) builder.append(", expired=").append(expired);
    // The first two characters, ", " from the first present field, give way to the class name. For
    // example, only expired=60 gives "PBRespFetchAccountByVerifyCode{expired=60}", and with no
    // fields set the result is "PBRespFetchAccountByVerifyCode{}".
    return builder.replace(0, 2, "PBRespFetchAccountByVerifyCode{").append('}').toString();
  }

  /**
   * Mutable holder with all fields starting null; setters return the builder so calls can be
   * chained.
   */
  public static final class Builder extends Message.Builder<PBRespFetchAccountByVerifyCode, Builder> {
    public String upload_token;

    public String scope;

    public Integer expired;

    public Builder() {
    }

    public Builder upload_token(String upload_token) {
      this.upload_token = upload_token;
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
    public PBRespFetchAccountByVerifyCode build() {
      // No field is required, so build succeeds with any of them left null.
      return new PBRespFetchAccountByVerifyCode(upload_token, scope, expired, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchAccountByVerifyCode extends ProtoAdapter<PBRespFetchAccountByVerifyCode> {
    ProtoAdapter_PBRespFetchAccountByVerifyCode() {
      // LENGTH_DELIMITED because, when nested, the message is written as a length prefix followed
      // by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchAccountByVerifyCode.class);
    }

    @Override
    public int encodedSize(PBRespFetchAccountByVerifyCode value) {
      // Must agree with encode field by field, including the null checks, because an enclosing
      // message writes this size as the length prefix before the body.
      return (value.upload_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.upload_token) : 0)
          + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope) : 0)
          + (value.expired != null ? ProtoAdapter.SINT32.encodedSizeWithTag(3, value.expired) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchAccountByVerifyCode value) throws IOException {
      if (value.upload_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.upload_token);
      if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
      if (value.expired != null) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.expired);
      // Retained unknown fields are appended after the known tags, whatever their original
      // position was.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchAccountByVerifyCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message. A repeated tag
      // overwrites the earlier value through the setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.upload_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.expired(ProtoAdapter.SINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded raw by its wire type and kept as an unknown field,
            // not discarded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage so the reader leaves this message's scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespFetchAccountByVerifyCode redact(PBRespFetchAccountByVerifyCode value) {
      // Redaction drops only unknown fields; all three known fields are copied across unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
