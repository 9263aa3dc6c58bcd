/*
 * Carries the text of a piece of user feedback in a single-field Wire protobuf message and
 * converts it to and from bytes. The content string is written as tag 1 only when it is non-null,
 * followed by any unknown fields. Decoding rebuilds the message through Builder. Redaction keeps
 * the text and drops only unknown fields.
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
 * User feedback.
 */
public final class PBFeedBack extends Message<PBFeedBack, PBFeedBack.Builder> {
  public static final ProtoAdapter<PBFeedBack> ADAPTER = new ProtoAdapter_PBFeedBack();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  public PBFeedBack(String content) {
    this(content, ByteString.EMPTY);
  }

  public PBFeedBack(String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The text is stored as given; null means no text and leaves the field out of the encoding.
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBFeedBack)) return false;
    PBFeedBack o = (PBFeedBack) other;
    // Unknown fields are part of equality, so identical text with extra unrecognised bytes
    // compares unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // This is the string hash of the text, or 0 when it is null, and the combined value is
      // cached in the inherited field.
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(content);
    // With content null the builder is empty and the result is PBFeedBack{}; with "hi" it is
    // PBFeedBack{content=hi}.
    return builder.replace(0, 2, "PBFeedBack{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBFeedBack, Builder> {
    public String content;

    public Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public PBFeedBack build() {
      return new PBFeedBack(content, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBFeedBack extends ProtoAdapter<PBFeedBack> {
    ProtoAdapter_PBFeedBack() {
      super(FieldEncoding.LENGTH_DELIMITED, PBFeedBack.class);
    }

    @Override
    public int encodedSize(PBFeedBack value) {
      // A string field costs a tag byte, a length varint and its UTF-8 bytes, so "ok" takes 1 + 1
      // + 2 = 4 bytes.
      return (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBFeedBack value) throws IOException {
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBFeedBack decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so only the last string is kept.
          case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by their wire type and kept for re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBFeedBack redact(PBFeedBack value) {
      Builder builder = value.newBuilder();
      // Content is not marked redacted, so it survives redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
