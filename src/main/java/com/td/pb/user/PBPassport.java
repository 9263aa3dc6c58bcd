/*
 * Holds one passport record as an immutable Wire protobuf message: a sint64 id, several string
 * fields, a Status enum and five sint64 timestamp fields. Code changes a record by calling
 * newBuilder, setting fields on the Builder and calling build. ProtoAdapter_PBPassport writes each
 * non-null field under its tag, reads tags back into a Builder, and keeps tags it does not know as
 * unknown fields so they survive a round trip. Status maps wire integers to constants, and a
 * status number with no constant is stored as an unknown field instead of failing the decode.
 */
package com.td.pb.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBPassport extends Message<PBPassport, PBPassport.Builder> {
  /**
   * Shared adapter instance that every constructor passes to the Message superclass, so encoding a
   * PBPassport through the superclass always goes through ProtoAdapter_PBPassport below.
   */
  public static final ProtoAdapter<PBPassport> ADAPTER = new ProtoAdapter_PBPassport();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class reads the DEFAULT_ constants: a field missing from the wire decodes as
   * null, so callers that want proto default values must substitute these themselves.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_OPENID = "";

  public static final String DEFAULT_ENCRYPT_PWD = "";

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_MOBILE = "";

  /**
   * The default status is Status_Common (wire value 1), not Status_Nil (wire value 0).
   */
  public static final Status DEFAULT_STATUS = Status.Status_Common;

  public static final String DEFAULT_IP = "";

  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_FROZEN_AT = 0L;

  public static final Long DEFAULT_DELETED_AT = 0L;

  public static final Long DEFAULT_LOCKED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  /**
   * record id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long id;

  /**
   * opt username
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String username;

  /**
   * opt open_id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String openid;

  /**
   * 密码
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encrypt_pwd;

  /**
   * opt email
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  /**
   * opt mobile
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mobile;

  /**
   * opt status
   */
  @WireField(
      tag = 7,
      adapter = "com.td.pb.user.PBPassport$Status#ADAPTER"
  )
  public final Status status;

  /**
   * opt ip
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  /**
   * 创建于
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long created_at;

  /**
   * 冻结于
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long frozen_at;

  /**
   * 删除于
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long deleted_at;

  /**
   * 锁定于
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long locked_at;

  /**
   * 叫上次修改时间吧
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long updated_at;

  /**
   * Same as the full constructor but with no unknown fields, for records built directly in code
   * rather than decoded.
   */
  public PBPassport(Long id, String username, String openid, String encrypt_pwd, String email,
      String mobile, Status status, String ip, Long created_at, Long frozen_at, Long deleted_at,
      Long locked_at, Long updated_at) {
    this(id, username, openid, encrypt_pwd, email, mobile, status, ip, created_at, frozen_at, deleted_at, locked_at, updated_at, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given without checks; a null field means absent and is skipped by
   * encode, encodedSize and toString.
   */
  public PBPassport(Long id, String username, String openid, String encrypt_pwd, String email,
      String mobile, Status status, String ip, Long created_at, Long frozen_at, Long deleted_at,
      Long locked_at, Long updated_at, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, which unknownFields() later
    // returns for equals, hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.username = username;
    this.openid = openid;
    this.encrypt_pwd = encrypt_pwd;
    this.email = email;
    this.mobile = mobile;
    this.status = status;
    this.ip = ip;
    this.created_at = created_at;
    this.frozen_at = frozen_at;
    this.deleted_at = deleted_at;
    this.locked_at = locked_at;
    this.updated_at = updated_at;
  }

  /**
   * Copies every field into a fresh Builder, so changing the builder never affects this immutable
   * instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.username = username;
    builder.openid = openid;
    builder.encrypt_pwd = encrypt_pwd;
    builder.email = email;
    builder.mobile = mobile;
    builder.status = status;
    builder.ip = ip;
    builder.created_at = created_at;
    builder.frozen_at = frozen_at;
    builder.deleted_at = deleted_at;
    builder.locked_at = locked_at;
    builder.updated_at = updated_at;
    // Without this copy, a record decoded from a newer schema would lose its extra tags when
    // rebuilt and re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality, so two records with identical known fields but different
   * unrecognized tags are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBPassport)) return false;
    PBPassport o = (PBPassport) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(username, o.username)
        && Internal.equals(openid, o.openid)
        && Internal.equals(encrypt_pwd, o.encrypt_pwd)
        && Internal.equals(email, o.email)
        && Internal.equals(mobile, o.mobile)
        && Internal.equals(status, o.status)
        && Internal.equals(ip, o.ip)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(frozen_at, o.frozen_at)
        && Internal.equals(deleted_at, o.deleted_at)
        && Internal.equals(locked_at, o.locked_at)
        && Internal.equals(updated_at, o.updated_at);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed; a hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counted
      // as 0, so field order matters: two records with the same values in different fields usually
      // hash differently.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (username != null ? username.hashCode() : 0);
      result = result * 37 + (openid != null ? openid.hashCode() : 0);
      result = result * 37 + (encrypt_pwd != null ? encrypt_pwd.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (frozen_at != null ? frozen_at.hashCode() : 0);
      result = result * 37 + (deleted_at != null ? deleted_at.hashCode() : 0);
      result = result * 37 + (locked_at != null ? locked_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      // Caching is consistent because every field is final and the unknown bytes are fixed at
      // construction.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading ", " and the first two characters are then
    // replaced by the prefix; for example id=5 and status Status_Lock give ", id=5,
    // status=Status_Lock" and then "PBPassport{id=5, status=Status_Lock}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (username != null) builder.append(", username=").append(username);
    if (openid != null) builder.append(", openid=").append(openid);
    if (encrypt_pwd != null) builder.append(", encrypt_pwd=").append(encrypt_pwd);
    if (email != null) builder.append(", email=").append(email);
    if (mobile != null) builder.append(", mobile=").append(mobile);
    if (status != null) builder.append(", status=").append(status);
    if (ip != null) builder.append(", ip=").append(ip);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (frozen_at != null) builder.append(", frozen_at=").append(frozen_at);
    if (deleted_at != null) builder.append(", deleted_at=").append(deleted_at);
    if (locked_at != null) builder.append(", locked_at=").append(locked_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    // With every field null the builder is empty, replace clamps its end index to length 0, and
    // the result is "PBPassport{}"; unknown fields are never printed.
    return builder.replace(0, 2, "PBPassport{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED is the encoding this message uses when it is nested as a field inside another
   * message.
   */
  private static final class ProtoAdapter_PBPassport extends ProtoAdapter<PBPassport> {
    ProtoAdapter_PBPassport() {
      super(FieldEncoding.LENGTH_DELIMITED, PBPassport.class);
    }

    @Override
    public int encodedSize(PBPassport value) {
      // Must agree byte for byte with encode: it adds tag-plus-value sizes only for non-null
      // fields and then the raw length of the unknown-field bytes, which encode appends unchanged.
      return (value.id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.username != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.username) : 0)
          + (value.openid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.openid) : 0)
          + (value.encrypt_pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.encrypt_pwd) : 0)
          + (value.email != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.email) : 0)
          + (value.mobile != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.mobile) : 0)
          + (value.status != null ? Status.ADAPTER.encodedSizeWithTag(7, value.status) : 0)
          + (value.ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.ip) : 0)
          + (value.created_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(9, value.created_at) : 0)
          + (value.frozen_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(10, value.frozen_at) : 0)
          + (value.deleted_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(11, value.deleted_at) : 0)
          + (value.locked_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(12, value.locked_at) : 0)
          + (value.updated_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(13, value.updated_at) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBPassport value) throws IOException {
      // Known fields are written in ascending tag order, each skipped when null, so an all-null
      // record with no unknown fields encodes to zero bytes.
      if (value.id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.id);
      if (value.username != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username);
      if (value.openid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openid);
      if (value.encrypt_pwd != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.encrypt_pwd);
      if (value.email != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email);
      if (value.mobile != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mobile);
      if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 7, value.status);
      if (value.ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ip);
      if (value.created_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.created_at);
      if (value.frozen_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 10, value.frozen_at);
      if (value.deleted_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.deleted_at);
      if (value.locked_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 12, value.locked_at);
      if (value.updated_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 13, value.updated_at);
      // Unknown fields are written last as the raw bytes captured during decoding, so tags this
      // class does not define are passed through.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBPassport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader can check that
      // the whole length-delimited message was read.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; if a tag appears more than once, the setter
      // call for the later occurrence replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.username(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.openid(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.encrypt_pwd(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.mobile(ProtoAdapter.STRING.decode(reader)); break;
          // Status decoding can fail for numbers that fromValue does not map, so it gets its own
          // block instead of a one-line case.
          case 7: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For example a wire status of 7 leaves status at any earlier value, or null, and
              // stores tag 7 with VARINT value 7 among the unknown fields, so re-encoding still
              // emits it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.created_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 10: builder.frozen_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 11: builder.deleted_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 12: builder.locked_at(ProtoAdapter.SINT64.decode(reader)); break;
          case 13: builder.updated_at(ProtoAdapter.SINT64.decode(reader)); break;
          // Tags outside 1 to 13 are read with the raw adapter for their wire encoding and kept as
          // unknown fields rather than rejected.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build bundles the collected unknown fields into the new instance through
      // buildUnknownFields.
      return builder.build();
    }

    @Override
    public PBPassport redact(PBPassport value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire enum whose constants carry explicit integer values; the integer, not the ordinal, is what
   * gets encoded.
   */
  public enum Status implements WireEnum {
    Status_Nil(0),

    Status_Common(1),

    Status_Lock(2),

    /**
     * 冻结
     */
    Status_Frozen(3);

    /**
     * This enum adapter reads and writes the integer from getValue; the decode loop catches the
     * EnumConstantNotFoundException it raises for a number with no constant.
     */
    public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

    private final int value;

    Status(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps 0 to 3 to their constants and returns null for anything else, such as 4 or -1; that
     * null is the case the decoder treats as an unknown value.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return Status_Nil;
        case 1: return Status_Common;
        case 2: return Status_Lock;
        case 3: return Status_Frozen;
        default: return null;
      }
    }
  }

  /**
   * Mutable counterpart of PBPassport with public fields; setters return this so calls can be
   * chained, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<PBPassport, Builder> {
    public Long id;

    public String username;

    public String openid;

    public String encrypt_pwd;

    public String email;

    public String mobile;

    public Status status;

    public String ip;

    public Long created_at;

    public Long frozen_at;

    public Long deleted_at;

    public Long locked_at;

    public Long updated_at;

    /**
     * A new builder starts with every field null and no unknown fields, so build on it produces an
     * empty record.
     */
    public Builder() {
    }

    /**
     * record id
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * opt username
     */
    public Builder username(String username) {
      this.username = username;
      return this;
    }

    /**
     * opt open_id
     */
    public Builder openid(String openid) {
      this.openid = openid;
      return this;
    }

    /**
     * 密码
     */
    public Builder encrypt_pwd(String encrypt_pwd) {
      this.encrypt_pwd = encrypt_pwd;
      return this;
    }

    /**
     * opt email
     */
    public Builder email(String email) {
      this.email = email;
      return this;
    }

    /**
     * opt mobile
     */
    public Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * opt status
     */
    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * opt ip
     */
    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /**
     * 创建于
     */
    public Builder created_at(Long created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * 冻结于
     */
    public Builder frozen_at(Long frozen_at) {
      this.frozen_at = frozen_at;
      return this;
    }

    /**
     * 删除于
     */
    public Builder deleted_at(Long deleted_at) {
      this.deleted_at = deleted_at;
      return this;
    }

    /**
     * 锁定于
     */
    public Builder locked_at(Long locked_at) {
      this.locked_at = locked_at;
      return this;
    }

    /**
     * 叫上次修改时间吧
     */
    public Builder updated_at(Long updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    @Override
    public PBPassport build() {
      // Each call to build creates a new immutable instance from the builder's current values, so
      // one builder can produce several records.
      return new PBPassport(id, username, openid, encrypt_pwd, email, mobile, status, ip, created_at, frozen_at, deleted_at, locked_at, updated_at, buildUnknownFields());
    }
  }
}
