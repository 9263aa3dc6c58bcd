/*
 * Carries a list of PBLiveHistory records, a page of past lives, in a Wire protobuf message and
 * converts it to and from bytes. The constructors keep an unmodifiable copy of the list, and
 * Builder starts with an empty mutable list that decode appends to. Each record is written as its
 * own length-delimited tag-1 entry through PBLiveHistory.ADAPTER, followed by unknown fields.
 * Redaction runs every record through that adapter's redaction.
 */
package com.td.pb.live;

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

/**
 * A page of past lives.
 */
public final class PBRespFetchLiveHistory extends Message<PBRespFetchLiveHistory, PBRespFetchLiveHistory.Builder> {
  public static final ProtoAdapter<PBRespFetchLiveHistory> ADAPTER = new ProtoAdapter_PBRespFetchLiveHistory();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.td.pb.live.PBLiveHistory#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBLiveHistory> histories;

  public PBRespFetchLiveHistory(List<PBLiveHistory> histories) {
    this(histories, ByteString.EMPTY);
  }

  public PBRespFetchLiveHistory(List<PBLiveHistory> histories, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The copy keeps the message immutable even if the caller goes on editing the list it passed
    // in.
    this.histories = Internal.immutableCopyOf("histories", histories);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, which redact relies on to change elements without touching
    // this message.
    builder.histories = Internal.copyOf("histories", histories);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchLiveHistory)) return false;
    PBRespFetchLiveHistory o = (PBRespFetchLiveHistory) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(histories, o.histories);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Order matters: two lists are equal and hash alike only when they hold the same records in
      // the same order. An empty page hashes its list as 1.
      result = result * 37 + (histories != null ? histories.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (histories != null) builder.append(", histories=").append(histories);
    // Two records print as PBRespFetchLiveHistory{histories=[a, b]}, with each element's own
    // toString in place of a and b.
    return builder.replace(0, 2, "PBRespFetchLiveHistory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchLiveHistory, Builder> {
    public List<PBLiveHistory> histories;

    public Builder() {
      histories = Internal.newMutableList();
    }

    public Builder histories(List<PBLiveHistory> histories) {
      // This throws on null elements, and the list is stored by reference and copied only when
      // build runs.
      Internal.checkElementsNotNull(histories);
      this.histories = histories;
      return this;
    }

    @Override
    public PBRespFetchLiveHistory build() {
      return new PBRespFetchLiveHistory(histories, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchLiveHistory extends ProtoAdapter<PBRespFetchLiveHistory> {
    ProtoAdapter_PBRespFetchLiveHistory() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchLiveHistory.class);
    }

    @Override
    public int encodedSize(PBRespFetchLiveHistory value) {
      // For every record, the size adds one tag byte, its length prefix and its encoded size, and
      // then the raw unknown bytes; encode must produce exactly this many.
      return PBLiveHistory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.histories)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchLiveHistory value) throws IOException {
      if (value.histories != null) PBLiveHistory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.histories);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchLiveHistory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is one full record appended in wire order. An empty page has no tag-1
          // entries and decodes to an empty list.
          case 1: builder.histories.add(PBLiveHistory.ADAPTER.decode(reader)); break;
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
    public PBRespFetchLiveHistory redact(PBRespFetchLiveHistory value) {
      Builder builder = value.newBuilder();
      // Each element of the builder's copied list is replaced with its redacted form.
      Internal.redactElements(builder.histories, PBLiveHistory.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
