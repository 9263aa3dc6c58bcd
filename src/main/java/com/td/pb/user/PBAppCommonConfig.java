/*
 * Immutable Wire protobuf message with fifteen optional fields: thirteen strings, one sint32 count
 * and two booleans. Instances come from the Builder or from decoding through the nested adapter,
 * and ADAPTER is handed to the Message superclass so that every encode and decode of this type
 * goes through that adapter. Encoding writes each non-null field under its tag and then appends
 * the unknown-field bytes kept from decoding, so tags this class does not know about survive a
 * decode and re-encode round trip. newBuilder and Builder.build copy the same fields in both
 * directions, which lets a message be edited by copying it. equals and hashCode cover all fifteen
 * fields plus the unknown bytes.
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

public final class PBAppCommonConfig extends Message<PBAppCommonConfig, PBAppCommonConfig.Builder> {
  /**
   * Shared codec for this type. Every constructor passes it to the superclass, so serialization of
   * every instance uses the private adapter class at the end of this file.
   */
  public static final ProtoAdapter<PBAppCommonConfig> ADAPTER = new ProtoAdapter_PBAppCommonConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BALANCE = "";

  public static final Integer DEFAULT_SYS_MSG_COUNT = 0;

  public static final String DEFAULT_AVATAR = "";

  public static final String DEFAULT_WX_ID = "";

  public static final String DEFAULT_NICKNAME = "";

  public static final Boolean DEFAULT_HAS_WX_BIND = false;

  public static final Boolean DEFAULT_CERTIFIED = false;

  public static final String DEFAULT_QN_URL_PUBLISH = "";

  public static final String DEFAULT_QN_URL_HDL = "";

  public static final String DEFAULT_QN_URL_HLS = "";

  public static final String DEFAULT_QN_URL_RTMP = "";

  public static final String DEFAULT_QN_URL_SNAPSHOT = "";

  public static final String DEFAULT_QN_URL_PLAYBACK = "";

  public static final String DEFAULT_QN_STORE_HUB = "";

  public static final String DEFAULT_QN_LIVE_HUB = "";

  /**
   * The tag numbers in these annotations must match the numbers used in the adapter's encodedSize,
   * encode and decode. If one is changed without the others, a field would be written under one
   * number and read back under another.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String balance;

  /**
   * SINT32 uses zigzag encoding, so small negative counts stay short. For example, -1 maps to 1
   * and takes a single byte, while plain int32 would spend ten bytes on any negative value.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer sys_msg_count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  /**
   * The boolean fields are boxed, so null means the field is absent and is not written at all.
   * This is distinct from false, which is encoded explicitly.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_wx_bind;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean certified;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_url_publish;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_url_hdl;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_url_hls;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_url_rtmp;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_url_snapshot;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_url_playback;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_store_hub;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qn_live_hub;

  public PBAppCommonConfig(String balance, Integer sys_msg_count, String avatar, String wx_id,
      String nickname, Boolean has_wx_bind, Boolean certified, String qn_url_publish,
      String qn_url_hdl, String qn_url_hls, String qn_url_rtmp, String qn_url_snapshot,
      String qn_url_playback, String qn_store_hub, String qn_live_hub) {
    // Convenience form for building a message by hand. It supplies ByteString.EMPTY so that the
    // message carries no unknown fields.
    this(balance, sys_msg_count, avatar, wx_id, nickname, has_wx_bind, certified, qn_url_publish, qn_url_hdl, qn_url_hls, qn_url_rtmp, qn_url_snapshot, qn_url_playback, qn_store_hub, qn_live_hub, ByteString.EMPTY);
  }

  public PBAppCommonConfig(String balance, Integer sys_msg_count, String avatar, String wx_id,
      String nickname, Boolean has_wx_bind, Boolean certified, String qn_url_publish,
      String qn_url_hdl, String qn_url_hls, String qn_url_rtmp, String qn_url_snapshot,
      String qn_url_playback, String qn_store_hub, String qn_live_hub, ByteString unknownFields) {
    // This must be the first statement. The superclass keeps unknownFields, which later backs
    // unknownFields() in equals, hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.balance = balance;
    this.sys_msg_count = sys_msg_count;
    this.avatar = avatar;
    this.wx_id = wx_id;
    this.nickname = nickname;
    this.has_wx_bind = has_wx_bind;
    this.certified = certified;
    this.qn_url_publish = qn_url_publish;
    this.qn_url_hdl = qn_url_hdl;
    this.qn_url_hls = qn_url_hls;
    this.qn_url_rtmp = qn_url_rtmp;
    this.qn_url_snapshot = qn_url_snapshot;
    this.qn_url_playback = qn_url_playback;
    this.qn_store_hub = qn_store_hub;
    this.qn_live_hub = qn_live_hub;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field into a fresh mutable Builder. Changing the builder therefore never
    // touches this immutable instance.
    Builder builder = new Builder();
    builder.balance = balance;
    builder.sys_msg_count = sys_msg_count;
    builder.avatar = avatar;
    builder.wx_id = wx_id;
    builder.nickname = nickname;
    builder.has_wx_bind = has_wx_bind;
    builder.certified = certified;
    builder.qn_url_publish = qn_url_publish;
    builder.qn_url_hdl = qn_url_hdl;
    builder.qn_url_hls = qn_url_hls;
    builder.qn_url_rtmp = qn_url_rtmp;
    builder.qn_url_snapshot = qn_url_snapshot;
    builder.qn_url_playback = qn_url_playback;
    builder.qn_store_hub = qn_store_hub;
    builder.qn_live_hub = qn_live_hub;
    // Carries the preserved unknown bytes over as well. A message rebuilt from this builder still
    // re-encodes the fields this class could not interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity shortcut comes first. The instanceof test also returns false for a null
    // argument.
    if (other == this) return true;
    if (!(other instanceof PBAppCommonConfig)) return false;
    PBAppCommonConfig o = (PBAppCommonConfig) other;
    // Unknown fields are compared first. Two messages whose known fields all match are still
    // unequal if they were decoded with different unrecognized tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(balance, o.balance)
        && Internal.equals(sys_msg_count, o.sys_msg_count)
        && Internal.equals(avatar, o.avatar)
        && Internal.equals(wx_id, o.wx_id)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(has_wx_bind, o.has_wx_bind)
        && Internal.equals(certified, o.certified)
        && Internal.equals(qn_url_publish, o.qn_url_publish)
        && Internal.equals(qn_url_hdl, o.qn_url_hdl)
        && Internal.equals(qn_url_hls, o.qn_url_hls)
        && Internal.equals(qn_url_rtmp, o.qn_url_rtmp)
        && Internal.equals(qn_url_snapshot, o.qn_url_snapshot)
        && Internal.equals(qn_url_playback, o.qn_url_playback)
        && Internal.equals(qn_store_hub, o.qn_store_hub)
        && Internal.equals(qn_live_hub, o.qn_live_hub);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, and 0 means it has not been computed yet. This
    // is valid because every field is final. If the real hash happens to be 0, it is simply
    // recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with 0 for a null
      // field. For example, with an empty-unknown-fields hash h and only balance set, the value
      // starts as h*37 + balance.hashCode() and is then multiplied by 37 once for each of the
      // fourteen later fields.
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (sys_msg_count != null ? sys_msg_count.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (wx_id != null ? wx_id.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (has_wx_bind != null ? has_wx_bind.hashCode() : 0);
      result = result * 37 + (certified != null ? certified.hashCode() : 0);
      result = result * 37 + (qn_url_publish != null ? qn_url_publish.hashCode() : 0);
      result = result * 37 + (qn_url_hdl != null ? qn_url_hdl.hashCode() : 0);
      result = result * 37 + (qn_url_hls != null ? qn_url_hls.hashCode() : 0);
      result = result * 37 + (qn_url_rtmp != null ? qn_url_rtmp.hashCode() : 0);
      result = result * 37 + (qn_url_snapshot != null ? qn_url_snapshot.hashCode() : 0);
      result = result * 37 + (qn_url_playback != null ? qn_url_playback.hashCode() : 0);
      result = result * 37 + (qn_store_hub != null ? qn_store_hub.hashCode() : 0);
      result = result * 37 + (qn_live_hub != null ? qn_live_hub.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is appended with a leading ", ", and null fields are left out entirely.
    if (balance != null) builder.append(", balance=").append(balance);
    if (sys_msg_count != null) builder.append(", sys_msg_count=").append(sys_msg_count);
    if (avatar != null) builder.append(", avatar=").append(avatar);
    if (wx_id != null) builder.append(", wx_id=").append(wx_id);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (has_wx_bind != null) builder.append(", has_wx_bind=").append(has_wx_bind);
    if (certified != null) builder.append(", certified=").append(certified);
    if (qn_url_publish != null) builder.append(", qn_url_publish=").append(qn_url_publish);
    if (qn_url_hdl != null) builder.append(", qn_url_hdl=").append(qn_url_hdl);
    if (qn_url_hls != null) builder.append(", qn_url_hls=").append(qn_url_hls);
    if (qn_url_rtmp != null) builder.append(", qn_url_rtmp=").append(qn_url_rtmp);
    if (qn_url_snapshot != null) builder.append(", qn_url_snapshot=").append(qn_url_snapshot);
    if (qn_url_playback != null) builder.append(", qn_url_playback=").append(qn_url_playback);
    if (qn_store_hub != null) builder.append(", qn_store_hub=").append(qn_store_hub);
    if (qn_live_hub != null) builder.append(", qn_live_hub=").append(qn_live_hub);
    // The first two characters, the leading ", ", are replaced by the class name and an opening
    // brace. If only balance is "5", the text ", balance=5" becomes
    // "PBAppCommonConfig{balance=5}". If every field is null, the builder is empty,
    // StringBuilder.replace clamps the end index to the length, and the result is
    // "PBAppCommonConfig{}".
    return builder.replace(0, 2, "PBAppCommonConfig{").append('}').toString();
  }

  /**
   * Mutable counterpart used for construction and decoding. Its public fields can be set directly
   * or through the chaining setters, and build can be called more than once, each call creating a
   * new immutable message.
   */
  public static final class Builder extends Message.Builder<PBAppCommonConfig, Builder> {
    public String balance;

    public Integer sys_msg_count;

    public String avatar;

    public String wx_id;

    public String nickname;

    public Boolean has_wx_bind;

    public Boolean certified;

    public String qn_url_publish;

    public String qn_url_hdl;

    public String qn_url_hls;

    public String qn_url_rtmp;

    public String qn_url_snapshot;

    public String qn_url_playback;

    public String qn_store_hub;

    public String qn_live_hub;

    public Builder() {
    }

    /**
     * The setters store null as well. Passing null clears a field so that it is omitted from the
     * encoded output.
     */
    public Builder balance(String balance) {
      this.balance = balance;
      return this;
    }

    public Builder sys_msg_count(Integer sys_msg_count) {
      this.sys_msg_count = sys_msg_count;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder wx_id(String wx_id) {
      this.wx_id = wx_id;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder has_wx_bind(Boolean has_wx_bind) {
      this.has_wx_bind = has_wx_bind;
      return this;
    }

    public Builder certified(Boolean certified) {
      this.certified = certified;
      return this;
    }

    public Builder qn_url_publish(String qn_url_publish) {
      this.qn_url_publish = qn_url_publish;
      return this;
    }

    public Builder qn_url_hdl(String qn_url_hdl) {
      this.qn_url_hdl = qn_url_hdl;
      return this;
    }

    public Builder qn_url_hls(String qn_url_hls) {
      this.qn_url_hls = qn_url_hls;
      return this;
    }

    public Builder qn_url_rtmp(String qn_url_rtmp) {
      this.qn_url_rtmp = qn_url_rtmp;
      return this;
    }

    public Builder qn_url_snapshot(String qn_url_snapshot) {
      this.qn_url_snapshot = qn_url_snapshot;
      return this;
    }

    public Builder qn_url_playback(String qn_url_playback) {
      this.qn_url_playback = qn_url_playback;
      return this;
    }

    public Builder qn_store_hub(String qn_store_hub) {
      this.qn_store_hub = qn_store_hub;
      return this;
    }

    public Builder qn_live_hub(String qn_live_hub) {
      this.qn_live_hub = qn_live_hub;
      return this;
    }

    @Override
    public PBAppCommonConfig build() {
      // buildUnknownFields gathers whatever unknown fields were added to this builder, either by
      // the decode loop or by newBuilder copying them from an existing message.
      return new PBAppCommonConfig(balance, sys_msg_count, avatar, wx_id, nickname, has_wx_bind, certified, qn_url_publish, qn_url_hdl, qn_url_hls, qn_url_rtmp, qn_url_snapshot, qn_url_playback, qn_store_hub, qn_live_hub, super.buildUnknownFields());
    }
  }

  /**
   * Maps the message to and from the protobuf wire format. LENGTH_DELIMITED means that, when this
   * message is nested inside another one, it is written as a length-prefixed block of bytes.
   */
  private static final class ProtoAdapter_PBAppCommonConfig extends ProtoAdapter<PBAppCommonConfig> {
    ProtoAdapter_PBAppCommonConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAppCommonConfig.class);
    }

    @Override
    public int encodedSize(PBAppCommonConfig value) {
      // The result must equal exactly the number of bytes encode writes, because the writer relies
      // on it for length prefixes. For example, a balance of "ab" costs one key byte, one length
      // byte and two content bytes, 4 in total. Unknown fields add their raw byte count.
      return (value.balance != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.balance) : 0)
          + (value.sys_msg_count != null ? ProtoAdapter.SINT32.encodedSizeWithTag(2, value.sys_msg_count) : 0)
          + (value.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar) : 0)
          + (value.wx_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.wx_id) : 0)
          + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.nickname) : 0)
          + (value.has_wx_bind != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_wx_bind) : 0)
          + (value.certified != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.certified) : 0)
          + (value.qn_url_publish != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.qn_url_publish) : 0)
          + (value.qn_url_hdl != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.qn_url_hdl) : 0)
          + (value.qn_url_hls != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.qn_url_hls) : 0)
          + (value.qn_url_rtmp != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.qn_url_rtmp) : 0)
          + (value.qn_url_snapshot != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.qn_url_snapshot) : 0)
          + (value.qn_url_playback != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.qn_url_playback) : 0)
          + (value.qn_store_hub != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.qn_store_hub) : 0)
          + (value.qn_live_hub != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.qn_live_hub) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAppCommonConfig value) throws IOException {
      // Fields are written in tag order and only when non-null. An empty string is still written,
      // taking two bytes for key and zero length, so it remains distinguishable from an absent
      // field.
      if (value.balance != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.balance);
      if (value.sys_msg_count != null) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.sys_msg_count);
      if (value.avatar != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar);
      if (value.wx_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wx_id);
      if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname);
      if (value.has_wx_bind != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_wx_bind);
      if (value.certified != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.certified);
      if (value.qn_url_publish != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.qn_url_publish);
      if (value.qn_url_hdl != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.qn_url_hdl);
      if (value.qn_url_hls != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.qn_url_hls);
      if (value.qn_url_rtmp != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.qn_url_rtmp);
      if (value.qn_url_snapshot != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.qn_url_snapshot);
      if (value.qn_url_playback != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.qn_url_playback);
      if (value.qn_store_hub != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.qn_store_hub);
      if (value.qn_live_hub != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.qn_live_hub);
      // The unknown bytes are written last, exactly as they were captured during decoding, without
      // being re-encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAppCommonConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned by beginMessage must be passed back to endMessage. Until then, nextTag
      // reports -1 once this message's bytes are used up, which is what ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case overwrites the builder field, so if a tag appears twice, the last value
          // wins. Any tag that never appears leaves its field null instead of filling in the
          // DEFAULT constants.
          case 1: builder.balance(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sys_msg_count(ProtoAdapter.SINT32.decode(reader)); break;
          case 3: builder.avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.wx_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.has_wx_bind(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.certified(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.qn_url_publish(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.qn_url_hdl(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.qn_url_hls(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.qn_url_rtmp(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.qn_url_snapshot(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.qn_url_playback(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.qn_store_hub(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.qn_live_hub(ProtoAdapter.STRING.decode(reader)); break;
          // Tags this class does not know are read with the raw adapter for their wire type and
          // stored on the builder. This keeps them so that encode can write them back later.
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
    public PBAppCommonConfig redact(PBAppCommonConfig value) {
      // Copies the message and drops its unknown fields. No known field is cleared here, so every
      // one of the fifteen values survives redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
