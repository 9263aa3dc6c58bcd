/*
 * Immutable protobuf message with a string at tag 1 and two nested messages, PiliUrls at tag 2 and
 * PBLive at tag 3, plus any unrecognised tags kept as raw unknown-field bytes. The static ADAPTER
 * sizes, encodes, decodes and redacts it. Decode fills a Builder tag by tag and ends with build.
 * newBuilder copies all fields back into a Builder, so a value is changed by copying and
 * rebuilding. A null field is left off the wire entirely.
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

public final class PBRespStartLiveFromPreview extends Message<PBRespStartLiveFromPreview, PBRespStartLiveFromPreview.Builder> {
  public static final ProtoAdapter<PBRespStartLiveFromPreview> ADAPTER = new ProtoAdapter_PBRespStartLiveFromPreview();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 2,
      adapter = "com.td.pb.live.PiliUrls#ADAPTER"
  )
  public final PiliUrls urls;

  @WireField(
      tag = 3,
      adapter = "com.td.pb.live.PBLive#ADAPTER"
  )
  public final PBLive live;

  public PBRespStartLiveFromPreview(String url, PiliUrls urls, PBLive live) {
    this(url, urls, live, ByteString.EMPTY);
  }

  public PBRespStartLiveFromPreview(String url, PiliUrls urls, PBLive live, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.urls = urls;
    this.live = live;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.urls = urls;
    builder.live = live;
    // Carrying the unknown bytes over lets tags this class does not know survive a decode, edit
    // and re-encode cycle.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespStartLiveFromPreview)) return false;
    PBRespStartLiveFromPreview o = (PBRespStartLiveFromPreview) other;
    // Unknown fields count toward equality, so messages with identical known fields but different
    // unrecognised tags compare unequal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(urls, o.urls)
        && Internal.equals(live, o.live);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited cache means the hash has not been computed yet, so a hash that really
    // is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (urls != null ? urls.hashCode() : 0);
      result = result * 37 + (live != null ? live.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    if (urls != null) builder.append(", urls=").append(urls);
    if (live != null) builder.append(", live=").append(live);
    // Each present field appends a comma and a space, and replace(0, 2, ...) swaps the first such
    // pair for the class name. With all fields null, the empty buffer gives
    // PBRespStartLiveFromPreview{}.
    return builder.replace(0, 2, "PBRespStartLiveFromPreview{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRespStartLiveFromPreview extends ProtoAdapter<PBRespStartLiveFromPreview> {
    ProtoAdapter_PBRespStartLiveFromPreview() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespStartLiveFromPreview.class);
    }

    @Override
    public int encodedSize(PBRespStartLiveFromPreview value) {
      // This has to agree byte for byte with encode. Each present field counts its tag, its length
      // prefix and its body, and unknown fields add their raw size because encode copies them
      // verbatim.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.urls != null ? PiliUrls.ADAPTER.encodedSizeWithTag(2, value.urls) : 0)
          + (value.live != null ? PBLive.ADAPTER.encodedSizeWithTag(3, value.live) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespStartLiveFromPreview value) throws IOException {
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (value.urls != null) PiliUrls.ADAPTER.encodeWithTag(writer, 2, value.urls);
      if (value.live != null) PBLive.ADAPTER.encodeWithTag(writer, 3, value.live);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespStartLiveFromPreview decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once this message's bytes are used up. A tag seen twice simply
      // overwrites the builder field, so the last copy is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.urls(PiliUrls.ADAPTER.decode(reader)); break;
          case 3: builder.live(PBLive.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored, so
            // encode can write them back after the known fields.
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
    public PBRespStartLiveFromPreview redact(PBRespStartLiveFromPreview value) {
      Builder builder = value.newBuilder();
      // Only the nested messages go through their own redaction; url is kept unchanged and unknown
      // fields are dropped.
      if (builder.urls != null) builder.urls = PiliUrls.ADAPTER.redact(builder.urls);
      if (builder.live != null) builder.live = PBLive.ADAPTER.redact(builder.live);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBRespStartLiveFromPreview, Builder> {
    public String url;

    public PiliUrls urls;

    public PBLive live;

    public Builder() {
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder urls(PiliUrls urls) {
      this.urls = urls;
      return this;
    }

    public Builder live(PBLive live) {
      this.live = live;
      return this;
    }

    @Override
    public PBRespStartLiveFromPreview build() {
      // No field is checked here, so a builder with every field null still builds an empty
      // message.
      return new PBRespStartLiveFromPreview(url, urls, live, buildUnknownFields());
    }
  }
}
