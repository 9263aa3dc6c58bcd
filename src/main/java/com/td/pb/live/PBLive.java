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
     * These defaults are never applied by the builder or the decoder. An absent field stays null,
     * and callers must substitute the default themselves.
     */
    public static final Integer DEFAULT_SUBSCRIBE = Integer.valueOf(0);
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
     * Tags, not declaration order, decide the wire layout, so a tag must never be renumbered. SINT
     * types zigzag-encode, so -1 becomes 1 and takes one varint byte.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", tag = 13)
    public final Integer subscribe;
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
    @WireField(adapter = "com.td.pb.live.LiveType#ADAPTER", tag = 10)
    public final LiveType type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public final String url;
    @WireField(adapter = "com.td.pb.live.PiliUrls#ADAPTER", tag = 11)
    public final PiliUrls urls;

    /**
     * Same as the full constructor, with no unknown fields.
     */
    public PBLive(Long id, String title, Long room_bg_id, String room_bg_title, String room_bg_url, Boolean is_free, String money, Long start_at, Long created_at, LiveType type, PiliUrls urls, String url, Integer subscribe) {
        this(id, title, room_bg_id, room_bg_title, room_bg_url, is_free, money, start_at, created_at, type, urls, url, subscribe, ByteString.EMPTY);
    }

    /**
     * References are stored as given, with no null check. Parameters follow tag order 1 to 13, and
     * neighbouring Long or String parameters can be swapped without a compile error.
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
     * Copies every field and the unknown fields. A field added to the class must also be added
     * here, in build, equals, hashCode and toString, and in all three adapter methods.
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
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBLive)) {
            return false;
        }
        PBLive pBLive = (PBLive) obj;
        // Unknown fields take part, so two messages with the same known values but different
        // unrecognised data are not equal.
        return Internal.equals(unknownFields(), pBLive.unknownFields()) && Internal.equals(this.id, pBLive.id) && Internal.equals(this.title, pBLive.title) && Internal.equals(this.room_bg_id, pBLive.room_bg_id) && Internal.equals(this.room_bg_title, pBLive.room_bg_title) && Internal.equals(this.room_bg_url, pBLive.room_bg_url) && Internal.equals(this.is_free, pBLive.is_free) && Internal.equals(this.money, pBLive.money) && Internal.equals(this.start_at, pBLive.start_at) && Internal.equals(this.created_at, pBLive.created_at) && Internal.equals(this.type, pBLive.type) && Internal.equals(this.urls, pBLive.urls) && Internal.equals(this.url, pBLive.url) && Internal.equals(this.subscribe, pBLive.subscribe);
    }

    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed, so a message
        // whose real hash is 0 is recomputed on every call. Caching holds only because every field
        // is final.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        // Fields fold in tag order: each step multiplies by 37 and adds the field's hash, and a
        // null field adds 0. i and i2 take turns as the running total. The set of fields must stay
        // the same as the one equals compares.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37;
        if (this.title != null) {
            i = this.title.hashCode();
        } else {
            i = 0;
        }
        i = ((hashCode + i) * 37) + (this.room_bg_id != null ? this.room_bg_id.hashCode() : 0);
        hashCode = i * 37;
        if (this.room_bg_title != null) {
            i2 = this.room_bg_title.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.room_bg_url != null) {
            i = this.room_bg_url.hashCode();
        } else {
            i = 0;
        }
        i2 = (i2 + i) * 37;
        if (this.is_free != null) {
            i = this.is_free.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.money != null) {
            i2 = this.money.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.start_at != null) {
            i = this.start_at.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.created_at != null) {
            i2 = this.created_at.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.type != null) {
            i = this.type.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.urls != null) {
            i2 = this.urls.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.url != null) {
            i = this.url.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.subscribe != null) {
            i2 = this.subscribe.hashCode();
        } else {
            i2 = 0;
        }
        // The last field is added without a further multiply by 37.
        i += i2;
        this.hashCode = i;
        return i;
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
        // Every part starts with ", ", so the first two characters are swapped for the prefix. For
        // example, id=5 alone gives ", id=5" and then "PBLive{id=5}". With every field null the
        // buffer is empty and the result is "PBLive{}".
        return stringBuilder.replace(0, 2, "PBLive{").append('}').toString();
    }

    private static final class ProtoAdapter_PBLive extends ProtoAdapter<PBLive> {
        ProtoAdapter_PBLive() {
            // LENGTH_DELIMITED makes a nested PBLive carry a length prefix, which is why
            // encodedSize must be exact.
            super(FieldEncoding.LENGTH_DELIMITED, PBLive.class);
        }

        /**
         * This must agree byte for byte with encode, or a parent message writes a wrong length
         * prefix. Null fields add nothing, and unknown fields add their raw size.
         */
        public int encodedSize(PBLive pBLive) {
            return (pBLive.id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(1, pBLive.id) : 0)
                    + (pBLive.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, pBLive.title) : 0)
                    + (pBLive.room_bg_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(3, pBLive.room_bg_id) : 0)
                    + (pBLive.room_bg_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, pBLive.room_bg_title) : 0)
                    + (pBLive.room_bg_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, pBLive.room_bg_url) : 0)
                    + (pBLive.is_free != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, pBLive.is_free) : 0)
                    + (pBLive.money != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, pBLive.money) : 0)
                    + (pBLive.start_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(8, pBLive.start_at) : 0)
                    + (pBLive.created_at != null ? ProtoAdapter.SINT64.encodedSizeWithTag(9, pBLive.created_at) : 0)
                    + (pBLive.type != null ? LiveType.ADAPTER.encodedSizeWithTag(10, pBLive.type) : 0)
                    + (pBLive.urls != null ? PiliUrls.ADAPTER.encodedSizeWithTag(11, pBLive.urls) : 0)
                    + (pBLive.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, pBLive.url) : 0)
                    + (pBLive.subscribe != null ? ProtoAdapter.SINT32.encodedSizeWithTag(13, pBLive.subscribe) : 0)
                    + pBLive.unknownFields().size();
        }

        /**
         * Known fields go out in tag order and the raw unknown bytes go last. A decoded message
         * with unknown fields therefore does not re-encode in its exact input order.
         */
        public void encode(ProtoWriter protoWriter, PBLive pBLive) throws IOException {
            if (pBLive.id != null) {
                ProtoAdapter.SINT64.encodeWithTag(protoWriter, 1, pBLive.id);
            }
            if (pBLive.title != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, pBLive.title);
            }
            if (pBLive.room_bg_id != null) {
                ProtoAdapter.SINT64.encodeWithTag(protoWriter, 3, pBLive.room_bg_id);
            }
            if (pBLive.room_bg_title != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, pBLive.room_bg_title);
            }
            if (pBLive.room_bg_url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, pBLive.room_bg_url);
            }
            if (pBLive.is_free != null) {
                ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, pBLive.is_free);
            }
            if (pBLive.money != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, pBLive.money);
            }
            if (pBLive.start_at != null) {
                ProtoAdapter.SINT64.encodeWithTag(protoWriter, 8, pBLive.start_at);
            }
            if (pBLive.created_at != null) {
                ProtoAdapter.SINT64.encodeWithTag(protoWriter, 9, pBLive.created_at);
            }
            if (pBLive.type != null) {
                LiveType.ADAPTER.encodeWithTag(protoWriter, 10, pBLive.type);
            }
            if (pBLive.urls != null) {
                PiliUrls.ADAPTER.encodeWithTag(protoWriter, 11, pBLive.urls);
            }
            if (pBLive.url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, pBLive.url);
            }
            if (pBLive.subscribe != null) {
                ProtoAdapter.SINT32.encodeWithTag(protoWriter, 13, pBLive.subscribe);
            }
            protoWriter.writeBytes(pBLive.unknownFields());
        }

        public PBLive decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must reach endMessage. nextTag returns -1 at the end of
            // this message's bytes, not at the end of the whole stream.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                // A tag seen twice overwrites the earlier value through the builder setter. Even
                // the nested urls is replaced, not merged.
                switch (nextTag) {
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
                        // When the number is not a LiveType, type stays null and the number
                        // survives only among the unknown fields.
                        try {
                            builder.type(LiveType.ADAPTER.decode(protoReader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keep unrecognised enum values as unknown varint fields
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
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
                        // Unrecognised tags are kept with their own wire encoding so that encode
                        // writes them back out.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            // build checks nothing, so any field missing from the input is null.
            return builder.build();
        }

        /**
         * No known field is marked for redaction, so all of them pass through unchanged. Only the
         * unknown fields are dropped, and the nested urls is redacted by its own adapter.
         */
        public PBLive redact(PBLive pBLive) {
            Builder newBuilder = pBLive.newBuilder();
            if (newBuilder.urls != null) {
                newBuilder.urls = PiliUrls.ADAPTER.redact(newBuilder.urls);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Fields are public and can be set directly. Each build call makes a new PBLive from their
     * current values, so one builder can produce several messages.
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

        public PBLive build() {
            return new PBLive(this.id, this.title, this.room_bg_id, this.room_bg_title, this.room_bg_url, this.is_free, this.money, this.start_at, this.created_at, this.type, this.urls, this.url, this.subscribe, buildUnknownFields());
        }
    }
}
