/*
 * Pairs a repeated list of PBRoomBgImg values at tag 1 with an optional upload_token string at tag
 * 2 in an immutable Wire protobuf message. Decoding appends each tag 1 record to the Builder's
 * list in wire order, and build hands that list to the constructor, which stores it through
 * Internal.immutableCopyOf. newBuilder goes the other way with Internal.copyOf, giving a mutable
 * list that can be edited before building again. Tags other than 1 and 2 are kept as unknown bytes
 * and written after the known fields.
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

public final class PBRespFetchRoomBgImgs extends Message<PBRespFetchRoomBgImgs, PBRespFetchRoomBgImgs.Builder> {
  public static final ProtoAdapter<PBRespFetchRoomBgImgs> ADAPTER = new ProtoAdapter_PBRespFetchRoomBgImgs();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UPLOAD_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.td.pb.live.PBRoomBgImg#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBRoomBgImg> bgs;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upload_token;

  public PBRespFetchRoomBgImgs(List<PBRoomBgImg> bgs, String upload_token) {
    this(bgs, upload_token, ByteString.EMPTY);
  }

  public PBRespFetchRoomBgImgs(List<PBRoomBgImg> bgs, String upload_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps its own unmodifiable list, so adding to a Builder's list after build
    // leaves the built message unchanged.
    this.bgs = Internal.immutableCopyOf("bgs", bgs);
    this.upload_token = upload_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bgs = Internal.copyOf("bgs", bgs);
    builder.upload_token = upload_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRespFetchRoomBgImgs)) return false;
    PBRespFetchRoomBgImgs o = (PBRespFetchRoomBgImgs) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(bgs, o.bgs)
        && Internal.equals(upload_token, o.upload_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bgs != null ? bgs.hashCode() : 1);
      result = result * 37 + (upload_token != null ? upload_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // bgs is printed even when empty, so an empty message shows PBRespFetchRoomBgImgs{bgs=[]}.
    if (bgs != null) builder.append(", bgs=").append(bgs);
    if (upload_token != null) builder.append(", upload_token=").append(upload_token);
    return builder.replace(0, 2, "PBRespFetchRoomBgImgs{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRespFetchRoomBgImgs, Builder> {
    public List<PBRoomBgImg> bgs;

    public String upload_token;

    /**
     * Starting from an empty mutable list lets decode add records straight into bgs without a
     * setter call or null check.
     */
    public Builder() {
      bgs = Internal.newMutableList();
    }

    public Builder bgs(List<PBRoomBgImg> bgs) {
      // Null elements are rejected here. The caller's list is kept by reference, so edits the
      // caller makes before build still appear in the message.
      Internal.checkElementsNotNull(bgs);
      this.bgs = bgs;
      return this;
    }

    public Builder upload_token(String upload_token) {
      this.upload_token = upload_token;
      return this;
    }

    @Override
    public PBRespFetchRoomBgImgs build() {
      return new PBRespFetchRoomBgImgs(bgs, upload_token, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRespFetchRoomBgImgs extends ProtoAdapter<PBRespFetchRoomBgImgs> {
    ProtoAdapter_PBRespFetchRoomBgImgs() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRespFetchRoomBgImgs.class);
    }

    @Override
    public int encodedSize(PBRespFetchRoomBgImgs value) {
      // Images are not packed: each is its own tag-1 record. An empty list costs 0 bytes, and two
      // images cost two keys, two lengths and both bodies.
      return PBRoomBgImg.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bgs)
          + (value.upload_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.upload_token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRespFetchRoomBgImgs value) throws IOException {
      if (value.bgs != null) PBRoomBgImg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bgs);
      if (value.upload_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upload_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRespFetchRoomBgImgs decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 record is one image, so records accumulate rather than overwrite, unlike
          // upload_token where a repeated tag 2 keeps only the last value.
          case 1: builder.bgs.add(PBRoomBgImg.ADAPTER.decode(reader)); break;
          case 2: builder.upload_token(ProtoAdapter.STRING.decode(reader)); break;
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
    public PBRespFetchRoomBgImgs redact(PBRespFetchRoomBgImgs value) {
      Builder builder = value.newBuilder();
      // Each image is swapped for its redacted form inside the Builder's copy, leaving value's
      // list untouched. upload_token is kept while unknown fields are dropped.
      Internal.redactElements(builder.bgs, PBRoomBgImg.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
