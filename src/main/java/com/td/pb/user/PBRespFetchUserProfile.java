/*
 * Holds the response to a user-profile fetch, an optional nested PBUserProfile plus two strings
 * and a zigzag-encoded int, and converts it to and from protobuf bytes with the Wire library. The
 * nested adapter decodes by feeding each recognised tag into a Builder and stashing the rest as
 * unknown fields, then calls build. Encoding walks the same four tags in order and appends the
 * unknown bytes. Every field is nullable, and null means the field is left off the wire.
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

public final class PBRespFetchUserProfile extends Message<PBRespFetchUserProfile, PBRespFetchUserProfile.Builder> {
  public static final ProtoAdapter<PBRespFetchUserProfile> ADAPTER = new ProtoAdapter_PBRespFetchUserProfile();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decoder never substitute these defaults; a field missing from the input
   * stays null in the built message.
   */
  public static final String DEFAULT_UPLOAD_TOKEN = "";

  public static final String DEFAULT_SCOPE = "";

  public static final Integer DEFAULT_EXPIRED = 0;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.user.PBUserProfile#ADAPTER"
  )
  public final PBUserProfile profile;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upload_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scope;

  /**
   * SINT32 zigzag-encodes, so small negatives stay short: expired = -1 maps to 1 and takes one
   * value byte after the one-byte key.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer expired;

  public PBRespFetchUserProfile(PBUserProfile profile, String upload_token, String scope,
      Integer expired) {
    this(profile, upload_token, scope, expired, ByteString.EMPTY);
  }

  public PBRespFetchUserProfile(PBUserProfile profile, String upload_token, String scope,
      Integer expired, ByteString unknownFields) {
    // Fields are stored as given, with no null checks or defaults; unknownFields keeps the bytes
    // of tags this class does not know.
    super(ADAPTER, unknownFields);
    this.profile = profile;
    this.upload_token = upload_token;
    this.scope = scope;
    this.expired = expired;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies each field reference and the unknown bytes into a fresh builder, so rebuilding
    // without changes gives an equal message.
    builder.profile = profile;
    builder.upload_token = upload_token;
    builder.scope = scope;
    builder.expired = expired;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchUserProfile)) return false;
    PBRespFetchUserProfile o = (PBRespFetchUserProfile) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(profile, o.profile)
        && Internal.equals(upload_token, o.upload_token)
        && Internal.equals(scope, o.scope)
        && Internal.equals(expired, o.expired);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null fields contribute 0; the result is cached in the inherited hashCode field, where 0
      // means not yet computed.
      result = result * 37 + (profile != null ? profile.hashCode() : 0);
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
    if (profile != null) builder.append(", profile=").append(profile);
    if (upload_token != null) builder.append(", upload_token=").append(upload_token);
    if (scope != null) builder.append(", scope=").append(scope);
    if (expired != null) builder.append(", expired=").append(expired);
    // Fields append with a leading ", " that the replace turns into the class prefix; with all
    // fields null the buffer is empty, replace clamps its end, and the result is
    // PBRespFetchUserProfile{}.
    return builder.replace(0, 2, "PBRespFetchUserProfile{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchUserProfile, Builder> {
    public PBUserProfile profile;

    public String upload_token;

    public String scope;

    public Integer expired;

    public Builder() {
    }

    public Builder profile(PBUserProfile profile) {
      this.profile = profile;
      return this;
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
    public PBRespFetchUserProfile build() {
      return new PBRespFetchUserProfile(profile, upload_token, scope, expired, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchUserProfile extends ProtoAdapter<PBRespFetchUserProfile> {
    ProtoAdapter_PBRespFetchUserProfile() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchUserProfile.class);
    }

    @Override
    public int encodedSize(PBRespFetchUserProfile value) {
      // Has to agree with encode exactly, since a parent message uses it as the length prefix; for
      // example, upload_token "ab" costs 1 key byte + 1 length byte + 2 bytes = 4.
      return (value.profile != null ? PBUserProfile.ADAPTER.encodedSizeWithTag(1, value.profile) : 0)
          + (value.upload_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.upload_token) : 0)
          + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.scope) : 0)
          + (value.expired != null ? ProtoAdapter.SINT32.encodedSizeWithTag(4, value.expired) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchUserProfile value) throws IOException {
      if (value.profile != null) PBUserProfile.ADAPTER.encodeWithTag(writer, 1, value.profile);
      if (value.upload_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upload_token);
      if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.scope);
      if (value.expired != null) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.expired);
      // Unknown fields go last, written back as the raw bytes captured during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchUserProfile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to close this nested scope; nextTag
      // returns -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value overwrites the earlier one in the builder.
          case 1: builder.profile(PBUserProfile.ADAPTER.decode(reader)); break;
          case 2: builder.upload_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.expired(ProtoAdapter.SINT32.decode(reader)); break;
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
    public PBRespFetchUserProfile redact(PBRespFetchUserProfile value) {
      Builder builder = value.newBuilder();
      // Only the nested profile goes through its own redaction; the strings and expired are kept,
      // and unknown fields are dropped.
      if (builder.profile != null) builder.profile = PBUserProfile.ADAPTER.redact(builder.profile);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
