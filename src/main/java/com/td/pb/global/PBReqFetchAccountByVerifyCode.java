/*
 * Holds an immutable request message with four optional fields and converts it to and from
 * protobuf bytes. Instances come from the constructors, the Builder or ADAPTER.decode, and
 * newBuilder copies one back into a Builder for edits. The private adapter writes each non-null
 * field under its tag 1 to 4 and then replays unknown fields verbatim. Decode fills a Builder tag
 * by tag, so fields it does not recognise survive a decode-encode round trip, and a null field
 * means absent.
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

public final class PBReqFetchAccountByVerifyCode extends Message<PBReqFetchAccountByVerifyCode, PBReqFetchAccountByVerifyCode.Builder> {
  public static final ProtoAdapter<PBReqFetchAccountByVerifyCode> ADAPTER = new ProtoAdapter_PBReqFetchAccountByVerifyCode();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, Builder and decode never substitute these defaults; an unset field stays
   * null, and readers who want the default must apply it themselves.
   */
  public static final String DEFAULT_CODE = "";

  public static final PBVerifyCodeType DEFAULT_TYPE = PBVerifyCodeType.VCT_Nil;

  public static final Boolean DEFAULT_WITH_TOKEN = false;

  public static final String DEFAULT_ACCOUNT = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String code;

  /**
   * Decoding an enum number that PBVerifyCodeType does not know leaves this null and keeps the
   * number among the unknown fields.
   */
  @WireField(
      adapter = "com.td.pb.global.PBVerifyCodeType#ADAPTER",
      tag = 2
  )
  public final PBVerifyCodeType type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 3
  )
  public final Boolean with_token;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String account;

  public PBReqFetchAccountByVerifyCode(String code, PBVerifyCodeType type, Boolean with_token, String account) {
    this(code, type, with_token, account, ByteString.EMPTY);
  }

  /**
   * unknownFields holds already-encoded bytes of fields this class does not model, and encoding
   * appends them unchanged.
   */
  public PBReqFetchAccountByVerifyCode(String code, PBVerifyCodeType type, Boolean with_token, String account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.type = type;
    this.with_token = with_token;
    this.account = account;
  }

  /**
   * Copies all four fields and the unknown fields, so building the result right away gives a
   * message equal to this one.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.type = type;
    builder.with_token = with_token;
    builder.account = account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqFetchAccountByVerifyCode)) return false;
    PBReqFetchAccountByVerifyCode o = (PBReqFetchAccountByVerifyCode) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(type, o.type)
        && Internal.equals(with_token, o.with_token)
        && Internal.equals(account, o.account);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; that
    // works because every field is final, and a hash that truly comes out as 0 is simply
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds a field hash, counting null as 0; with all four fields
      // null, the result is the unknown-field hash times 37^4, which is 1874161.
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (with_token != null ? with_token.hashCode() : 0);
      result = result * 37 + (account != null ? account.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (type != null) builder.append(", type=").append(type);
    if (with_token != null) builder.append(", with_token=").append(with_token);
    if (account != null) builder.append(", account=").append(account);
    // Every appended part starts with ", ", and the first two characters are replaced by the class
    // name. With only code "12" set, ", code=12" becomes PBReqFetchAccountByVerifyCode{code=12},
    // and with all fields null the empty buffer becomes PBReqFetchAccountByVerifyCode{}.
    return builder.replace(0, 2, "PBReqFetchAccountByVerifyCode{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode and by callers; the setters return this for chaining and do
   * no validation, so they accept null, which means absent.
   */
  public static final class Builder extends Message.Builder<PBReqFetchAccountByVerifyCode, Builder> {
    public String code;

    public PBVerifyCodeType type;

    public Boolean with_token;

    public String account;

    public Builder() {
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder type(PBVerifyCodeType type) {
      this.type = type;
      return this;
    }

    public Builder with_token(Boolean with_token) {
      this.with_token = with_token;
      return this;
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    @Override
    public PBReqFetchAccountByVerifyCode build() {
      return new PBReqFetchAccountByVerifyCode(code, type, with_token, account, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqFetchAccountByVerifyCode extends ProtoAdapter<PBReqFetchAccountByVerifyCode> {
    ProtoAdapter_PBReqFetchAccountByVerifyCode() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchAccountByVerifyCode.class);
    }

    /**
     * Must count exactly the bytes that encode writes: each non-null field with its tag, plus the
     * raw unknown-field bytes.
     */
    @Override
    public int encodedSize(PBReqFetchAccountByVerifyCode value) {
      int size = 0;
      if (value.code != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code);
      if (value.type != null) size += PBVerifyCodeType.ADAPTER.encodedSizeWithTag(2, value.type);
      if (value.with_token != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.with_token);
      if (value.account != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.account);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PBReqFetchAccountByVerifyCode value) throws IOException {
      if (value.code != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
      if (value.type != null) PBVerifyCodeType.ADAPTER.encodeWithTag(writer, 2, value.type);
      if (value.with_token != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.with_token);
      if (value.account != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqFetchAccountByVerifyCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 once
      // their end is reached, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.type(PBVerifyCodeType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number outside PBVerifyCodeType is kept as a VARINT unknown field with its raw
              // value, so re-encoding writes it back under tag 2 while type stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.with_token(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 4 are read with the encoding they declare and stored as unknown
            // fields instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Keeps all four fields, since none is marked redacted, and drops only the unknown fields.
     */
    @Override
    public PBReqFetchAccountByVerifyCode redact(PBReqFetchAccountByVerifyCode value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
