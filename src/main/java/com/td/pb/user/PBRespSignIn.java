/*
 * Holds a sign-in reply made of a nested passport message, an access token string and a nested
 * config message, and converts it to and from protobuf wire bytes. The two nested fields are
 * sized, written, read and redacted through their own types' adapters, so this class handles them
 * only as length-delimited values under tags 1 and 3. The Builder gathers fields, and build()
 * fixes them together with any unknown fields kept from decoding. newBuilder() goes the other way,
 * so a copy can change one field and keep the rest.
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

public final class PBRespSignIn extends Message<PBRespSignIn, PBRespSignIn.Builder> {
  public static final ProtoAdapter<PBRespSignIn> ADAPTER = new ProtoAdapter_PBRespSignIn();

  /**
   * Neither build nor decode applies this value; a missing token stays null and is omitted when
   * encoding.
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

  public PBRespSignIn(PBPassport passport, String access_token, PBAppCommonConfig config) {
    this(passport, access_token, config, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not recognize, so encode can write
   * them back unchanged.
   */
  public PBRespSignIn(PBPassport passport, String access_token, PBAppCommonConfig config,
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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespSignIn)) return false;
    PBRespSignIn o = (PBRespSignIn) other;
    // Nested messages are compared with their own equals, and unknown fields are compared as well;
    // a difference in any of them makes the two replies unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(passport, o.passport)
        && Internal.equals(access_token, o.access_token)
        && Internal.equals(config, o.config);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, and 0 means not yet computed. The result is ((u
    // * 37 + p) * 37 + t) * 37 + c, where u is the unknown-field hash and a null field adds 0 in
    // place of p, t or c.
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
    // With only access_token "abc" set, the leading ", " is replaced to give
    // "PBRespSignIn{access_token=abc}"; nested messages print through their own toString.
    return builder.replace(0, 2, "PBRespSignIn{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRespSignIn extends ProtoAdapter<PBRespSignIn> {
    ProtoAdapter_PBRespSignIn() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespSignIn.class);
    }

    @Override
    public int encodedSize(PBRespSignIn value) {
      // The size of a nested field covers its tag, its length prefix and the nested adapter's own
      // size, and must equal what encode writes.
      return (value.passport != null ? PBPassport.ADAPTER.encodedSizeWithTag(1, value.passport) : 0)
          + (value.access_token != null ? STRING.encodedSizeWithTag(2, value.access_token) : 0)
          + (value.config != null ? PBAppCommonConfig.ADAPTER.encodedSizeWithTag(3, value.config) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespSignIn value) throws IOException {
      // Fields are written in tag order 1, 2, 3, and unknown fields follow.
      if (value.passport != null) PBPassport.ADAPTER.encodeWithTag(writer, 1, value.passport);
      if (value.access_token != null) STRING.encodeWithTag(writer, 2, value.access_token);
      if (value.config != null) PBAppCommonConfig.ADAPTER.encodeWithTag(writer, 3, value.config);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespSignIn decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message's bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears again, the setter replaces the earlier passport with the new one; the
          // two are not merged.
          case 1: builder.passport(PBPassport.ADAPTER.decode(reader)); break;
          case 2: builder.access_token(STRING.decode(reader)); break;
          case 3: builder.config(PBAppCommonConfig.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognized tag is decoded raw with the wire encoding it arrived with, and
            // stored so it survives re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must use the token from beginMessage so the reader returns to the enclosing message's
      // limits.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespSignIn redact(PBRespSignIn value) {
      Builder builder = value.newBuilder();
      // Nested messages go through their own adapters' redact, while access_token is copied
      // unchanged.
      if (builder.passport != null) builder.passport = PBPassport.ADAPTER.redact(builder.passport);
      if (builder.config != null) builder.config = PBAppCommonConfig.ADAPTER.redact(builder.config);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The Builder has public mutable fields and setters that return this so calls chain; nothing is
   * checked, so any field may be null at build time.
   */
  public static final class Builder extends Message.Builder<PBRespSignIn, Builder> {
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
    public PBRespSignIn build() {
      return new PBRespSignIn(passport, access_token, config, buildUnknownFields());
    }
  }
}
