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

/**
 * One entry of the region list.
 */
public final class PBCity extends Message<PBCity, PBCity.Builder> {
  public static final ProtoAdapter<PBCity> ADAPTER = new ProtoAdapter_PBCity();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_PROVINCE_ID = 0L;

  public static final Long DEFAULT_CITY_ID = 0L;

  public static final Long DEFAULT_DISTRICT_ID = 0L;

  public static final String DEFAULT_NAME = "";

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

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public PBCity(Long province_id, Long city_id, Long district_id, String name) {
    this(province_id, city_id, district_id, name, ByteString.EMPTY);
  }

  public PBCity(Long province_id, Long city_id, Long district_id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.province_id = province_id;
    this.city_id = city_id;
    this.district_id = district_id;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.province_id = province_id;
    builder.city_id = city_id;
    builder.district_id = district_id;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCity)) return false;
    PBCity o = (PBCity) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(province_id, o.province_id)
        && Internal.equals(city_id, o.city_id)
        && Internal.equals(district_id, o.district_id)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (province_id != null ? province_id.hashCode() : 0);
      result = result * 37 + (city_id != null ? city_id.hashCode() : 0);
      result = result * 37 + (district_id != null ? district_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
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
    if (name != null) builder.append(", name=").append(name);
    return builder.replace(0, 2, "PBCity{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBCity, Builder> {
    public Long province_id;

    public Long city_id;

    public Long district_id;

    public String name;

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

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public PBCity build() {
      return new PBCity(province_id, city_id, district_id, name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBCity extends ProtoAdapter<PBCity> {
    ProtoAdapter_PBCity() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCity.class);
    }

    @Override
    public int encodedSize(PBCity value) {
      return (value.province_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.province_id) : 0)
          + (value.city_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(2, value.city_id) : 0)
          + (value.district_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(3, value.district_id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCity value) throws IOException {
      if (value.province_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.province_id);
      if (value.city_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.city_id);
      if (value.district_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.district_id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.province_id(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.city_id(ProtoAdapter.SINT64.decode(reader)); break;
          case 3: builder.district_id(ProtoAdapter.SINT64.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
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
    public PBCity redact(PBCity value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
