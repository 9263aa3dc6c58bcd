/*
 * Holds one live entry as an immutable protobuf message of thirteen optional fields and converts
 * it to and from bytes. Values are gathered in Builder, frozen by build() through the full
 * constructor, and turned back into a Builder by newBuilder when a changed copy is needed. The
 * nested adapter writes and reads each field under its tag number, hands fields 10 and 11 to
 * LiveType.ADAPTER and PiliUrls.ADAPTER, and carries unrecognised tags through as unknown fields
 * so they survive a decode and re-encode. A null field means absent and is left out of the bytes
 * and of toString.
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

public final class PBLive extends Message<PBLive, PBLive.Builder> {
    public static final ProtoAdapter<PBLive> ADAPTER = new ProtoAdapter_PBLive();
    /**
     * None of the DEFAULT_ constants is filled in by the constructor, Builder or decoder, so a
     * field absent from the bytes stays null rather than taking its default.
     */
    public static final Integer DEFAULT_SUBSCRIBE = 0;
    public static final LiveType DEFAULT_TYPE = LiveType.Type_Preview;
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_ROOM_BG_ID = 0L;
    public static final String DEFAULT_ROOM_BG_TITLE = "";
    public static final String DEFAULT_ROOM_BG_URL = "";
    public static final Boolean DEFAULT_IS_FREE = Boolean.FALSE;
    public static final String DEFAULT_MONEY = "";
    public static final Long DEFAULT_START_AT = 0L;
    public static final Long DEFAULT_CREATED_AT = 0L;
    public static final String DEFAULT_URL = "";
    /**
     * Declaration order differs from tag order; the tag in each annotation is the wire number, and
     * encodedSize, encode and decode must use the same number and adapter for each field or
     * existing bytes will decode into the wrong fields.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", tag = 13)
    public final Integer subscribe;
    /**
     * SINT32 and SINT64 use zigzag varints, so -1 goes out as 1 and 1 as 2, and small negative
     * values stay one byte long.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 9)
    public final Long created_at;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 1)
    public final Long id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean is_free;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String money;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 3)
    public final Long room_bg_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String room_bg_title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String room_bg_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 8)
    public final Long start_at;
    /**
     * A number other than 1 or 2 under tag 10 does not reach this field; decode keeps it as an
     * unknown field instead.
     */
    @WireField(adapter = "com.td.pb.live.LiveType#ADAPTER", tag = 10)
    public final LiveType type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public final String url;
    /**
     * Nested message held by reference, so newBuilder and build pass the same object along; redact
     * swaps in the result of PiliUrls.ADAPTER.redact.
     */
    @WireField(adapter = "com.td.pb.live.PiliUrls#ADAPTER", tag = 11)
    public final PiliUrls urls;

    /**
     * Starts with no unknown fields, so encoding writes only the thirteen values given here.
     */
    public PBLive(Long id, String title, Long room_bg_id, String room_bg_title, String room_bg_url, Boolean is_free, String money, Long start_at, Long created_at, LiveType type, PiliUrls urls, String url, Integer subscribe) {
        this(id, title, room_bg_id, room_bg_title, room_bg_url, is_free, money, start_at, created_at, type, urls, url, subscribe, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null or range checks; unknownFields goes to Message
     * and is written back after the known fields when this message is encoded.
     */
    public PBLive(Long id, String title, Long room_bg_id, String room_bg_title, String room_bg_url, Boolean is_free, String money, Long start_at, Long created_at, LiveType type, PiliUrls urls, String url, Integer subscribe, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.room_bg_id = room_bg_id;
        this.room_bg_title = room_bg_title;
        this.room_bg_url = room_bg_url;
        this.is_free = is_free;
        this.money = money;
        this.start_at = start_at;
        this.created_at = created_at;
        this.type = type;
        this.urls = urls;
        this.url = url;
        this.subscribe = subscribe;
    }

    /**
     * Copies every field into a fresh Builder, sharing the urls object rather than copying it;
     * setting builder fields afterwards never alters this message, whose fields are final.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.title = this.title;
        builder.room_bg_id = this.room_bg_id;
        builder.room_bg_title = this.room_bg_title;
        builder.room_bg_url = this.room_bg_url;
        builder.is_free = this.is_free;
        builder.money = this.money;
        builder.start_at = this.start_at;
        builder.created_at = this.created_at;
        builder.type = this.type;
        builder.urls = this.urls;
        builder.url = this.url;
        builder.subscribe = this.subscribe;
        // Without this, tags this class does not know would be lost on a builder round trip and
        // the rebuilt message would not equal this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares unknown bytes first, so messages that differ only in tags this class does not read
     * are unequal; Internal.equals counts two nulls as equal, so absent matches absent but null
     * never matches an explicit value such as 0L.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBLive)) {
            return false;
        }
        PBLive o = (PBLive) other;
        return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.title, o.title) && Internal.equals(this.room_bg_id, o.room_bg_id) && Internal.equals(this.room_bg_title, o.room_bg_title) && Internal.equals(this.room_bg_url, o.room_bg_url) && Internal.equals(this.is_free, o.is_free) && Internal.equals(this.money, o.money) && Internal.equals(this.start_at, o.start_at) && Internal.equals(this.created_at, o.created_at) && Internal.equals(this.type, o.type) && Internal.equals(this.urls, o.urls) && Internal.equals(this.url, o.url) && Internal.equals(this.subscribe, o.subscribe);
    }

    public int hashCode() {
        // The hash is cached in the hashCode field inherited from Message, which works because
        // every field here is final; 0 doubles as not yet computed, so a message whose hash really
        // is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Fields fold in tag order: each step multiplies by 37 and adds the field's hash, and a
        // null field adds 0. The set of fields must stay the same as the one equals compares.
        result = unknownFields().hashCode();
        result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 37 + (this.room_bg_id != null ? this.room_bg_id.hashCode() : 0);
        result = result * 37 + (this.room_bg_title != null ? this.room_bg_title.hashCode() : 0);
        result = result * 37 + (this.room_bg_url != null ? this.room_bg_url.hashCode() : 0);
        result = result * 37 + (this.is_free != null ? this.is_free.hashCode() : 0);
        result = result * 37 + (this.money != null ? this.money.hashCode() : 0);
        result = result * 37 + (this.start_at != null ? this.start_at.hashCode() : 0);
        result = result * 37 + (this.created_at != null ? this.created_at.hashCode() : 0);
        result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
        result = result * 37 + (this.urls != null ? this.urls.hashCode() : 0);
        result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 37 + (this.subscribe != null ? this.subscribe.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.id != null) {
            stringBuilder.append(", id=").append(this.id);
        }
        if (this.title != null) {
            stringBuilder.append(", title=").append(this.title);
        }
        if (this.room_bg_id != null) {
            stringBuilder.append(", room_bg_id=").append(this.room_bg_id);
        }
        if (this.room_bg_title != null) {
            stringBuilder.append(", room_bg_title=").append(this.room_bg_title);
        }
        if (this.room_bg_url != null) {
            stringBuilder.append(", room_bg_url=").append(this.room_bg_url);
        }
        if (this.is_free != null) {
            stringBuilder.append(", is_free=").append(this.is_free);
        }
        if (this.money != null) {
            stringBuilder.append(", money=").append(this.money);
        }
        if (this.start_at != null) {
            stringBuilder.append(", start_at=").append(this.start_at);
        }
        if (this.created_at != null) {
            stringBuilder.append(", created_at=").append(this.created_at);
        }
        if (this.type != null) {
            stringBuilder.append(", type=").append(this.type);
        }
        if (this.urls != null) {
            stringBuilder.append(", urls=").append(this.urls);
        }
        if (this.url != null) {
            stringBuilder.append(", url=").append(this.url);
        }
        if (this.subscribe != null) {
            stringBuilder.append(", subscribe=").append(this.subscribe);
        }
        // Every appended part starts with ", ", so replacing the first two characters with the
        // prefix removes the extra separator: with only id 5 set the buffer holds ", id=5" and
        // becomes "PBLive{id=5}". With every field null the buffer is empty, replace clamps its
        // end to 0, and the result is "PBLive{}".
        return stringBuilder.replace(0, 2, "PBLive{").append('}').toString();
    }

    private static final class ProtoAdapter_PBLive extends ProtoAdapter<PBLive> {
        /**
         * LENGTH_DELIMITED because a PBLive nested in another message is written as a length
         * prefix followed by its bytes.
         */
        ProtoAdapter_PBLive() {
            super(FieldEncoding.LENGTH_DELIMITED, PBLive.class);
        }

        /**
         * Adds tag plus value size for each present field and the raw length of the unknown bytes,
         * and must agree byte for byte with encode because the length prefix of a nested PBLive
         * comes from it. Example: title "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5
         * in all, and id -1 costs 1 tag byte plus 1 zigzag byte, 2 in all.
         */
        public int encodedSize(PBLive value) {
            return (value.id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, value.id) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.room_bg_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(3, value.room_bg_id) : 0)
                    + (value.room_bg_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.room_bg_title) : 0)
                    + (value.room_bg_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.room_bg_url) : 0)
                    + (value.is_free != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_free) : 0)
                    + (value.money != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.money) : 0)
                    + (value.start_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(8, value.start_at) : 0)
                    + (value.created_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(9, value.created_at) : 0)
                    + (value.type != null ? LiveType.ADAPTER.encodedSizeWithTag(10, value.type) : 0)
                    + (value.urls != null ? PiliUrls.ADAPTER.encodedSizeWithTag(11, value.urls) : 0)
                    + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.url) : 0)
                    + (value.subscribe != null ? ProtoAdapter.SINT32.encodedSizeWithTag(13, value.subscribe) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes present fields in ascending tag order and skips nulls, so a field left null is
         * absent from the bytes and decodes back to null.
         */
        public void encode(ProtoWriter writer, PBLive value) throws IOException {
            if (value.id != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.id);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            }
            if (value.room_bg_id != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.room_bg_id);
            }
            if (value.room_bg_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.room_bg_title);
            }
            if (value.room_bg_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.room_bg_url);
            }
            if (value.is_free != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_free);
            }
            if (value.money != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.money);
            }
            if (value.start_at != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 8, value.start_at);
            }
            if (value.created_at != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.created_at);
            }
            if (value.type != null) {
                LiveType.ADAPTER.encodeWithTag(writer, 10, value.type);
            }
            if (value.urls != null) {
                PiliUrls.ADAPTER.encodeWithTag(writer, 11, value.urls);
            }
            if (value.url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.url);
            }
            if (value.subscribe != null) {
                ProtoAdapter.SINT32.encodeWithTag(writer, 13, value.subscribe);
            }
            // Unknown fields hold their own tags, so they are appended unchanged as raw bytes
            // after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        public PBLive decode(ProtoReader protoReader) throws IOException {
            // Decoding fills a Builder and builds once at the end, so no half-filled PBLive ever
            // exists.
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop so the
            // reader returns to the bounds of the enclosing message.
            long token = protoReader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bytes of this message are used up.
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                }
                // A tag seen twice keeps its last value, because each case calls a setter that
                // overwrites; this also holds for the nested urls message, which is replaced, not
                // merged.
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.SINT64.decode(protoReader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        builder.room_bg_id(ProtoAdapter.SINT64.decode(protoReader));
                        break;
                    case 4:
                        builder.room_bg_title(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.room_bg_url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.is_free(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 7:
                        builder.money(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 8:
                        builder.start_at(ProtoAdapter.SINT64.decode(protoReader));
                        break;
                    case 9:
                        builder.created_at(ProtoAdapter.SINT64.decode(protoReader));
                        break;
                    case 10:
                        try {
                            builder.type(LiveType.ADAPTER.decode(protoReader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keep unrecognised enum values as unknown varint fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 11:
                        builder.urls(PiliUrls.ADAPTER.decode(protoReader));
                        break;
                    case 12:
                        builder.url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 13:
                        builder.subscribe(ProtoAdapter.SINT32.decode(protoReader));
                        break;
                    default:
                        // Tags outside 1 to 13 are read with the raw adapter for their wire
                        // encoding and kept with that encoding, so encode writes them back.
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(token);
            return builder.build();
        }

        /**
         * Redacts by rebuilding: PBLive's own values are kept, urls is replaced by its redacted
         * form when present, and all unknown fields are dropped.
         */
        public PBLive redact(PBLive value) {
            Builder builder = value.newBuilder();
            if (builder.urls != null) {
                builder.urls = PiliUrls.ADAPTER.redact(builder.urls);
            }
            // Needed because newBuilder copied the unknown bytes from the original, and their
            // content is not known to this class.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with public fields and chaining setters; any field may be left null and
     * build() accepts the result, since nothing here checks for required values.
     */
    public static final class Builder extends Message.Builder<PBLive, Builder> {
        public Long created_at;
        public Long id;
        public Boolean is_free;
        public String money;
        public Long room_bg_id;
        public String room_bg_title;
        public String room_bg_url;
        public Long start_at;
        public Integer subscribe;
        public String title;
        public LiveType type;
        public String url;
        public PiliUrls urls;

        /**
         * Each setter stores its argument, null included, and returns this for chaining, as in new
         * Builder().id(5L).title("abc").build().
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder room_bg_id(Long room_bg_id) {
            this.room_bg_id = room_bg_id;
            return this;
        }

        public Builder room_bg_title(String room_bg_title) {
            this.room_bg_title = room_bg_title;
            return this;
        }

        public Builder room_bg_url(String room_bg_url) {
            this.room_bg_url = room_bg_url;
            return this;
        }

        public Builder is_free(Boolean is_free) {
            this.is_free = is_free;
            return this;
        }

        public Builder money(String money) {
            this.money = money;
            return this;
        }

        public Builder start_at(Long start_at) {
            this.start_at = start_at;
            return this;
        }

        public Builder created_at(Long created_at) {
            this.created_at = created_at;
            return this;
        }

        public Builder type(LiveType type) {
            this.type = type;
            return this;
        }

        public Builder urls(PiliUrls urls) {
            this.urls = urls;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder subscribe(Integer subscribe) {
            this.subscribe = subscribe;
            return this;
        }

        /**
         * Passes the fields and the unknown fields collected by addUnknownField or
         * addUnknownFields into the full constructor; the builder is not cleared, so later builds
         * see its current values.
         */
        public PBLive build() {
            return new PBLive(this.id, this.title, this.room_bg_id, this.room_bg_title, this.room_bg_url, this.is_free, this.money, this.start_at, this.created_at, this.type, this.urls, this.url, this.subscribe, buildUnknownFields());
        }
    }
}
