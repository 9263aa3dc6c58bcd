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
 * Password-change request.
 */
public final class PBReqUpdatePassword extends Message<PBReqUpdatePassword, PBReqUpdatePassword.Builder> {
  public static final ProtoAdapter<PBReqUpdatePassword> ADAPTER = new ProtoAdapter_PBReqUpdatePassword();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ACCOUNT = "";

  public static final String DEFAULT_VERIFY_CODE = "";

  public static final String DEFAULT_BASE64_NEW_PWD = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verify_code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String base64_new_pwd;

  public PBReqUpdatePassword(String account, String verify_code, String base64_new_pwd) {
    this(account, verify_code, base64_new_pwd, ByteString.EMPTY);
  }

  public PBReqUpdatePassword(String account, String verify_code, String base64_new_pwd, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.account = account;
    this.verify_code = verify_code;
    this.base64_new_pwd = base64_new_pwd;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account = account;
    builder.verify_code = verify_code;
    builder.base64_new_pwd = base64_new_pwd;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqUpdatePassword)) return false;
    PBReqUpdatePassword o = (PBReqUpdatePassword) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(account, o.account)
        && Internal.equals(verify_code, o.verify_code)
        && Internal.equals(base64_new_pwd, o.base64_new_pwd);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (account != null ? account.hashCode() : 0);
      result = result * 37 + (verify_code != null ? verify_code.hashCode() : 0);
      result = result * 37 + (base64_new_pwd != null ? base64_new_pwd.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (account != null) builder.append(", account=").append(account);
    if (verify_code != null) builder.append(", verify_code=").append(verify_code);
    if (base64_new_pwd != null) builder.append(", base64_new_pwd=").append(base64_new_pwd);
    return builder.replace(0, 2, "PBReqUpdatePassword{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqUpdatePassword, Builder> {
    public String account;

    public String verify_code;

    public String base64_new_pwd;

    public Builder() {
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder verify_code(String verify_code) {
      this.verify_code = verify_code;
      return this;
    }

    public Builder base64_new_pwd(String base64_new_pwd) {
      this.base64_new_pwd = base64_new_pwd;
      return this;
    }

    @Override
    public PBReqUpdatePassword build() {
      return new PBReqUpdatePassword(account, verify_code, base64_new_pwd, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqUpdatePassword extends ProtoAdapter<PBReqUpdatePassword> {
    ProtoAdapter_PBReqUpdatePassword() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqUpdatePassword.class);
    }

    @Override
    public int encodedSize(PBReqUpdatePassword value) {
      return (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.account) : 0)
          + (value.verify_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.verify_code) : 0)
          + (value.base64_new_pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.base64_new_pwd) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqUpdatePassword value) throws IOException {
      if (value.account != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account);
      if (value.verify_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verify_code);
      if (value.base64_new_pwd != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.base64_new_pwd);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqUpdatePassword decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.verify_code(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.base64_new_pwd(ProtoAdapter.STRING.decode(reader)); break;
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
    public PBReqUpdatePassword redact(PBReqUpdatePassword value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
