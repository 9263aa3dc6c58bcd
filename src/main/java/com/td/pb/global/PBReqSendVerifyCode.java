/*
 * Holds an immutable request message with an account string and a verify-code type enum, plus the
 * Wire adapter that encodes it to protobuf bytes and decodes it back. Instances come from the
 * constructors or the Builder, and newBuilder copies one back for edits. The adapter writes the
 * string under tag 1 and the enum under tag 2 only when they are non-null, then appends retained
 * unknown fields. On decode, an enum number with no matching constant is kept as an unknown varint
 * field instead of failing, so encode emits it again.
 */
package com.td.pb.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReqSendVerifyCode extends Message<PBReqSendVerifyCode, PBReqSendVerifyCode.Builder> {
  public static final ProtoAdapter<PBReqSendVerifyCode> ADAPTER = new ProtoAdapter_PBReqSendVerifyCode();

  private static final long serialVersionUID = 0L;

  /**
   * These are for callers to read; unset fields stay null and are omitted from the encoding, not
   * replaced with these values.
   */
  public static final String DEFAULT_ACCOUNT = "";

  public static final PBVerifyCodeType DEFAULT_TYPE = PBVerifyCodeType.VCT_Nil;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account;

  /**
   * Written by PBVerifyCodeType's adapter under tag 2; decode falls back to storing the raw number
   * as a varint when it matches no constant.
   */
  @WireField(
      tag = 2,
      adapter = "com.td.pb.global.PBVerifyCodeType#ADAPTER"
  )
  public final PBVerifyCodeType type;

  public PBReqSendVerifyCode(String account, PBVerifyCodeType type) {
    this(account, type, ByteString.EMPTY);
  }

  /**
   * unknownFields carries bytes for tags this class does not know, so they can be written back on
   * encode.
   */
  public PBReqSendVerifyCode(String account, PBVerifyCodeType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.account = account;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account = account;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqSendVerifyCode)) return false;
    PBReqSendVerifyCode o = (PBReqSendVerifyCode) other;
    // Unknown fields count toward equality. For example, a message decoded with an unrecognised
    // type number has type null plus retained bytes, so it is not equal to one built with type
    // null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(account, o.account)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field with 0 as "not computed"; a true hash of 0 is just recomputed
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (account != null ? account.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (account != null) builder.append(", account=").append(account);
    if (type != null) builder.append(", type=").append(type);
    // The leading ", " of the first present field is replaced by the class name. For example,
    // account "a" with type null gives "PBReqSendVerifyCode{account=a}", and with both null the
    // result is "PBReqSendVerifyCode{}".
    return builder.replace(0, 2, "PBReqSendVerifyCode{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqSendVerifyCode, Builder> {
    public String account;

    public PBVerifyCodeType type;

    public Builder() {
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder type(PBVerifyCodeType type) {
      this.type = type;
      return this;
    }

    @Override
    public PBReqSendVerifyCode build() {
      // No validation happens here, so a message with either field or both left null can be built.
      return new PBReqSendVerifyCode(account, type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqSendVerifyCode extends ProtoAdapter<PBReqSendVerifyCode> {
    ProtoAdapter_PBReqSendVerifyCode() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqSendVerifyCode.class);
    }

    @Override
    public int encodedSize(PBReqSendVerifyCode value) {
      return (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.account) : 0)
          + (value.type != null ? PBVerifyCodeType.ADAPTER.encodedSizeWithTag(2, value.type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqSendVerifyCode value) throws IOException {
      // Protobuf strings go out as UTF-8 bytes behind a length prefix.
      if (value.account != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account);
      if (value.type != null) PBVerifyCodeType.ADAPTER.encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqSendVerifyCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          // If the number matches no constant, the enum adapter throws
          // EnumConstantNotFoundException. Catching it stores e.value under tag 2 as a varint,
          // leaves type null and lets the loop continue with the next tag.
          case 2: {
            try {
              builder.type(PBVerifyCodeType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 and 2 are read raw by their wire type and kept, so they reappear
            // when the message is encoded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token must be the one returned there.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReqSendVerifyCode redact(PBReqSendVerifyCode value) {
      // Only unknown fields are removed; account and type are carried over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
