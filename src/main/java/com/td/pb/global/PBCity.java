/*
 * A protocol buffer message with no declared fields. Every tag it reads goes into unknown fields,
 * and encode writes those bytes back unchanged, so an entry passes through decode and encode
 * intact. equals, hashCode and the builder all work on those unknown fields alone.
 */
package com.td.pb.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * One entry of the region list. Nothing reads its fields, so it keeps them as unknown fields.
 */
public final class PBCity extends Message<PBCity, PBCity.Builder> {
  public static final ProtoAdapter<PBCity> ADAPTER = new ProtoAdapter_PBCity();

  private static final long serialVersionUID = 0L;

  public PBCity() {
    this(ByteString.EMPTY);
  }

  public PBCity(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCity)) return false;
    PBCity o = (PBCity) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // Unknown fields are not printed, so every instance prints the same text.
    return "PBCity{}";
  }

  public static final class Builder extends Message.Builder<PBCity, Builder> {
    public Builder() {
    }

    @Override
    public PBCity build() {
      return new PBCity(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBCity extends ProtoAdapter<PBCity> {
    ProtoAdapter_PBCity() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCity.class);
    }

    @Override
    public int encodedSize(PBCity value) {
      // The size is just the retained unknown bytes, matching exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCity value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag falls to the default branch,
      // since none is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close the same nested message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBCity redact(PBCity value) {
      Builder builder = value.newBuilder();
      // With only unknown fields to clear, redaction leaves an empty entry.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
