/*
 * Immutable protobuf message of six scalar fields plus any unrecognised tags kept as raw bytes.
 * Four are sint64 longs: id, passport_id, created_at and updated_at at tags 1, 4, 5 and 6. Two are
 * strings: title and url at tags 2 and 3. ADAPTER writes present fields in tag order and decodes
 * through Builder. It redacts by dropping only the unknown bytes, since no field is nested.
 * Builder setters return the builder for chaining, and newBuilder copies every field back for
 * copy-and-modify edits.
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

/**
 * 直播间背景图片
 */
public final class PBRoomBgImg extends Message<PBRoomBgImg, PBRoomBgImg.Builder> {
  public static final ProtoAdapter<PBRoomBgImg> ADAPTER = new ProtoAdapter_PBRoomBgImg();

  private static final long serialVersionUID = 0L;

  /**
   * build never substitutes these defaults; an unset field stays null, so readers have to apply
   * DEFAULT_ID and the others themselves.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_URL = "";

  public static final Long DEFAULT_PASSPORT_ID = 0L;

  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  /**
   * SINT64 uses zigzag varints, mapping 0, -1, 1, -2 to 0, 1, 2, 3, so small negatives stay short,
   * whereas plain int64 would spend ten bytes on any negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long passport_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long created_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long updated_at;

  public PBRoomBgImg(Long id, String title, String url, Long passport_id, Long created_at, Long updated_at) {
    this(id, title, url, passport_id, created_at, updated_at, ByteString.EMPTY);
  }

  /**
   * Fields are stored as passed with no validation; a null argument means the field is absent on
   * the wire.
   */
  public PBRoomBgImg(Long id, String title, String url, Long passport_id, Long created_at, Long updated_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.url = url;
    this.passport_id = passport_id;
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.url = url;
    builder.passport_id = passport_id;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    // Unknown bytes go with the copy, so a decode, edit and encode cycle keeps tags this class
    // does not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRoomBgImg)) return false;
    PBRoomBgImg o = (PBRoomBgImg) other;
    // All six fields and the unknown bytes must match; Long values compare by value through
    // equals, not by reference.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(url, o.url)
        && Internal.equals(passport_id, o.passport_id)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at);
  }

  @Override
  public int hashCode() {
    // The cache is filled once, but a computed hash of exactly 0 leaves it at 0, so the sum is
    // simply redone on later calls.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (passport_id != null ? passport_id.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (url != null) builder.append(", url=").append(url);
    if (passport_id != null) builder.append(", passport_id=").append(passport_id);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    // Null fields are skipped in the output; for example, id 5 and url u alone give
    // PBRoomBgImg{id=5, url=u}.
    return builder.replace(0, 2, "PBRoomBgImg{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRoomBgImg extends ProtoAdapter<PBRoomBgImg> {
    ProtoAdapter_PBRoomBgImg() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRoomBgImg.class);
    }

    @Override
    public int encodedSize(PBRoomBgImg value) {
      // Worked example: id 300 costs 3 bytes, one for the tag-1 varint key and two for zigzag 600
      // as a varint. Each string field adds a key, a length prefix and its UTF-8 bytes.
      return (value.id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.url) : 0)
          + (value.passport_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(4, value.passport_id) : 0)
          + (value.created_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(5, value.created_at) : 0)
          + (value.updated_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(6, value.updated_at) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRoomBgImg value) throws IOException {
      if (value.id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.id);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
      if (value.passport_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.passport_id);
      if (value.created_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.created_at);
      if (value.updated_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 6, value.updated_at);
      // Unknown bytes are appended after tag 6, so encodedSize must include their length for the
      // totals to agree.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRoomBgImg decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order and may repeat; each case just overwrites the builder
      // field, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.passport_id(ProtoAdapter.SINT64.decode(reader)); break;
          case 5: builder.created_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 6: builder.updated_at(ProtoAdapter.SINT64.decode(reader)); break;
          default: {
            // Other tags are read with the adapter for their own wire type, which keeps the reader
            // aligned, and are saved as unknown fields.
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
    public PBRoomBgImg redact(PBRoomBgImg value) {
      Builder builder = value.newBuilder();
      // No field here is nested, so redaction only clears the unknown bytes; title, url and the
      // ids pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Public fields may be set directly or through the chaining setters. build copies them at that
   * moment, so later builder changes do not affect the built message.
   */
  public static final class Builder extends Message.Builder<PBRoomBgImg, Builder> {
    public Long id;

    public String title;

    public String url;

    public Long passport_id;

    public Long created_at;

    public Long updated_at;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder passport_id(Long passport_id) {
      this.passport_id = passport_id;
      return this;
    }

    public Builder created_at(Long created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder updated_at(Long updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    @Override
    public PBRoomBgImg build() {
      // Nothing is required, so build succeeds even with every field null, giving a message that
      // encodes to just its unknown bytes.
      return new PBRoomBgImg(id, title, url, passport_id, created_at, updated_at, buildUnknownFields());
    }
  }
}
