/*
 * Defines an immutable protobuf message for a token record with nine optional fields, a mutable
 * Builder that assembles it, and a Status enum, all serialized through a Wire ProtoAdapter.
 * Decoding reads tags into a Builder and calls build, which passes every field to the full
 * constructor; encoding writes each non-null field under its tag and then the retained
 * unknown-field bytes. newBuilder copies all fields and unknown fields back into a Builder, which
 * is how modified copies and redact are made. Unrecognized tags and unrecognized Status numbers
 * are kept as unknown fields, so a decode followed by an encode carries them through.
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

public final class PBToken extends Message<PBToken, PBToken.Builder> {
  /**
   * Created during class initialization, before any instance exists, so the constructor's super
   * call always receives a non-null adapter.
   */
  public static final ProtoAdapter<PBToken> ADAPTER = new ProtoAdapter_PBToken();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants are applied by the constructors, the Builder or decode; a field
   * missing from the input stays null and is simply skipped on encode.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final Long DEFAULT_PASSPORT_ID = 0L;

  public static final Long DEFAULT_APP_ID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_IP_REQUEST_FROM = "";

  public static final Status DEFAULT_STATUS = Status.Status_Common;

  public static final String DEFAULT_ROOT_TOKEN = "";

  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  /**
   * SINT64 uses zigzag varint encoding, so negative numbers stay short: -1 maps to 1 and 1 maps to
   * 2 before varint encoding.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      tag = 1
  )
  public final Long id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      tag = 2
  )
  public final Long passport_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      tag = 3
  )
  public final Long app_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String key;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String ip_request_from;

  /**
   * The adapter is named by a string of the form class name plus static field, which must keep
   * matching Status.ADAPTER if the enum is moved or renamed.
   */
  @WireField(
      adapter = "com.td.pb.user.PBToken$Status#ADAPTER",
      tag = 6
  )
  public final Status status;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String root_token;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      tag = 8
  )
  public final Long created_at;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#SINT64",
      tag = 9
  )
  public final Long updated_at;

  public PBToken(Long id, Long passport_id, Long app_id, String key, String ip_request_from,
      Status status, String root_token, Long created_at, Long updated_at) {
    // Starts with no unknown fields, as a freshly built token has nothing to carry through.
    this(id, passport_id, app_id, key, ip_request_from, status, root_token, created_at, updated_at, ByteString.EMPTY);
  }

  public PBToken(Long id, Long passport_id, Long app_id, String key, String ip_request_from,
      Status status, String root_token, Long created_at, Long updated_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.passport_id = passport_id;
    this.app_id = app_id;
    this.key = key;
    this.ip_request_from = ip_request_from;
    this.status = status;
    this.root_token = root_token;
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.passport_id = passport_id;
    builder.app_id = app_id;
    builder.key = key;
    builder.ip_request_from = ip_request_from;
    builder.status = status;
    builder.root_token = root_token;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBToken)) return false;
    PBToken o = (PBToken) other;
    // Unknown fields take part in equality, so two tokens with identical known fields but
    // different retained unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(passport_id, o.passport_id)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(key, o.key)
        && Internal.equals(ip_request_from, o.ip_request_from)
        && Internal.equals(status, o.status)
        && Internal.equals(root_token, o.root_token)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field; zero means not yet computed, which is valid
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, null counting as 0; with empty
      // unknown fields hashing to h0 and id 5, the first step gives h0 * 37 + 5.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (passport_id != null ? passport_id.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (ip_request_from != null ? ip_request_from.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (root_token != null ? root_token.hashCode() : 0);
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
    if (passport_id != null) builder.append(", passport_id=").append(passport_id);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (key != null) builder.append(", key=").append(key);
    if (ip_request_from != null) builder.append(", ip_request_from=").append(ip_request_from);
    if (status != null) builder.append(", status=").append(status);
    if (root_token != null) builder.append(", root_token=").append(root_token);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    // Every part starts with ", ", so replacing the first two characters yields, for id 5 alone,
    // "PBToken{id=5}"; with every field null the buffer is empty, replace clamps its end and the
    // result is "PBToken{}".
    return builder.replace(0, 2, "PBToken{").append('}').toString();
  }

  /**
   * Fields are public and setters return this for chaining; nothing is checked, so any field may
   * be left null.
   */
  public static final class Builder extends Message.Builder<PBToken, Builder> {
    public Long id;

    public Long passport_id;

    public Long app_id;

    public String key;

    public String ip_request_from;

    public Status status;

    public String root_token;

    public Long created_at;

    public Long updated_at;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder passport_id(Long passport_id) {
      this.passport_id = passport_id;
      return this;
    }

    public Builder app_id(Long app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder ip_request_from(String ip_request_from) {
      this.ip_request_from = ip_request_from;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder root_token(String root_token) {
      this.root_token = root_token;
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
    public PBToken build() {
      // buildUnknownFields gathers whatever addUnknownField collected during decoding, or what
      // newBuilder copied over.
      return new PBToken(id, passport_id, app_id, key, ip_request_from, status, root_token, created_at, updated_at, buildUnknownFields());
    }
  }

  /**
   * Each constant's number is the value written on the wire, not its ordinal.
   */
  public enum Status implements WireEnum {
    Status_Nil(0),

    Status_Common(1),

    Status_PasswordChanged(2),

    Status_Invalid(3),

    Status_SignOut(4);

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
     * Maps a wire number back to its constant; a number without a constant, such as 7, returns
     * null, which the enum adapter reports as EnumConstantNotFoundException, as the decoder's
     * catch relies on.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return Status_Nil;
        case 1: return Status_Common;
        case 2: return Status_PasswordChanged;
        case 3: return Status_Invalid;
        case 4: return Status_SignOut;
        default: return null;
      }
    }
  }

  private static final class ProtoAdapter_PBToken extends ProtoAdapter<PBToken> {
    ProtoAdapter_PBToken() {
      // LENGTH_DELIMITED because a nested message is written as a length-prefixed byte block.
      super(FieldEncoding.LENGTH_DELIMITED, PBToken.class);
    }

    @Override
    public int encodedSize(PBToken value) {
      // Must add up to exactly what encode writes, with the same null checks and tags, since the
      // total is used as the length prefix when this message is nested.
      return (value.id != null ? SINT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.passport_id != null ? SINT64.encodedSizeWithTag(2, value.passport_id) : 0)
          + (value.app_id != null ? SINT64.encodedSizeWithTag(3, value.app_id) : 0)
          + (value.key != null ? STRING.encodedSizeWithTag(4, value.key) : 0)
          + (value.ip_request_from != null ? STRING.encodedSizeWithTag(5, value.ip_request_from) : 0)
          + (value.status != null ? Status.ADAPTER.encodedSizeWithTag(6, value.status) : 0)
          + (value.root_token != null ? STRING.encodedSizeWithTag(7, value.root_token) : 0)
          + (value.created_at != null ? SINT64.encodedSizeWithTag(8, value.created_at) : 0)
          + (value.updated_at != null ? SINT64.encodedSizeWithTag(9, value.updated_at) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBToken value) throws IOException {
      if (value.id != null) SINT64.encodeWithTag(writer, 1, value.id);
      if (value.passport_id != null) SINT64.encodeWithTag(writer, 2, value.passport_id);
      if (value.app_id != null) SINT64.encodeWithTag(writer, 3, value.app_id);
      if (value.key != null) STRING.encodeWithTag(writer, 4, value.key);
      if (value.ip_request_from != null) STRING.encodeWithTag(writer, 5, value.ip_request_from);
      if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 6, value.status);
      if (value.root_token != null) STRING.encodeWithTag(writer, 7, value.root_token);
      if (value.created_at != null) SINT64.encodeWithTag(writer, 8, value.created_at);
      if (value.updated_at != null) SINT64.encodeWithTag(writer, 9, value.updated_at);
      // Unknown fields go last, byte for byte, so data from tags this class does not define
      // survives a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBToken decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader can check it
      // stopped at the end of this message.
      long token = reader.beginMessage();
      // nextTag returns -1 when the message's bytes are used up, ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value overwrites the earlier one in the builder.
          case 1: builder.id(SINT64.decode(reader)); break;
          case 2: builder.passport_id(SINT64.decode(reader)); break;
          case 3: builder.app_id(SINT64.decode(reader)); break;
          case 4: builder.key(STRING.decode(reader)); break;
          case 5: builder.ip_request_from(STRING.decode(reader)); break;
          case 6: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized status number, e.g. 7, is kept as a varint unknown field under tag
              // 6 and status is left as it was, so the number is written out again on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.root_token(STRING.decode(reader)); break;
          case 8: builder.created_at(SINT64.decode(reader)); break;
          case 9: builder.updated_at(SINT64.decode(reader)); break;
          default: {
            // For tags this class does not define, the wire type is peeked so the raw value can be
            // read whole and stored with its encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Called after the loop, so a truncated or overlong message is detected before the Builder
      // is turned into a PBToken.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBToken redact(PBToken value) {
      // Only unknown fields are dropped; every known field, including key and root_token, is
      // copied unchanged into the result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
