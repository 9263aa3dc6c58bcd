/*
 * Wraps a single optional string, unionid, as an immutable protobuf message. The Builder collects
 * the value and build() freezes it. The adapter writes the value under tag 1, followed by any
 * unrecognised bytes, and reads it back the same way.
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

public final class PBReqBindWxUnionId extends Message<PBReqBindWxUnionId, PBReqBindWxUnionId.Builder> {
  public static final ProtoAdapter<PBReqBindWxUnionId> ADAPTER = new ProtoAdapter_PBReqBindWxUnionId();
  private static final long serialVersionUID = 0L;
  /**
   * The constructor does not apply this default, so a null unionid is omitted from the encoding
   * rather than written as an empty string.
   */
  public static final String DEFAULT_UNIONID = "";
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unionid;

  public PBReqBindWxUnionId(String unionid) {
    this(unionid, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the bytes of tags other than 1 from a decoded message, so that encoding
   * reproduces them.
   */
  public PBReqBindWxUnionId(String unionid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unionid = unionid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unionid = unionid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqBindWxUnionId)) return false;
    PBReqBindWxUnionId o = (PBReqBindWxUnionId) other;
    // Unknown bytes count towards equality as well as unionid.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(unionid, o.unionid);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field. A computed 0 looks the same as not yet computed, so such a
    // hash is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unionid != null ? unionid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unionid != null) builder.append(", unionid=").append(unionid);
    // Swaps the leading ", " for the class name: unionid "x" prints PBReqBindWxUnionId{unionid=x},
    // and a null unionid prints PBReqBindWxUnionId{}.
    return builder.replace(0, 2, "PBReqBindWxUnionId{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqBindWxUnionId, Builder> {
    public String unionid;

    public Builder unionid(String unionid) {
      this.unionid = unionid;
      return this;
    }

    @Override
    public PBReqBindWxUnionId build() {
      return new PBReqBindWxUnionId(unionid, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqBindWxUnionId extends ProtoAdapter<PBReqBindWxUnionId> {
    ProtoAdapter_PBReqBindWxUnionId() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqBindWxUnionId.class);
    }

    @Override
    public int encodedSize(PBReqBindWxUnionId value) {
      // Counts exactly what encode writes: the tag, length prefix and UTF-8 bytes when unionid is
      // set, then the unknown bytes.
      return (value.unionid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.unionid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqBindWxUnionId value) throws IOException {
      if (value.unionid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unionid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqBindWxUnionId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of the message. If tag 1 appears more than once
      // the last value wins, because each one overwrites the Builder field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unionid(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is kept as a raw value for its wire type. With no enum field here, no
          // enum-lookup failure needs catching.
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
    public PBReqBindWxUnionId redact(PBReqBindWxUnionId value) {
      // Keeps unionid and removes only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
