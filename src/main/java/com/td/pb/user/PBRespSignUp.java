/*
 * Holds a sign-up reply of a nested passport message, an access token string and a nested config
 * message, and converts it to and from protobuf wire bytes. Its fields, tags and encoding match
 * the sign-in reply's, so the two produce the same bytes for the same values; only the type
 * differs. The Builder collects values, and build() fixes them with the unknown fields kept from
 * decoding. The nested adapter sizes, writes, reads and redacts each field, handing the two nested
 * ones to their own types' adapters.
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

public final class PBRespSignUp extends Message<PBRespSignUp, PBRespSignUp.Builder> {
  public static final ProtoAdapter<PBRespSignUp> ADAPTER = new ProtoAdapter_PBRespSignUp();

  /**
   * Neither build nor decode applies this value, so a token never set stays null and is not
   * written.
   */
  public static final String DEFAULT_ACCESS_TOKEN = "";

  private static final long serialVersionUID = 0L;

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

  /**
   * Passes an empty unknown-field set, so only the three given fields are present.
   */
  public PBRespSignUp(PBPassport passport, String access_token, PBAppCommonConfig config) {
    this(passport, access_token, config, ByteString.EMPTY);
  }

  public PBRespSignUp(PBPassport passport, String access_token, PBAppCommonConfig config,
      ByteString unknownFields) {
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
    // Carrying unknown fields into the builder keeps decoded but unrecognized tags when the
    // message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespSignUp)) return false;
    PBRespSignUp o = (PBRespSignUp) other;
    // Unknown fields are part of equality, so identical known fields with different extra tags
    // compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(passport, o.passport)
        && Internal.equals(access_token, o.access_token)
        && Internal.equals(config, o.config);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in this field, with 0 meaning not yet computed. Each of the
    // three fields folds in as result * 37 plus its hash, or plus 0 when it is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // Empty when no field is set: replace on the empty builder gives "PBRespSignUp{}", and
    // otherwise it strips the first field's leading ", ".
    return builder.replace(0, 2, "PBRespSignUp{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRespSignUp extends ProtoAdapter<PBRespSignUp> {
    ProtoAdapter_PBRespSignUp() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespSignUp.class);
    }

    @Override
    public int encodedSize(PBRespSignUp value) {
      // Must equal the byte count encode writes; an empty message with no unknown fields has size
      // 0.
      return (value.passport != null ? PBPassport.ADAPTER.encodedSizeWithTag(1, value.passport) : 0)
          + (value.access_token != null ? STRING.encodedSizeWithTag(2, value.access_token) : 0)
          + (value.config != null ? PBAppCommonConfig.ADAPTER.encodedSizeWithTag(3, value.config) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespSignUp value) throws IOException {
      if (value.passport != null) PBPassport.ADAPTER.encodeWithTag(writer, 1, value.passport);
      if (value.access_token != null) STRING.encodeWithTag(writer, 2, value.access_token);
      if (value.config != null) PBAppCommonConfig.ADAPTER.encodeWithTag(writer, 3, value.config);
      // Unknown fields are appended after tags 1 to 3, in the order they were decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespSignUp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops at -1, which nextTag returns at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.passport(PBPassport.ADAPTER.decode(reader)); break;
          case 2: builder.access_token(STRING.decode(reader)); break;
          // A second tag 3 replaces the earlier config; it is not merged into it.
          case 3: builder.config(PBAppCommonConfig.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognized tag is read raw, according to its wire encoding, and stored so
            // encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage; the token restores the reader's limits for the enclosing data.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespSignUp redact(PBRespSignUp value) {
      Builder builder = value.newBuilder();
      // Nested values are redacted by their own adapters, access_token passes through unchanged,
      // and unknown fields are cleared next.
      if (builder.passport != null) builder.passport = PBPassport.ADAPTER.redact(builder.passport);
      if (builder.config != null) builder.config = PBAppCommonConfig.ADAPTER.redact(builder.config);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The Builder has public mutable fields and chaining setters and does no checks, so null is
   * accepted for every field.
   */
  public static final class Builder extends Message.Builder<PBRespSignUp, Builder> {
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
    public PBRespSignUp build() {
      return new PBRespSignUp(passport, access_token, config, buildUnknownFields());
    }
  }
}
