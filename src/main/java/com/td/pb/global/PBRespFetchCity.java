/*
 * Holds an immutable response message with a list of PBCity entries under repeated tag 1, plus the
 * Wire adapter that encodes and decodes it. The constructor stores an unmodifiable copy of the
 * list it is given, while the Builder holds a mutable list that decode appends to, one element per
 * occurrence of tag 1. newBuilder returns a mutable copy, so edits to the builder never reach the
 * original message. Redaction runs each element through PBCity's own redaction and drops unknown
 * fields.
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
import java.util.List;

import okio.ByteString;

public final class PBRespFetchCity extends Message<PBRespFetchCity, PBRespFetchCity.Builder> {
  public static final ProtoAdapter<PBRespFetchCity> ADAPTER = new ProtoAdapter_PBRespFetchCity();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.global.PBCity#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBCity> city;

  public PBRespFetchCity(List<PBCity> city) {
    this(city, ByteString.EMPTY);
  }

  public PBRespFetchCity(List<PBCity> city, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf rejects a null list or null elements, using "city" in the error message, and
    // stores a copy that later changes to the caller's list cannot affect.
    this.city = Internal.immutableCopyOf("city", city);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to or redacting the builder's list leaves this message untouched.
    builder.city = Internal.copyOf("city", city);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchCity)) return false;
    PBRespFetchCity o = (PBRespFetchCity) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(city, o.city);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (city != null ? city.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (city != null) builder.append(", city=").append(city);
    // An empty list still prints, as "PBRespFetchCity{city=[]}".
    return builder.replace(0, 2, "PBRespFetchCity{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchCity, Builder> {
    public List<PBCity> city;

    public Builder() {
      // Starting with an empty mutable list lets decode add elements directly.
      city = Internal.newMutableList();
    }

    public Builder city(List<PBCity> city) {
      // Null elements are rejected here, but the caller's list itself is kept, so changes made to
      // it before build still show up; build then takes an immutable copy.
      Internal.checkElementsNotNull(city);
      this.city = city;
      return this;
    }

    @Override
    public PBRespFetchCity build() {
      return new PBRespFetchCity(city, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchCity extends ProtoAdapter<PBRespFetchCity> {
    ProtoAdapter_PBRespFetchCity() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchCity.class);
    }

    @Override
    public int encodedSize(PBRespFetchCity value) {
      // Each element is tagged and length-prefixed on its own, so the size is the sum over the
      // elements; an empty list adds 0.
      return PBCity.ADAPTER.asRepeated().encodedSizeWithTag(1, value.city)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchCity value) throws IOException {
      if (value.city != null) PBCity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.city);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchCity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one PBCity and appends it in wire order, even when
          // unknown tags come between elements.
          case 1: builder.city.add(PBCity.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Other tags are read raw by wire type and kept for re-encoding.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must get the token from beginMessage to close this message's scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRespFetchCity redact(PBRespFetchCity value) {
      Builder builder = value.newBuilder();
      // Replaces each element in the builder's list with its redacted form; that list is a copy
      // made by newBuilder, so the original message keeps its elements.
      Internal.redactElements(builder.city, PBCity.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
