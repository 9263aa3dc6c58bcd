/*
 * Carries a version-check reply of two flags and two strings and converts it to and from protobuf
 * bytes through the Wire library. The nested adapter reads tags 1 to 4 into a Builder, keeps
 * unrecognised tags as unknown fields, and builds a message whose fields are final. Encoding
 * writes the non-null fields in tag order followed by the unknown bytes. newBuilder copies a
 * message back into a Builder for editing, and redact uses that route.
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

public final class PBRespFetchVersion extends Message<PBRespFetchVersion, PBRespFetchVersion.Builder> {
  public static final ProtoAdapter<PBRespFetchVersion> ADAPTER = new ProtoAdapter_PBRespFetchVersion();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decoder leave absent fields null rather than using these values, so a null
   * has_new means the field was missing, while false means false was sent.
   */
  public static final Boolean DEFAULT_ENABLE_PUSH = false;

  public static final String DEFAULT_VERSION = "";

  public static final Boolean DEFAULT_HAS_NEW = false;

  public static final String DEFAULT_DOWNLOAD_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_push;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_new;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String download_url;

  public PBRespFetchVersion(Boolean enable_push, String version, Boolean has_new,
      String download_url) {
    // Passes an empty unknown-field set, so a message made directly carries no extra bytes when
    // encoded.
    this(enable_push, version, has_new, download_url, ByteString.EMPTY);
  }

  public PBRespFetchVersion(Boolean enable_push, String version, Boolean has_new,
      String download_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_push = enable_push;
    this.version = version;
    this.has_new = has_new;
    this.download_url = download_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_push = enable_push;
    builder.version = version;
    builder.has_new = has_new;
    builder.download_url = download_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchVersion)) return false;
    PBRespFetchVersion o = (PBRespFetchVersion) other;
    // Internal.equals treats two nulls as equal, so a missing field matches only another missing
    // field; the unknown bytes are compared as well.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(enable_push, o.enable_push)
        && Internal.equals(version, o.version)
        && Internal.equals(has_new, o.has_new)
        && Internal.equals(download_url, o.download_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown bytes' hash and folds in each field with factor 37, using 0 for
      // null; the cached value is reused unless it came out as 0.
      result = unknownFields().hashCode();
      result = result * 37 + (enable_push != null ? enable_push.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (has_new != null ? has_new.hashCode() : 0);
      result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (enable_push != null) builder.append(", enable_push=").append(enable_push);
    if (version != null) builder.append(", version=").append(version);
    if (has_new != null) builder.append(", has_new=").append(has_new);
    if (download_url != null) builder.append(", download_url=").append(download_url);
    // If only version "2.1" is set, the buffer ", version=2.1" loses its leading ", " to the
    // prefix and reads PBRespFetchVersion{version=2.1}.
    return builder.replace(0, 2, "PBRespFetchVersion{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchVersion, Builder> {
    public Boolean enable_push;

    public String version;

    public Boolean has_new;

    public String download_url;

    public Builder() {
    }

    public Builder enable_push(Boolean enable_push) {
      this.enable_push = enable_push;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder has_new(Boolean has_new) {
      this.has_new = has_new;
      return this;
    }

    public Builder download_url(String download_url) {
      this.download_url = download_url;
      return this;
    }

    @Override
    public PBRespFetchVersion build() {
      return new PBRespFetchVersion(enable_push, version, has_new, download_url, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchVersion extends ProtoAdapter<PBRespFetchVersion> {
    ProtoAdapter_PBRespFetchVersion() {
      // LENGTH_DELIMITED means that, when nested, this message is written as a length prefix
      // followed by its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchVersion.class);
    }

    @Override
    public int encodedSize(PBRespFetchVersion value) {
      // Each present flag costs 2 bytes (a key byte and a one-byte varint), and version "1.0"
      // costs 5 (key, length, three bytes); the total must equal what encode writes.
      return (value.enable_push != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_push) : 0)
          + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0)
          + (value.has_new != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_new) : 0)
          + (value.download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.download_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchVersion value) throws IOException {
      if (value.enable_push != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_push);
      if (value.version != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (value.has_new != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_new);
      if (value.download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.download_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchVersion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.enable_push(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.has_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.download_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // peekFieldEncoding reads the wire type of the unknown tag so its value is consumed
            // with the matching raw adapter, which leaves the reader aligned for the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage so that an enclosing message's reader continues at
      // the right position.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespFetchVersion redact(PBRespFetchVersion value) {
      Builder builder = value.newBuilder();
      // No field here is marked for redaction, so redact keeps the four values and only drops the
      // unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
