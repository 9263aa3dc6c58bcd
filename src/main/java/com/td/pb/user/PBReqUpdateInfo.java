/*
 * Wraps a single optional nested profile (tag 1) for a profile-update request, using the Wire
 * runtime. The Builder or constructors supply the profile, and newBuilder() copies it and any
 * unknown-field bytes back out. The private adapter behind ADAPTER hands the nested work to
 * PBUserProfile.ADAPTER for sizing, encoding, decoding and redaction. A null profile is left out
 * of the encoding and counts as absent in equals, hashCode and toString.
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
 * Request carrying the edited user profile.
 */
public final class PBReqUpdateInfo extends Message<PBReqUpdateInfo, PBReqUpdateInfo.Builder> {
  public static final ProtoAdapter<PBReqUpdateInfo> ADAPTER = new ProtoAdapter_PBReqUpdateInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.user.PBUserProfile#ADAPTER"
  )
  public final PBUserProfile profile;

  public PBReqUpdateInfo(PBUserProfile profile) {
    this(profile, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(). unknownFields is passed to Message so encode can append it
   * after the profile.
   */
  public PBReqUpdateInfo(PBUserProfile profile, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.profile = profile;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.profile = profile;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqUpdateInfo)) return false;
    PBReqUpdateInfo o = (PBReqUpdateInfo) other;
    // Equal only when both the unknown bytes and the profiles match. Two requests with null
    // profiles and no unknown fields are equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(profile, o.profile);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With one field, the hash is unknownFields' hash times 37 plus the profile's hash, or plus
      // 0 when profile is null. The cached value is reused on later calls.
      result = result * 37 + (profile != null ? profile.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (profile != null) builder.append(", profile=").append(profile);
    return builder.replace(0, 2, "PBReqUpdateInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqUpdateInfo, Builder> {
    public PBUserProfile profile;

    public Builder() {
    }

    public Builder profile(PBUserProfile profile) {
      this.profile = profile;
      return this;
    }

    @Override
    public PBReqUpdateInfo build() {
      return new PBReqUpdateInfo(profile, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqUpdateInfo extends ProtoAdapter<PBReqUpdateInfo> {
    ProtoAdapter_PBReqUpdateInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqUpdateInfo.class);
    }

    @Override
    public int encodedSize(PBReqUpdateInfo value) {
      // Sizing of the nested profile with tag 1 is delegated to PBUserProfile.ADAPTER. A null
      // profile adds nothing, matching what encode skips.
      return (value.profile != null ? PBUserProfile.ADAPTER.encodedSizeWithTag(1, value.profile) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqUpdateInfo value) throws IOException {
      // The profile is written before the unknown bytes and only when present.
      if (value.profile != null) PBUserProfile.ADAPTER.encodeWithTag(writer, 1, value.profile);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqUpdateInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first decoded profile rather than merging into it.
          case 1: builder.profile(PBUserProfile.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by wire type and kept as unknown fields.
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
    public PBReqUpdateInfo redact(PBReqUpdateInfo value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested profile through its own adapter before this wrapper's
      // unknown fields are dropped.
      if (builder.profile != null) builder.profile = PBUserProfile.ADAPTER.redact(builder.profile);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
