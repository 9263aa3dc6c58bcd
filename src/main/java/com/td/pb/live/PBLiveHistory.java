/*
 * A protocol buffer message with eight optional fields: id, title, snapshot, income, watch,
 * file_url, web_url and created_at. Instances are immutable. Changes go through newBuilder, which
 * copies every field and the unknown fields, and then build, which makes a new instance. ADAPTER
 * handles the wire form: it writes each non-null field under its tag, 1 to 8, then the unknown
 * fields, and decode fills a Builder tag by tag.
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

import okio.ByteString;

/**
 * One past live of the host.
 */
public final class PBLiveHistory extends Message<PBLiveHistory, PBLiveHistory.Builder> {
  public static final ProtoAdapter<PBLiveHistory> ADAPTER = new ProtoAdapter_PBLiveHistory();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are zero or empty values for readers that want one in place of a null field.
   * The constructors store null as given, and encode skips null fields rather than writing these
   * values.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_SNAPSHOT = "";

  public static final String DEFAULT_INCOME = "";

  public static final Integer DEFAULT_WATCH = 0;

  public static final String DEFAULT_FILE_URL = "";

  public static final String DEFAULT_WEB_URL = "";

  public static final Long DEFAULT_CREATED_AT = 0L;

  /**
   * id and created_at use SINT64 and watch uses SINT32. These are zigzag encodings, which keep
   * negative numbers short on the wire: zigzag maps 0, -1, 1 and -2 to 0, 1, 2 and 3.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String snapshot;

  /**
   * income is carried as a string rather than a number, so it is written and read as text and this
   * class does no arithmetic on it.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String income;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer watch;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_url;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String web_url;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  public final Long created_at;

  /**
   * This constructor passes empty unknown fields. Fields are stored as given, nulls included.
   */
  public PBLiveHistory(Long id, String title, String snapshot, String income, Integer watch, String file_url, String web_url, Long created_at) {
    this(id, title, snapshot, income, watch, file_url, web_url, created_at, ByteString.EMPTY);
  }

  public PBLiveHistory(Long id, String title, String snapshot, String income, Integer watch, String file_url, String web_url, Long created_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.snapshot = snapshot;
    this.income = income;
    this.watch = watch;
    this.file_url = file_url;
    this.web_url = web_url;
    this.created_at = created_at;
  }

  /**
   * The builder gets the same field references and the unknown fields, so calling build on an
   * untouched builder yields an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.snapshot = snapshot;
    builder.income = income;
    builder.watch = watch;
    builder.file_url = file_url;
    builder.web_url = web_url;
    builder.created_at = created_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBLiveHistory)) return false;
    PBLiveHistory o = (PBLiveHistory) other;
    // Two instances are equal only when all eight fields and the unknown fields match;
    // Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(snapshot, o.snapshot)
        && Internal.equals(income, o.income)
        && Internal.equals(watch, o.watch)
        && Internal.equals(file_url, o.file_url)
        && Internal.equals(web_url, o.web_url)
        && Internal.equals(created_at, o.created_at);
  }

  @Override
  public int hashCode() {
    // The cached hash is computed on the first call. A message whose hash works out to exactly 0
    // is recomputed on each call, but it still returns the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (snapshot != null ? snapshot.hashCode() : 0);
      result = result * 37 + (income != null ? income.hashCode() : 0);
      result = result * 37 + (watch != null ? watch.hashCode() : 0);
      result = result * 37 + (file_url != null ? file_url.hashCode() : 0);
      result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (snapshot != null) builder.append(", snapshot=").append(snapshot);
    if (income != null) builder.append(", income=").append(income);
    if (watch != null) builder.append(", watch=").append(watch);
    if (file_url != null) builder.append(", file_url=").append(file_url);
    if (web_url != null) builder.append(", web_url=").append(web_url);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    // Example: with only id 5 and title "a" set, ", id=5, title=a" becomes "PBLiveHistory{id=5,
    // title=a}".
    return builder.replace(0, 2, "PBLiveHistory{").append('}').toString();
  }

  /**
   * A mutable holder whose public fields and chaining setters can be set in any order. build
   * copies them, together with the collected unknown fields, into a new immutable message.
   */
  public static final class Builder extends Message.Builder<PBLiveHistory, Builder> {
    public Long id;

    public String title;

    public String snapshot;

    public String income;

    public Integer watch;

    public String file_url;

    public String web_url;

    public Long created_at;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder snapshot(String snapshot) {
      this.snapshot = snapshot;
      return this;
    }

    public Builder income(String income) {
      this.income = income;
      return this;
    }

    public Builder watch(Integer watch) {
      this.watch = watch;
      return this;
    }

    public Builder file_url(String file_url) {
      this.file_url = file_url;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    public Builder created_at(Long created_at) {
      this.created_at = created_at;
      return this;
    }

    @Override
    public PBLiveHistory build() {
      return new PBLiveHistory(id, title, snapshot, income, watch, file_url, web_url, created_at, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBLiveHistory extends ProtoAdapter<PBLiveHistory> {
    ProtoAdapter_PBLiveHistory() {
      super(FieldEncoding.LENGTH_DELIMITED, PBLiveHistory.class);
    }

    @Override
    public int encodedSize(PBLiveHistory value) {
      // The result is the sum of each present field's tag-plus-value size and the unknown bytes.
      // It must agree with encode, because it becomes the length prefix when this message is
      // written nested inside another.
      return (value.id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.snapshot != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.snapshot) : 0)
          + (value.income != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.income) : 0)
          + (value.watch != null ? ProtoAdapter.SINT32.encodedSizeWithTag(5, value.watch) : 0)
          + (value.file_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.file_url) : 0)
          + (value.web_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.web_url) : 0)
          + (value.created_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(8, value.created_at) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBLiveHistory value) throws IOException {
      // Fields go out in tag order 1 to 8, each only when non-null, so an unset field costs no
      // bytes.
      if (value.id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.id);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.snapshot != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.snapshot);
      if (value.income != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.income);
      if (value.watch != null) ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.watch);
      if (value.file_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.file_url);
      if (value.web_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.web_url);
      if (value.created_at != null) ProtoAdapter.SINT64.encodeWithTag(writer, 8, value.created_at);
      // Unknown fields follow the known ones, so undeclared tags that decode kept are written back
      // out.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBLiveHistory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order, and a repeated known tag replaces the earlier value; nextTag
      // returns -1 once the message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.snapshot(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.income(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.watch(ProtoAdapter.SINT32.decode(reader)); break;
          case 6: builder.file_url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.created_at(ProtoAdapter.SINT64.decode(reader)); break;
          default: {
            // An unknown tag is read by its wire type and kept in the builder instead of being
            // skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage to close exactly this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBLiveHistory redact(PBLiveHistory value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so only the unknown fields are removed and all eight
      // values stay.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
