/*
 * Holds a sign-up request's six optional string fields, tags 1 to 6, as an immutable Wire protobuf
 * message. Values flow in through the Builder setters or the constructors. newBuilder() copies
 * every field and the unknown-field bytes into a fresh Builder for editing. The private adapter
 * behind ADAPTER encodes each non-null string as a length-delimited UTF-8 field in tag order,
 * followed by the kept unknown bytes, and decode rebuilds the message tag by tag through a
 * Builder. Any field may be null, and null means absent in equals, hashCode, toString and the
 * encoding.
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
 * Sign-up request.
 */
public final class PBReqSignUp extends Message<PBReqSignUp, PBReqSignUp.Builder> {
  public static final ProtoAdapter<PBReqSignUp> ADAPTER = new ProtoAdapter_PBReqSignUp();

  private static final long serialVersionUID = 0L;

  /**
   * Zero value for account. An absent tag 1 decodes to null, not to this constant.
   */
  public static final String DEFAULT_ACCOUNT = "";

  public static final String DEFAULT_VERIFY_CODE = "";

  public static final String DEFAULT_BASE64_PWD = "";

  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_AVATAR = "";

  public static final String DEFAULT_WX_ID = "";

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
  public final String base64_pwd;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_id;

  /**
   * Builds a message with no unknown fields. Pass null for any field to leave it out of the
   * encoding.
   */
  public PBReqSignUp(String account, String verify_code, String base64_pwd, String nickname, String avatar, String wx_id) {
    this(account, verify_code, base64_pwd, nickname, avatar, wx_id, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(). unknownFields goes to Message so encode can write it back
   * after the known fields.
   */
  public PBReqSignUp(String account, String verify_code, String base64_pwd, String nickname, String avatar, String wx_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.account = account;
    this.verify_code = verify_code;
    this.base64_pwd = base64_pwd;
    this.nickname = nickname;
    this.avatar = avatar;
    this.wx_id = wx_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account = account;
    builder.verify_code = verify_code;
    builder.base64_pwd = base64_pwd;
    builder.nickname = nickname;
    builder.avatar = avatar;
    builder.wx_id = wx_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqSignUp)) return false;
    PBReqSignUp o = (PBReqSignUp) other;
    // Comparison starts with the unknown-field bytes, so two requests with equal strings but
    // different unrecognised tags are not equal. A null field matches only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(account, o.account)
        && Internal.equals(verify_code, o.verify_code)
        && Internal.equals(base64_pwd, o.base64_pwd)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(avatar, o.avatar)
        && Internal.equals(wx_id, o.wx_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running hash by 37 and adds the next field's hash, or 0 when the
      // field is null. Position therefore matters: swapping the values of account and nickname
      // changes the result.
      result = result * 37 + (account != null ? account.hashCode() : 0);
      result = result * 37 + (verify_code != null ? verify_code.hashCode() : 0);
      result = result * 37 + (base64_pwd != null ? base64_pwd.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (wx_id != null ? wx_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (account != null) builder.append(", account=").append(account);
    if (verify_code != null) builder.append(", verify_code=").append(verify_code);
    if (base64_pwd != null) builder.append(", base64_pwd=").append(base64_pwd);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (avatar != null) builder.append(", avatar=").append(avatar);
    if (wx_id != null) builder.append(", wx_id=").append(wx_id);
    // The first ", " is replaced by "PBReqSignUp{", so the output lists only non-null fields, in
    // tag order.
    return builder.replace(0, 2, "PBReqSignUp{").append('}').toString();
  }

  /**
   * Mutable holder filled by decode or by callers. Setters return this for chaining and accept
   * null to clear a field.
   */
  public static final class Builder extends Message.Builder<PBReqSignUp, Builder> {
    public String account;

    public String verify_code;

    public String base64_pwd;

    public String nickname;

    public String avatar;

    public String wx_id;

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

    public Builder base64_pwd(String base64_pwd) {
      this.base64_pwd = base64_pwd;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder wx_id(String wx_id) {
      this.wx_id = wx_id;
      return this;
    }

    @Override
    public PBReqSignUp build() {
      // buildUnknownFields() turns any unknown fields added during decode, or copied by
      // newBuilder, into the bytes the new message keeps.
      return new PBReqSignUp(account, verify_code, base64_pwd, nickname, avatar, wx_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqSignUp extends ProtoAdapter<PBReqSignUp> {
    ProtoAdapter_PBReqSignUp() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqSignUp.class);
    }

    @Override
    public int encodedSize(PBReqSignUp value) {
      // Each present string costs one key byte (tags 1 to 6 all fit in one), a varint length and
      // its UTF-8 bytes. For example, nickname "Ann" adds 1 + 1 + 3 = 5 bytes, and a character
      // that needs two UTF-8 bytes counts as two.
      return (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.account) : 0)
          + (value.verify_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.verify_code) : 0)
          + (value.base64_pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.base64_pwd) : 0)
          + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.nickname) : 0)
          + (value.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.avatar) : 0)
          + (value.wx_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.wx_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqSignUp value) throws IOException {
      // Fields are written in ascending tag order and only when non-null, so the output length
      // equals encodedSize.
      if (value.account != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account);
      if (value.verify_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verify_code);
      if (value.base64_pwd != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.base64_pwd);
      if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nickname);
      if (value.avatar != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatar);
      if (value.wx_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.wx_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqSignUp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A tag that appears twice leaves the later string in
      // the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.verify_code(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.base64_pwd(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.wx_id(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are decoded by their wire type and stored as unknown fields, so a
          // later encode writes them back.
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
    public PBReqSignUp redact(PBReqSignUp value) {
      // Only unknown fields are cleared; all six strings carry over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
