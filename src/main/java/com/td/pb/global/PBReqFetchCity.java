/*
 * Holds an immutable request message with three optional signed 64-bit ids (province, city and
 * district), plus the Wire adapter that turns it into protobuf bytes and back. Instances come from
 * the constructors or the nested Builder, and newBuilder copies an instance back into a Builder
 * for edits. The adapter writes each non-null id under tags 1 to 3 and then appends any unknown
 * fields kept from decoding, so a round trip keeps data this class does not model. Decoding fills
 * a Builder tag by tag and calls build once the message ends.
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

public final class PBReqFetchCity extends Message<PBReqFetchCity, PBReqFetchCity.Builder> {
  /**
   * Single adapter used for size, encode, decode and redaction; every constructor hands it to the
   * Message superclass.
   */
  public static final ProtoAdapter<PBReqFetchCity> ADAPTER = new ProtoAdapter_PBReqFetchCity();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are for callers to read; an unset field stays null and is left out of the
   * encoding, and nothing here fills in these zeros.
   */
  public static final Long DEFAULT_PROVINCE_ID = 0L;

  public static final Long DEFAULT_CITY_ID = 0L;

  public static final Long DEFAULT_DISTRICT_ID = 0L;

  /**
   * SINT64 uses zigzag varint encoding, so a small negative value such as -1 maps to 1 and takes
   * one byte instead of the ten a plain int64 would need.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long province_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long city_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long district_id;

  public PBReqFetchCity(Long province_id, Long city_id, Long district_id) {
    this(province_id, city_id, district_id, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes for tags this class does not know; keeping them lets encode
   * write them back out unchanged.
   */
  public PBReqFetchCity(Long province_id, Long city_id, Long district_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.province_id = province_id;
    this.city_id = city_id;
    this.district_id = district_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.province_id = province_id;
    builder.city_id = city_id;
    builder.district_id = district_id;
    // Copying the unknown fields means a message rebuilt from this builder re-encodes the same
    // extra bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReqFetchCity)) return false;
    PBReqFetchCity o = (PBReqFetchCity) other;
    // Unknown fields take part in equality, so two messages with the same ids but different
    // retained bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(province_id, o.province_id)
        && Internal.equals(city_id, o.city_id)
        && Internal.equals(district_id, o.district_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 simply recomputes the same value on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (province_id != null ? province_id.hashCode() : 0);
      result = result * 37 + (city_id != null ? city_id.hashCode() : 0);
      result = result * 37 + (district_id != null ? district_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (province_id != null) builder.append(", province_id=").append(province_id);
    if (city_id != null) builder.append(", city_id=").append(city_id);
    if (district_id != null) builder.append(", district_id=").append(district_id);
    // Each present field adds a leading ", " and replace swaps those first two characters for the
    // class name. For example, province_id=5 becomes "PBReqFetchCity{province_id=5}". With every
    // id null the buffer is empty, replace just inserts, and the result is "PBReqFetchCity{}".
    return builder.replace(0, 2, "PBReqFetchCity{").append('}').toString();
  }

  /**
   * Mutable holder whose fields start null; build does no checks, so any mix of ids, including
   * none at all, yields a message.
   */
  public static final class Builder extends Message.Builder<PBReqFetchCity, Builder> {
    public Long province_id;

    public Long city_id;

    public Long district_id;

    public Builder() {
    }

    public Builder province_id(Long province_id) {
      this.province_id = province_id;
      return this;
    }

    public Builder city_id(Long city_id) {
      this.city_id = city_id;
      return this;
    }

    public Builder district_id(Long district_id) {
      this.district_id = district_id;
      return this;
    }

    @Override
    public PBReqFetchCity build() {
      // buildUnknownFields gathers whatever addUnknownField or addUnknownFields collected, so
      // decoded extras reach the finished message.
      return new PBReqFetchCity(province_id, city_id, district_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReqFetchCity extends ProtoAdapter<PBReqFetchCity> {
    ProtoAdapter_PBReqFetchCity() {
      // LENGTH_DELIMITED because, when nested in another message, this type is written as a
      // length-prefixed run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchCity.class);
    }

    @Override
    public int encodedSize(PBReqFetchCity value) {
      // Must mirror encode exactly, with the same null checks and tags plus the raw unknown bytes,
      // because an enclosing message writes this number as the length prefix before calling
      // encode.
      return (value.province_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.province_id) : 0)
          + (value.city_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(2, value.city_id) : 0)
          + (value.district_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(3, value.district_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReqFetchCity value) throws IOException {
      if (value.province_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.province_id);
      if (value.city_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.city_id);
      if (value.district_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.district_id);
      // Unknown fields are written after all known tags, so their original position relative to
      // the known fields is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReqFetchCity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the setter
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.province_id(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.city_id(ProtoAdapter.SINT64.decode(reader)); break;
          case 3: builder.district_id(ProtoAdapter.SINT64.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept instead
            // of dropped, so it survives a later re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage to close this message's scope in the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReqFetchCity redact(PBReqFetchCity value) {
      // Redaction here only drops unknown fields; none of the ids is marked redacted, so all three
      // pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
