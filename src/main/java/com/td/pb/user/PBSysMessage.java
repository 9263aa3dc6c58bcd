/*
 * Represents one system message entry as an immutable Wire protobuf message with five optional
 * fields. id and created_at are zigzag-encoded signed 64-bit values, title and content are
 * strings, and is_read is a boolean. It is the element type that PBRespFetchSysMessage's adapter
 * repeats, so each list entry is sized, encoded, decoded and redacted by the adapter here. Values
 * enter through the Builder or the constructors, and newBuilder() copies them back out. A null
 * field means its tag is absent on the wire.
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
 * A system message.
 */
public final class PBSysMessage extends Message<PBSysMessage, PBSysMessage.Builder> {
  public static final ProtoAdapter<PBSysMessage> ADAPTER = new ProtoAdapter_PBSysMessage();

  private static final long serialVersionUID = 0L;

  /**
   * Zero value for id; decode leaves id null when tag 1 is absent.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CONTENT = "";

  public static final Long DEFAULT_CREATED_AT = 0L;

  /**
   * False is the zero value for is_read. A null is_read, meaning an absent tag 5, is distinct from
   * false in equals and hashCode.
   */
  public static final Boolean DEFAULT_IS_READ = false;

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
  public final String content;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long created_at;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_read;

  /**
   * Builds an entry with no unknown fields. Any argument may be null to omit that tag.
   */
  public PBSysMessage(Long id, String title, String content, Long created_at, Boolean is_read) {
    this(id, title, content, created_at, is_read, ByteString.EMPTY);
  }

  public PBSysMessage(Long id, String title, String content, Long created_at, Boolean is_read, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.content = content;
    this.created_at = created_at;
    this.is_read = is_read;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.content = content;
    builder.created_at = created_at;
    builder.is_read = is_read;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSysMessage)) return false;
    PBSysMessage o = (PBSysMessage) other;
    // Unknown bytes take part in equality, so two entries with the same five values can differ if
    // one carried unrecognised tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(content, o.content)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(is_read, o.is_read);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Start from unknownFields' hash, then for each field multiply by 37 and add its hash.
      // Boolean false hashes to 1237 and true to 1231, while a null is_read adds 0.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (is_read != null ? is_read.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (content != null) builder.append(", content=").append(content);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (is_read != null) builder.append(", is_read=").append(is_read);
    // The first ", " becomes "PBSysMessage{", listing only non-null fields; an entry with no
    // fields prints "PBSysMessage{}".
    return builder.replace(0, 2, "PBSysMessage{").append('}').toString();
  }

  /**
   * Mutable holder that decode fills one tag at a time. Setters accept null to clear a field and
   * return this for chaining.
   */
  public static final class Builder extends Message.Builder<PBSysMessage, Builder> {
    public Long id;

    public String title;

    public String content;

    public Long created_at;

    public Boolean is_read;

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

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder created_at(Long created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder is_read(Boolean is_read) {
      this.is_read = is_read;
      return this;
    }

    @Override
    public PBSysMessage build() {
      return new PBSysMessage(id, title, content, created_at, is_read, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBSysMessage extends ProtoAdapter<PBSysMessage> {
    ProtoAdapter_PBSysMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, PBSysMessage.class);
    }

    @Override
    public int encodedSize(PBSysMessage value) {
      // Worked size: id = 5 zigzags to 10, one varint byte plus a key byte, giving 2. title
      // "hello" gives key 1 + length 1 + 5 bytes = 7. is_read = true gives key 1 + value 1 = 2.
      // With content and created_at null, the total is 11.
      return (value.id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) : 0)
          + (value.created_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(4, value.created_at) : 0)
          + (value.is_read != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_read) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBSysMessage value) throws IOException {
      // Only non-null fields are written, in tag order 1 to 5, followed by the unknown bytes. The
      // output must match encodedSize because a parent list entry is prefixed with that size.
      if (value.id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.id);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
      if (value.created_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.created_at);
      if (value.is_read != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_read);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBSysMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs to the end of this entry's bytes, signalled by nextTag returning -1. For a
      // nested entry that end comes from its length prefix, not the end of the whole response.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.created_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 5: builder.is_read(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are decoded by wire type and kept as unknown fields, so they are
          // re-encoded later.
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
    public PBSysMessage redact(PBSysMessage value) {
      // Redaction keeps all five fields and removes only unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
