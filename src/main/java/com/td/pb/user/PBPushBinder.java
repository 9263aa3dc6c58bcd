/*
 * Holds one push-binding record as an immutable protobuf message with five optional fields, plus
 * any unrecognised wire fields kept as raw bytes. Values are set on the mutable Builder and frozen
 * by build(), and newBuilder() copies them back out for edits. The nested adapter converts between
 * message and bytes. encode writes each non-null field under its tag and then the unknown bytes,
 * and encodedSize predicts that length by the same rules. decode reads tags into a Builder until
 * the message ends, and equals, hashCode and toString all treat a null field as absent.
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

public final class PBPushBinder extends Message<PBPushBinder, PBPushBinder.Builder> {
  public static final ProtoAdapter<PBPushBinder> ADAPTER = new ProtoAdapter_PBPushBinder();
  /**
   * Defaults that callers can fall back on. The constructors never apply them, so an unset field
   * stays null and is left out of the encoding rather than written as this value.
   */
  public static final Long DEFAULT_PASSPORT_ID = 0L;
  public static final DevivceType DEFAULT_DEVICE_TYPE = DevivceType.Type_iPhone;
  public static final Boolean DEFAULT_ENABLE_PUSH = false;
  private static final long serialVersionUID = 0L;
  public static final String DEFAULT_BINDER_ID = "";
  public static final String DEFAULT_CHANNEL_ID = "";
  /**
   * Tag 1 uses zigzag sint64, so small negative numbers stay short on the wire: -1 encodes as
   * varint 1 and 1 as varint 2.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long passport_id;
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String binder_id;
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel_id;
  /**
   * Tag 4 goes through the DevivceType adapter. An incoming number with no matching constant never
   * lands here; decode keeps it in the unknown fields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.td.pb.user.DevivceType#ADAPTER"
  )
  public final DevivceType device_type;
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_push;

  public PBPushBinder(Long passport_id, String binder_id, String channel_id, 
                      DevivceType device_type, Boolean enable_push) {
    this(passport_id, binder_id, channel_id, device_type, enable_push, ByteString.EMPTY);
  }

  /**
   * Stores the fields as given, with no null checks or defaults. unknownFields holds the raw bytes
   * of tags this class does not know, and encode writes them out again.
   */
  public PBPushBinder(Long passport_id, String binder_id, String channel_id, 
                      DevivceType device_type, Boolean enable_push, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.passport_id = passport_id;
    this.binder_id = binder_id;
    this.channel_id = channel_id;
    this.device_type = device_type;
    this.enable_push = enable_push;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.passport_id = passport_id;
    builder.binder_id = binder_id;
    builder.channel_id = channel_id;
    builder.device_type = device_type;
    builder.enable_push = enable_push;
    // Carries the unknown bytes over so that a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBPushBinder)) return false;
    PBPushBinder o = (PBPushBinder) other;
    // Unknown fields take part, so two messages with equal known fields but different unrecognised
    // bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(passport_id, o.passport_id)
        && Internal.equals(binder_id, o.binder_id)
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(device_type, o.device_type)
        && Internal.equals(enable_push, o.enable_push);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (passport_id != null ? passport_id.hashCode() : 0);
      result = result * 37 + (binder_id != null ? binder_id.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
      result = result * 37 + (enable_push != null ? enable_push.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (passport_id != null) builder.append(", passport_id=").append(passport_id);
    if (binder_id != null) builder.append(", binder_id=").append(binder_id);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (device_type != null) builder.append(", device_type=").append(device_type);
    if (enable_push != null) builder.append(", enable_push=").append(enable_push);
    // Each part starts with ", ", and replacing the first two characters swaps that leading
    // separator for the class name. For example, passport_id=5 and enable_push=true give
    // PBPushBinder{passport_id=5, enable_push=true}. With every field null the buffer is empty,
    // replace clamps the end to length 0, and the result is PBPushBinder{}.
    return builder.replace(0, 2, "PBPushBinder{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and chained setters accept null. build() passes them
   * unchanged to the constructor together with the collected unknown fields.
   */
  public static final class Builder extends Message.Builder<PBPushBinder, Builder> {
    public Long passport_id;

    public String binder_id;

    public String channel_id;

    public DevivceType device_type;

    public Boolean enable_push;

    public Builder passport_id(Long passport_id) {
      this.passport_id = passport_id;
      return this;
    }

    public Builder binder_id(String binder_id) {
      this.binder_id = binder_id;
      return this;
    }

    public Builder channel_id(String channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder device_type(DevivceType device_type) {
      this.device_type = device_type;
      return this;
    }

    public Builder enable_push(Boolean enable_push) {
      this.enable_push = enable_push;
      return this;
    }

    @Override
    public PBPushBinder build() {
      return new PBPushBinder(passport_id, binder_id, channel_id, device_type, enable_push, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBPushBinder extends ProtoAdapter<PBPushBinder> {
    ProtoAdapter_PBPushBinder() {
      super(FieldEncoding.LENGTH_DELIMITED, PBPushBinder.class);
    }

    @Override
    public int encodedSize(PBPushBinder value) {
      // Must add up exactly the bytes encode writes: each non-null field with its tag, plus the
      // unknown bytes at their stored length.
      return (value.passport_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.passport_id) : 0)
          + (value.binder_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.binder_id) : 0)
          + (value.channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.channel_id) : 0)
          + (value.device_type != null ? DevivceType.ADAPTER.encodedSizeWithTag(4, value.device_type) : 0)
          + (value.enable_push != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enable_push) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBPushBinder value) throws IOException {
      // Fields go out in tag order, followed by the unknown bytes copied verbatim.
      if (value.passport_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.passport_id);
      if (value.binder_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.binder_id);
      if (value.channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel_id);
      if (value.device_type != null) DevivceType.ADAPTER.encodeWithTag(writer, 4, value.device_type);
      if (value.enable_push != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enable_push);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBPushBinder decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read. nextTag returns -1 once this message's bytes
      // are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        try {
          switch (tag) {
            case 1: builder.passport_id(ProtoAdapter.SINT64.decode(reader)); break;
            case 2: builder.binder_id(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.channel_id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.device_type(DevivceType.ADAPTER.decode(reader)); break;
            case 5: builder.enable_push(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are read with the raw adapter for their wire type and kept, so the
            // message round-trips.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBPushBinder redact(PBPushBinder value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
