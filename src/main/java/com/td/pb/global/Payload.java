/*
 * Wraps a head message and an opaque byte body into one protocol buffer message. Encoding goes
 * through ADAPTER: encodedSize and encode write head as tag 1 and the body as tag 2, each only
 * when non-null, followed by any unknown fields. decode reads them back through a Builder. redact
 * drops unknown fields and redacts the head through its own adapter.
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

/**
 * Envelope of every request and reply: a head and the encoded body of the command.
 */
public final class Payload extends Message<Payload, Payload.Builder> {
  public static final ProtoAdapter<Payload> ADAPTER = new ProtoAdapter_Payload();

  private static final long serialVersionUID = 0L;

  /**
   * This is the default for callers reading extention_data; the constructors store null as given
   * and do not substitute it.
   */
  public static final ByteString DEFAULT_EXTENTION_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.global.PayloadHead#ADAPTER"
  )
  public final PayloadHead head;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString extention_data;

  public Payload(PayloadHead head, ByteString extention_data) {
    this(head, extention_data, ByteString.EMPTY);
  }

  public Payload(PayloadHead head, ByteString extention_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.head = head;
    this.extention_data = extention_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.head = head;
    builder.extention_data = extention_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Payload)) return false;
    Payload o = (Payload) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(head, o.head)
        && Internal.equals(extention_data, o.extention_data);
  }

  @Override
  public int hashCode() {
    // hashCode here is the cached field inherited from Message, where zero means not yet computed,
    // so the value is worked out once and then reused. Each field is folded in as result*37 plus
    // its hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (head != null ? head.hashCode() : 0);
      result = result * 37 + (extention_data != null ? extention_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (head != null) builder.append(", head=").append(head);
    if (extention_data != null) builder.append(", extention_data=").append(extention_data);
    // Each field is appended with a leading ", ", and replacing the first two characters turns
    // that into the prefix. With only head set, ", head=X" becomes "Payload{head=X}"; with nothing
    // set, the result is "Payload{}".
    return builder.replace(0, 2, "Payload{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Payload, Builder> {
    public PayloadHead head;

    public ByteString extention_data;

    public Builder() {
    }

    public Builder head(PayloadHead head) {
      this.head = head;
      return this;
    }

    public Builder extention_data(ByteString extention_data) {
      this.extention_data = extention_data;
      return this;
    }

    @Override
    public Payload build() {
      return new Payload(head, extention_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Payload extends ProtoAdapter<Payload> {
    ProtoAdapter_Payload() {
      super(FieldEncoding.LENGTH_DELIMITED, Payload.class);
    }

    @Override
    public int encodedSize(Payload value) {
      return (value.head != null ? PayloadHead.ADAPTER.encodedSizeWithTag(1, value.head) : 0)
          + (value.extention_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.extention_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Payload value) throws IOException {
      if (value.head != null) PayloadHead.ADAPTER.encodeWithTag(writer, 1, value.head);
      if (value.extention_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.extention_data);
      // Unknown fields go last, after the known tags, so tags this class does not declare survive
      // a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Payload decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 or 2 appears twice, the later value overwrites the earlier one.
          case 1: builder.head(PayloadHead.ADAPTER.decode(reader)); break;
          case 2: builder.extention_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Undeclared tags are read by their wire type and kept rather than dropped.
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
    public Payload redact(Payload value) {
      Builder builder = value.newBuilder();
      // The nested head is redacted by its own adapter; the body bytes are kept as they are.
      if (builder.head != null) builder.head = PayloadHead.ADAPTER.redact(builder.head);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
