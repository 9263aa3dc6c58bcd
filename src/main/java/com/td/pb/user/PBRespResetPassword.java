/*
 * Carries a password-reset response of three optional parts as an immutable Wire message: a nested
 * passport (tag 1), an access_token string (tag 2) and a nested app config (tag 3). Construction
 * goes through the Builder or the constructors. newBuilder() copies all three parts plus any
 * unknown-field bytes back out. The private adapter behind ADAPTER sizes, encodes and decodes
 * them, passing the nested parts to PBPassport.ADAPTER and PBAppCommonConfig.ADAPTER. A null part
 * is dropped from the encoding and treated as absent in equals, hashCode and toString.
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
 * Password-reset response holding a passport, an access token and the app config.
 */
public final class PBRespResetPassword extends Message<PBRespResetPassword, PBRespResetPassword.Builder> {
  public static final ProtoAdapter<PBRespResetPassword> ADAPTER = new ProtoAdapter_PBRespResetPassword();

  private static final long serialVersionUID = 0L;

  /**
   * Zero value for access_token. A missing tag 2 decodes to null, so this constant is a fallback
   * for readers rather than a stored default.
   */
  public static final String DEFAULT_ACCESS_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.td.pb.user.PBPassport#ADAPTER"
  )
  public final PBPassport passport;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String access_token;

  @WireField(
      tag = 3,
      adapter = "com.td.pb.user.PBAppCommonConfig#ADAPTER"
  )
  public final PBAppCommonConfig config;

  public PBRespResetPassword(PBPassport passport, String access_token, PBAppCommonConfig config) {
    this(passport, access_token, config, ByteString.EMPTY);
  }

  /**
   * Used by build(). The nested messages are stored as given, and unknownFields goes to Message
   * for re-encoding.
   */
  public PBRespResetPassword(PBPassport passport, String access_token, PBAppCommonConfig config, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.passport = passport;
    this.access_token = access_token;
    this.config = config;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.passport = passport;
    builder.access_token = access_token;
    builder.config = config;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespResetPassword)) return false;
    PBRespResetPassword o = (PBRespResetPassword) other;
    // Nested parts compare through their own equals. Two responses are equal only when passport,
    // token, config and unknown bytes all match.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(passport, o.passport)
        && Internal.equals(access_token, o.access_token)
        && Internal.equals(config, o.config);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in tag order with multiplier 37; a null part contributes 0.
      result = result * 37 + (passport != null ? passport.hashCode() : 0);
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      result = result * 37 + (config != null ? config.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (passport != null) builder.append(", passport=").append(passport);
    if (access_token != null) builder.append(", access_token=").append(access_token);
    if (config != null) builder.append(", config=").append(config);
    return builder.replace(0, 2, "PBRespResetPassword{").append('}').toString();
  }

  /**
   * Setters overwrite and return this. decode calls them as tags arrive, so after the loop each
   * field holds the last value seen for its tag.
   */
  public static final class Builder extends Message.Builder<PBRespResetPassword, Builder> {
    public PBPassport passport;

    public String access_token;

    public PBAppCommonConfig config;

    public Builder() {
    }

    public Builder passport(PBPassport passport) {
      this.passport = passport;
      return this;
    }

    public Builder access_token(String access_token) {
      this.access_token = access_token;
      return this;
    }

    public Builder config(PBAppCommonConfig config) {
      this.config = config;
      return this;
    }

    @Override
    public PBRespResetPassword build() {
      return new PBRespResetPassword(passport, access_token, config, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespResetPassword extends ProtoAdapter<PBRespResetPassword> {
    ProtoAdapter_PBRespResetPassword() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespResetPassword.class);
    }

    @Override
    public int encodedSize(PBRespResetPassword value) {
      // Tag-1 and tag-3 sizes come from the nested adapters and tag 2 from the string adapter.
      // Null parts add nothing, which keeps this sum equal to what encode writes.
      return (value.passport != null ? PBPassport.ADAPTER.encodedSizeWithTag(1, value.passport) : 0)
          + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.access_token) : 0)
          + (value.config != null ? PBAppCommonConfig.ADAPTER.encodedSizeWithTag(3, value.config) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespResetPassword value) throws IOException {
      // The write order is passport, access_token, config, then the unknown bytes, ascending by
      // tag.
      if (value.passport != null) PBPassport.ADAPTER.encodeWithTag(writer, 1, value.passport);
      if (value.access_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.access_token);
      if (value.config != null) PBAppCommonConfig.ADAPTER.encodeWithTag(writer, 3, value.config);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespResetPassword decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.passport(PBPassport.ADAPTER.decode(reader)); break;
          case 2: builder.access_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.config(PBAppCommonConfig.ADAPTER.decode(reader)); break;
          // Tags other than 1 to 3 are decoded by wire type and kept as unknown fields instead of
          // being lost.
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
    public PBRespResetPassword redact(PBRespResetPassword value) {
      Builder builder = value.newBuilder();
      // passport and config are redacted by their own adapters, and access_token is copied
      // unchanged. Unknown fields are then dropped.
      if (builder.passport != null) builder.passport = PBPassport.ADAPTER.redact(builder.passport);
      if (builder.config != null) builder.config = PBAppCommonConfig.ADAPTER.redact(builder.config);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
