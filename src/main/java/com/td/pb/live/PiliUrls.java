/*
 * Immutable protobuf message carrying seven optional string fields under tags 1 to 7, plus any
 * fields it does not recognise, which are kept as raw bytes. The nested adapter writes each
 * non-null field with its tag and then appends the unknown bytes. It parses by reading tags in a
 * loop, putting tags 1 to 7 into a Builder and holding any other tag as an unknown field until
 * build(). newBuilder turns a message back into a Builder so it can be changed and rebuilt.
 * equals, hashCode and toString treat a null field as absent.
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

public final class PiliUrls extends Message<PiliUrls, PiliUrls.Builder> {
  public static final String DEFAULT_PUBLISH = "";

  public static final String DEFAULT_LIVE_HDL = "";

  public static final String DEFAULT_LIVE_HLS = "";

  public static final String DEFAULT_LIVE_RTMP = "";

  public static final String DEFAULT_SNAPSHOT = "";

  public static final String DEFAULT_PLAY_BACK_HLS = "";

  public static final String DEFAULT_STREAM_JSON = "";

  private static final long serialVersionUID = 0L;

  /**
   * One shared adapter for every instance; the constructor hands it to the Message superclass
   * along with the unknown fields.
   */
  public static final ProtoAdapter<PiliUrls> ADAPTER = new ProtoAdapter_PiliUrls();

  /**
   * The tag given here must match the tag used for this field in encodedSize, encode and decode
   * below; a null value means the field is absent and is left off the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String publish;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_hdl;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_hls;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_rtmp;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String snapshot;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String play_back_hls;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stream_json;

  public PiliUrls(String publish, String live_hdl, String live_hls, String live_rtmp,
      String snapshot, String play_back_hls, String stream_json) {
    // Builds the message with no unknown fields.
    this(publish, live_hdl, live_hls, live_rtmp, snapshot, play_back_hls, stream_json, ByteString.EMPTY);
  }

  public PiliUrls(String publish, String live_hdl, String live_hls, String live_rtmp,
      String snapshot, String play_back_hls, String stream_json, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.publish = publish;
    this.live_hdl = live_hdl;
    this.live_hls = live_hls;
    this.live_rtmp = live_rtmp;
    this.snapshot = snapshot;
    this.play_back_hls = play_back_hls;
    this.stream_json = stream_json;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.publish = publish;
    builder.live_hdl = live_hdl;
    builder.live_hls = live_hls;
    builder.live_rtmp = live_rtmp;
    builder.snapshot = snapshot;
    builder.play_back_hls = play_back_hls;
    builder.stream_json = stream_json;
    // Copies the unknown fields into the new Builder, so rebuilding keeps any unrecognised tag
    // (for example tag 8) read from the wire instead of dropping it.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PiliUrls)) return false;
    PiliUrls o = (PiliUrls) other;
    // Unknown fields take part in equality, so two messages with the same seven strings but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(publish, o.publish)
        && Internal.equals(live_hdl, o.live_hdl)
        && Internal.equals(live_hls, o.live_hls)
        && Internal.equals(live_rtmp, o.live_rtmp)
        && Internal.equals(snapshot, o.snapshot)
        && Internal.equals(play_back_hls, o.play_back_hls)
        && Internal.equals(stream_json, o.stream_json);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet; the fields are final, so the cached value stays correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null adding
      // 0, so field order affects the result.
      result = result * 37 + (publish != null ? publish.hashCode() : 0);
      result = result * 37 + (live_hdl != null ? live_hdl.hashCode() : 0);
      result = result * 37 + (live_hls != null ? live_hls.hashCode() : 0);
      result = result * 37 + (live_rtmp != null ? live_rtmp.hashCode() : 0);
      result = result * 37 + (snapshot != null ? snapshot.hashCode() : 0);
      result = result * 37 + (play_back_hls != null ? play_back_hls.hashCode() : 0);
      result = result * 37 + (stream_json != null ? stream_json.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (publish != null) builder.append(", publish=").append(publish);
    if (live_hdl != null) builder.append(", live_hdl=").append(live_hdl);
    if (live_hls != null) builder.append(", live_hls=").append(live_hls);
    if (live_rtmp != null) builder.append(", live_rtmp=").append(live_rtmp);
    if (snapshot != null) builder.append(", snapshot=").append(snapshot);
    if (play_back_hls != null) builder.append(", play_back_hls=").append(play_back_hls);
    if (stream_json != null) builder.append(", stream_json=").append(stream_json);
    // Every appended part begins with ", ", and replace(0, 2, ...) swaps the first of these for
    // "PiliUrls{". With only publish="a" set, ", publish=a" becomes "PiliUrls{publish=a}". With
    // every field null the builder is empty and the result is "PiliUrls{}".
    return builder.replace(0, 2, "PiliUrls{").append('}').toString();
  }

  private static final class ProtoAdapter_PiliUrls extends ProtoAdapter<PiliUrls> {
    ProtoAdapter_PiliUrls() {
      // Length-delimited encoding, because the message is written as a tagged block of bytes when
      // it is nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, PiliUrls.class);
    }

    @Override
    public int encodedSize(PiliUrls value) {
      // Adds up the tag, length and bytes of each non-null field plus the raw unknown bytes; this
      // must equal exactly what encode writes.
      return (value.publish != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.publish) : 0)
          + (value.live_hdl != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_hdl) : 0)
          + (value.live_hls != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.live_hls) : 0)
          + (value.live_rtmp != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.live_rtmp) : 0)
          + (value.snapshot != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.snapshot) : 0)
          + (value.play_back_hls != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.play_back_hls) : 0)
          + (value.stream_json != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.stream_json) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PiliUrls value) throws IOException {
      // Fields are written in tag order and null ones are skipped, the same rule encodedSize
      // follows.
      if (value.publish != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.publish);
      if (value.live_hdl != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_hdl);
      if (value.live_hls != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_hls);
      if (value.live_rtmp != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.live_rtmp);
      if (value.snapshot != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.snapshot);
      if (value.play_back_hls != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.play_back_hls);
      if (value.stream_json != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stream_json);
      // Unknown fields are written back unchanged after the known ones, so data the reader did not
      // understand survives a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PiliUrls decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once every tag has been read.
      long token = reader.beginMessage();
      // nextTag returns -1 when the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier one in the
          // Builder.
          case 1: builder.publish(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.live_hdl(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.live_hls(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.live_rtmp(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.snapshot(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.play_back_hls(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.stream_json(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For an unknown tag, the wire encoding is peeked so the value can be read raw and
            // stored, rather than skipped and lost.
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
    public PiliUrls redact(PiliUrls value) {
      // All seven declared fields are copied as they are; redaction here removes only the unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of PiliUrls, whose fields can be set directly or through the chained
   * setters. build() does no checking, so any field left null is simply absent.
   */
  public static final class Builder extends Message.Builder<PiliUrls, Builder> {
    public String publish;

    public String live_hdl;

    public String live_hls;

    public String live_rtmp;

    public String snapshot;

    public String play_back_hls;

    public String stream_json;

    public Builder() {
    }

    public Builder publish(String publish) {
      this.publish = publish;
      return this;
    }

    public Builder live_hdl(String live_hdl) {
      this.live_hdl = live_hdl;
      return this;
    }

    public Builder live_hls(String live_hls) {
      this.live_hls = live_hls;
      return this;
    }

    public Builder live_rtmp(String live_rtmp) {
      this.live_rtmp = live_rtmp;
      return this;
    }

    public Builder snapshot(String snapshot) {
      this.snapshot = snapshot;
      return this;
    }

    public Builder play_back_hls(String play_back_hls) {
      this.play_back_hls = play_back_hls;
      return this;
    }

    public Builder stream_json(String stream_json) {
      this.stream_json = stream_json;
      return this;
    }

    @Override
    public PiliUrls build() {
      // buildUnknownFields gathers the unknown fields added by decode or by newBuilder.
      return new PiliUrls(publish, live_hdl, live_hls, live_rtmp, snapshot, play_back_hls, stream_json, buildUnknownFields());
    }
  }
}
