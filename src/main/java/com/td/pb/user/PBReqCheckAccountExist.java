/*
 * Asks whether an account string exists, together with a boolean err_if_exist, as a Wire protobuf
 * message that converts to and from bytes. Encoding writes account as tag 1 and the flag as tag 2,
 * each only when non-null, and then any unknown fields. Decoding accepts the tags in any order and
 * fills a Builder. Neither field gets a default on decode, so a missing one stays null.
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
 * Asks whether an account exists.
 */
public final class PBReqCheckAccountExist extends Message<PBReqCheckAccountExist, PBReqCheckAccountExist.Builder> {
  public static final ProtoAdapter<PBReqCheckAccountExist> ADAPTER = new ProtoAdapter_PBReqCheckAccountExist();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ACCOUNT = "";

  /**
   * Neither decode nor build applies this value: an absent flag stays null, so readers decide how
   * to treat it.
   */
  public static final Boolean DEFAULT_ERR_IF_EXIST = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean err_if_exist;

  public PBReqCheckAccountExist(String account, Boolean err_if_exist) {
    this(account, err_if_exist, ByteString.EMPTY);
  }

  public PBReqCheckAccountExist(String account, Boolean err_if_exist, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.account = account;
    // Either field may be null on its own, and each null is simply left out of the encoding.
    this.err_if_exist = err_if_exist;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account = account;
    builder.err_if_exist = err_if_exist;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqCheckAccountExist)) return false;
    PBReqCheckAccountExist o = (PBReqCheckAccountExist) other;
    // Account, err_if_exist and the unknown fields must all match for two messages to be equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(account, o.account)
        && Internal.equals(err_if_exist, o.err_if_exist);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (account != null ? account.hashCode() : 0);
      // Each field folds in as result * 37 + hash. With account null and the flag true this gives
      // (u * 37 + 0) * 37 + 1231, where u is the unknown-field hash and 1231 is Boolean.TRUE's
      // hash.
      result = result * 37 + (err_if_exist != null ? err_if_exist.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (account != null) builder.append(", account=").append(account);
    if (err_if_exist != null) builder.append(", err_if_exist=").append(err_if_exist);
    // Only non-null fields print, as in PBReqCheckAccountExist{account=a, err_if_exist=true}; if
    // both are null the result is PBReqCheckAccountExist{}.
    return builder.replace(0, 2, "PBReqCheckAccountExist{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReqCheckAccountExist, Builder> {
    public String account;

    public Boolean err_if_exist;

    public Builder() {
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder err_if_exist(Boolean err_if_exist) {
      this.err_if_exist = err_if_exist;
      return this;
    }

    @Override
    public PBReqCheckAccountExist build() {
      return new PBReqCheckAccountExist(account, err_if_exist, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqCheckAccountExist extends ProtoAdapter<PBReqCheckAccountExist> {
    ProtoAdapter_PBReqCheckAccountExist() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReqCheckAccountExist.class);
    }

    @Override
    public int encodedSize(PBReqCheckAccountExist value) {
      // A true flag costs 2 bytes, tag byte 16 for field 2 as a varint plus value 1, and the total
      // must equal what encode writes.
      return (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.account) : 0)
          + (value.err_if_exist != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.err_if_exist) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqCheckAccountExist value) throws IOException {
      if (value.account != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account);
      // Tag 2 follows tag 1, and unknown fields always come last whatever their tag numbers.
      if (value.err_if_exist != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.err_if_exist);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqCheckAccountExist decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          // A later duplicate of either tag overwrites the earlier value.
          case 2: builder.err_if_exist(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 and 2 are kept raw with their wire type so they are written back
            // on re-encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReqCheckAccountExist redact(PBReqCheckAccountExist value) {
      Builder builder = value.newBuilder();
      // Neither field is marked redacted, so only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
