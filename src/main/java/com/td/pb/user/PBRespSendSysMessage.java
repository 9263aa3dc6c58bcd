/*
 * Holds a reply made of a signed integer code and a text message, and converts it to and from
 * protobuf wire bytes. The Builder collects fields, and build() fixes them in a message along with
 * any unknown fields kept from decoding. The nested adapter writes each non-null field under its
 * tag. It reads tags until the message ends and carries unrecognized tags through, so decoding and
 * then re-encoding keeps them.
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

public final class PBRespSendSysMessage extends Message<PBRespSendSysMessage, PBRespSendSysMessage.Builder> {
  public static final ProtoAdapter<PBRespSendSysMessage> ADAPTER = new ProtoAdapter_PBRespSendSysMessage();

  /**
   * Neither build nor decode applies this value, so an unset code stays null and is left out of
   * the encoded bytes.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  /**
   * SINT32 uses zigzag varints, so small negative numbers stay short: -1 encodes as 1 and 1 as 2,
   * each one byte after the tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg;

  public PBRespSendSysMessage(Integer code, String msg) {
    // Passes an empty unknown-field set, so the message holds only the two given fields.
    this(code, msg, ByteString.EMPTY);
  }

  public PBRespSendSysMessage(Integer code, String msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.msg = msg;
    // Copies the unknown fields too, so a message rebuilt from this builder keeps bytes decoded
    // from unrecognized tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespSendSysMessage)) return false;
    PBRespSendSysMessage o = (PBRespSendSysMessage) other;
    // Unknown fields count toward equality, so two replies with the same code and msg differ if
    // one carries extra decoded tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in this field, and 0 means not yet computed. With code 5 and
    // msg null the result is (u * 37 + 5) * 37 + 0, where u is the unknown-field hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (msg != null) builder.append(", msg=").append(msg);
    // Each field adds a leading ", " and the first two characters are swapped for the class name.
    // Code 5 and msg "ok" give "PBRespSendSysMessage{code=5, msg=ok}", and with both null the
    // result is "PBRespSendSysMessage{}".
    return builder.replace(0, 2, "PBRespSendSysMessage{").append('}').toString();
  }

  private static final class ProtoAdapter_PBRespSendSysMessage extends ProtoAdapter<PBRespSendSysMessage> {
    ProtoAdapter_PBRespSendSysMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespSendSysMessage.class);
    }

    @Override
    public int encodedSize(PBRespSendSysMessage value) {
      // Must match what encode writes; code 0 alone takes one tag byte plus one varint byte, 2 in
      // total.
      return (value.code != null ? SINT32.encodedSizeWithTag(1, value.code) : 0)
          + (value.msg != null ? STRING.encodedSizeWithTag(2, value.msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespSendSysMessage value) throws IOException {
      if (value.code != null) SINT32.encodeWithTag(writer, 1, value.code);
      if (value.msg != null) STRING.encodeWithTag(writer, 2, value.msg);
      // Unknown fields are written after the known ones, in the order they were decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespSendSysMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // because the setters replace it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(SINT32.decode(reader)); break;
          case 2: builder.msg(STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read raw, using the encoding found on the wire, and kept
            // instead of dropped.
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
    public PBRespSendSysMessage redact(PBRespSendSysMessage value) {
      // Only unknown fields are removed; code and msg are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBRespSendSysMessage, Builder> {
    public Integer code;

    public String msg;

    public Builder() {
    }

    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public PBRespSendSysMessage build() {
      return new PBRespSendSysMessage(code, msg, buildUnknownFields());
    }
  }
}
