/*
 * Wraps one optional nested PiliUrls value at tag 1 in an immutable Wire protobuf message and
 * keeps any unrecognised fields read from the wire. The nested ADAPTER decodes by filling a
 * Builder and calling build, and encodes by writing urls followed by the kept unknown bytes. Since
 * the fields are final, the way to get a changed copy is newBuilder, which copies a message back
 * into a Builder.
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

public final class PBRespFetchPiliUrls extends Message<PBRespFetchPiliUrls, PBRespFetchPiliUrls.Builder> {
  public static final ProtoAdapter<PBRespFetchPiliUrls> ADAPTER = new ProtoAdapter_PBRespFetchPiliUrls();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.live.PiliUrls#ADAPTER"
  )
  public final PiliUrls urls;

  public PBRespFetchPiliUrls(PiliUrls urls) {
    this(urls, ByteString.EMPTY);
  }

  public PBRespFetchPiliUrls(PiliUrls urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.urls = urls;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.urls = urls;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchPiliUrls)) return false;
    PBRespFetchPiliUrls o = (PBRespFetchPiliUrls) other;
    // Unknown fields count toward equality, so equal urls with different unrecognised bytes still
    // compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(urls, o.urls);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, and a hash that works out to 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (urls != null ? urls.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (urls != null) builder.append(", urls=").append(urls);
    // Each present field adds a leading comma and space, which replace swaps for the class prefix.
    // With urls null the buffer is empty, replace just inserts the prefix, and the result is
    // PBRespFetchPiliUrls{}.
    return builder.replace(0, 2, "PBRespFetchPiliUrls{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchPiliUrls, Builder> {
    public PiliUrls urls;

    public Builder urls(PiliUrls urls) {
      this.urls = urls;
      return this;
    }

    @Override
    public PBRespFetchPiliUrls build() {
      return new PBRespFetchPiliUrls(urls, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchPiliUrls extends ProtoAdapter<PBRespFetchPiliUrls> {
    ProtoAdapter_PBRespFetchPiliUrls() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchPiliUrls.class);
    }

    @Override
    public int encodedSize(PBRespFetchPiliUrls value) {
      return (value.urls != null ? PiliUrls.ADAPTER.encodedSizeWithTag(1, value.urls) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchPiliUrls value) throws IOException {
      if (value.urls != null) PiliUrls.ADAPTER.encodeWithTag(writer, 1, value.urls);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchPiliUrls decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A repeated tag 1 overwrites the
      // earlier urls, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.urls(PiliUrls.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are read raw by their wire type and kept, so re-encoding writes them
            // back.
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
    public PBRespFetchPiliUrls redact(PBRespFetchPiliUrls value) {
      Builder builder = value.newBuilder();
      // Redaction reaches into the nested value and also drops unknown fields.
      if (builder.urls != null) builder.urls = PiliUrls.ADAPTER.redact(builder.urls);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
