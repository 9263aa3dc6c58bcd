/*
 * Holds a user profile as an immutable protocol-buffer message handled by the Wire runtime:
 * thirteen optional fields keyed by tags 1 to 13, plus the raw bytes of any tags not recognized
 * here. Builder collects values and build() turns them into a message, while newBuilder() goes the
 * other way for copy-and-modify. The nested adapter is the path between bytes and objects: decode
 * fills a Builder tag by tag, and encode and encodedSize walk the same fields in tag order,
 * skipping nulls. VerifyStatus maps the verification state to wire numbers 0 to 3.
 */
package com.td.pb.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Instances cannot change after construction: every field is final, and null means the field was
 * absent on the wire or never set. The superclass holds the unknown-field bytes and the cached
 * hash code used below.
 */
public final class PBUserProfile extends Message<PBUserProfile, PBUserProfile.Builder> {
    /**
     * Shared codec for this type; each constructor hands it to the superclass, so encoding any
     * instance goes through ProtoAdapter_PBUserProfile below.
     */
    public static final ProtoAdapter<PBUserProfile> ADAPTER = new ProtoAdapter_PBUserProfile();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor decode substitute these defaults, so an unset field stays null
     * rather than taking the matching value here.
     */
    public static final String DEFAULT_NICKNAME = "";

    public static final String DEFAULT_REALNAME = "";

    public static final String DEFAULT_CN_ID = "";

    public static final String DEFAULT_AVATAR = "";

    public static final VerifyStatus DEFAULT_VERIFIED = VerifyStatus.Status_Nil;

    public static final String DEFAULT_INTRODUCE = "";

    public static final String DEFAULT_ROOM_URL = "";

    public static final String DEFAULT_WX_ID = "";

    public static final Long DEFAULT_ROOM_BG_ID = 0L;

    public static final String DEFAULT_CN_ID_FRONT = "";

    public static final String DEFAULT_CN_ID_BACK = "";

    public static final String DEFAULT_BALANCE = "";

    public static final Boolean DEFAULT_HAS_WX_BIND = false;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String nickname;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String realname;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String cn_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String avatar;

    /**
     * Unlike the string fields, this one goes through the VerifyStatus adapter, so it can hold
     * only the four declared constants; other wire numbers for tag 5 end up in the unknown fields
     * instead.
     */
    @WireField(
            adapter = "com.td.pb.user.PBUserProfile$VerifyStatus#ADAPTER",
            tag = 5
    )
    public final VerifyStatus verified;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String introduce;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String room_url;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String wx_id;

    /**
     * SINT64 uses zigzag encoding, so small negative ids stay short on the wire: -1 is written as
     * varint 1, 1 as 2, and -2 as 3.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#SINT64",
            tag = 9
    )
    public final Long room_bg_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 10
    )
    public final String cn_id_front;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 11
    )
    public final String cn_id_back;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String balance;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 13
    )
    public final Boolean has_wx_bind;

    /**
     * Convenience form with no unknown fields, for messages built in code rather than decoded.
     */
    public PBUserProfile(String nickname, String realname, String cn_id, String avatar, VerifyStatus verified, String introduce, String room_url, String wx_id, Long room_bg_id, String cn_id_front, String cn_id_back, String balance, Boolean has_wx_bind) {
        this(nickname, realname, cn_id, avatar, verified, introduce, room_url, wx_id, room_bg_id, cn_id_front, cn_id_back, balance, has_wx_bind, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null checks and no default substitution;
     * unknownFields carries the bytes of unrecognized tags so they survive a decode and re-encode.
     */
    public PBUserProfile(String nickname, String realname, String cn_id, String avatar, VerifyStatus verified, String introduce, String room_url, String wx_id, Long room_bg_id, String cn_id_front, String cn_id_back, String balance, Boolean has_wx_bind, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.nickname = nickname;
        this.realname = realname;
        this.cn_id = cn_id;
        this.avatar = avatar;
        this.verified = verified;
        this.introduce = introduce;
        this.room_url = room_url;
        this.wx_id = wx_id;
        this.room_bg_id = room_bg_id;
        this.cn_id_front = cn_id_front;
        this.cn_id_back = cn_id_back;
        this.balance = balance;
        this.has_wx_bind = has_wx_bind;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes, so calling build() on the result without
        // changes yields a message equal to this one.
        Builder builder = new Builder();
        builder.nickname = nickname;
        builder.realname = realname;
        builder.cn_id = cn_id;
        builder.avatar = avatar;
        builder.verified = verified;
        builder.introduce = introduce;
        builder.room_url = room_url;
        builder.wx_id = wx_id;
        builder.room_bg_id = room_bg_id;
        builder.cn_id_front = cn_id_front;
        builder.cn_id_back = cn_id_back;
        builder.balance = balance;
        builder.has_wx_bind = has_wx_bind;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserProfile)) return false;
        PBUserProfile o = (PBUserProfile) other;
        // Unknown fields take part in equality, so two profiles with identical named fields still
        // differ if one was decoded with extra tags. Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(nickname, o.nickname)
                && Internal.equals(realname, o.realname)
                && Internal.equals(cn_id, o.cn_id)
                && Internal.equals(avatar, o.avatar)
                && Internal.equals(verified, o.verified)
                && Internal.equals(introduce, o.introduce)
                && Internal.equals(room_url, o.room_url)
                && Internal.equals(wx_id, o.wx_id)
                && Internal.equals(room_bg_id, o.room_bg_id)
                && Internal.equals(cn_id_front, o.cn_id_front)
                && Internal.equals(cn_id_back, o.cn_id_back)
                && Internal.equals(balance, o.balance)
                && Internal.equals(has_wx_bind, o.has_wx_bind);
    }

    @Override
    public int hashCode() {
        // Computed lazily and cached in the inherited hashCode field. A result of exactly 0 cannot
        // be told apart from the not-yet-computed state, so such a message recomputes on every
        // call. Each null field contributes 0 before the next multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (realname != null ? realname.hashCode() : 0);
            result = result * 37 + (cn_id != null ? cn_id.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (verified != null ? verified.hashCode() : 0);
            result = result * 37 + (introduce != null ? introduce.hashCode() : 0);
            result = result * 37 + (room_url != null ? room_url.hashCode() : 0);
            result = result * 37 + (wx_id != null ? wx_id.hashCode() : 0);
            result = result * 37 + (room_bg_id != null ? room_bg_id.hashCode() : 0);
            result = result * 37 + (cn_id_front != null ? cn_id_front.hashCode() : 0);
            result = result * 37 + (cn_id_back != null ? cn_id_back.hashCode() : 0);
            result = result * 37 + (balance != null ? balance.hashCode() : 0);
            result = result * 37 + (has_wx_bind != null ? has_wx_bind.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is prefixed with ", ", and the final replace swaps the leading two
        // characters for the class name; for example, only nickname "a" gives
        // "PBUserProfile{nickname=a}". With every field null the builder is empty, replace clamps
        // its end, and the result is "PBUserProfile{}".
        StringBuilder builder = new StringBuilder();
        if (nickname != null) builder.append(", nickname=").append(nickname);
        if (realname != null) builder.append(", realname=").append(realname);
        if (cn_id != null) builder.append(", cn_id=").append(cn_id);
        if (avatar != null) builder.append(", avatar=").append(avatar);
        if (verified != null) builder.append(", verified=").append(verified);
        if (introduce != null) builder.append(", introduce=").append(introduce);
        if (room_url != null) builder.append(", room_url=").append(room_url);
        if (wx_id != null) builder.append(", wx_id=").append(wx_id);
        if (room_bg_id != null) builder.append(", room_bg_id=").append(room_bg_id);
        if (cn_id_front != null) builder.append(", cn_id_front=").append(cn_id_front);
        if (cn_id_back != null) builder.append(", cn_id_back=").append(cn_id_back);
        if (balance != null) builder.append(", balance=").append(balance);
        if (has_wx_bind != null) builder.append(", has_wx_bind=").append(has_wx_bind);
        return builder.replace(0, 2, "PBUserProfile{").append('}').toString();
    }

    /**
     * Mutable collector without synchronization; its fields are public, and every setter assigns
     * and returns this for chaining. No field is required, so build() succeeds even with
     * everything null.
     */
    public static final class Builder extends Message.Builder<PBUserProfile, Builder> {
        public String nickname;

        public String realname;

        public String cn_id;

        public String avatar;

        public VerifyStatus verified;

        public String introduce;

        public String room_url;

        public String wx_id;

        public Long room_bg_id;

        public String cn_id_front;

        public String cn_id_back;

        public String balance;

        public Boolean has_wx_bind;

        public Builder() {
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder realname(String realname) {
            this.realname = realname;
            return this;
        }

        public Builder cn_id(String cn_id) {
            this.cn_id = cn_id;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder verified(VerifyStatus verified) {
            this.verified = verified;
            return this;
        }

        public Builder introduce(String introduce) {
            this.introduce = introduce;
            return this;
        }

        public Builder room_url(String room_url) {
            this.room_url = room_url;
            return this;
        }

        public Builder wx_id(String wx_id) {
            this.wx_id = wx_id;
            return this;
        }

        public Builder room_bg_id(Long room_bg_id) {
            this.room_bg_id = room_bg_id;
            return this;
        }

        public Builder cn_id_front(String cn_id_front) {
            this.cn_id_front = cn_id_front;
            return this;
        }

        public Builder cn_id_back(String cn_id_back) {
            this.cn_id_back = cn_id_back;
            return this;
        }

        public Builder balance(String balance) {
            this.balance = balance;
            return this;
        }

        public Builder has_wx_bind(Boolean has_wx_bind) {
            this.has_wx_bind = has_wx_bind;
            return this;
        }

        @Override
        public PBUserProfile build() {
            // buildUnknownFields() packs whatever was added through addUnknownField or
            // addUnknownFields into the ByteString the constructor stores.
            return new PBUserProfile(nickname, realname, cn_id, avatar, verified, introduce, room_url, wx_id, room_bg_id, cn_id_front, cn_id_back, balance, has_wx_bind, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserProfile extends ProtoAdapter<PBUserProfile> {
        ProtoAdapter_PBUserProfile() {
            // LENGTH_DELIMITED tells the runtime that a PBUserProfile nested inside another
            // message is written as a length prefix followed by the bytes encode produces.
            super(FieldEncoding.LENGTH_DELIMITED, PBUserProfile.class);
        }

        @Override
        public int encodedSize(PBUserProfile value) {
            // Must add up to exactly the bytes encode writes, because a length prefix is derived
            // from it. For example, a nickname of "ab" costs 1 key byte, 1 length byte and 2 data
            // bytes, 4 in total. Null fields cost nothing, and unknown fields count at their raw
            // byte length.
            return (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.nickname) : 0)
                    + (value.realname != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.realname) : 0)
                    + (value.cn_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.cn_id) : 0)
                    + (value.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar) : 0)
                    + (value.verified != null ? VerifyStatus.ADAPTER.encodedSizeWithTag(5, value.verified) : 0)
                    + (value.introduce != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.introduce) : 0)
                    + (value.room_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.room_url) : 0)
                    + (value.wx_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.wx_id) : 0)
                    + (value.room_bg_id != null ? ProtoAdapter.SINT64.encodedSizeWithTag(9, value.room_bg_id) : 0)
                    + (value.cn_id_front != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.cn_id_front) : 0)
                    + (value.cn_id_back != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.cn_id_back) : 0)
                    + (value.balance != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.balance) : 0)
                    + (value.has_wx_bind != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.has_wx_bind) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserProfile value) throws IOException {
            // Writes present fields in ascending tag order, then appends the unknown bytes
            // unchanged, so a decoded message re-emits its unrecognized tags after the known ones.
            if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nickname);
            if (value.realname != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.realname);
            if (value.cn_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cn_id);
            if (value.avatar != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar);
            if (value.verified != null) VerifyStatus.ADAPTER.encodeWithTag(writer, 5, value.verified);
            if (value.introduce != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.introduce);
            if (value.room_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.room_url);
            if (value.wx_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.wx_id);
            if (value.room_bg_id != null) ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.room_bg_id);
            if (value.cn_id_front != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cn_id_front);
            if (value.cn_id_back != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cn_id_back);
            if (value.balance != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.balance);
            if (value.has_wx_bind != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.has_wx_bind);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserProfile decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read, and the loop runs until nextTag
            // returns -1 at the end of this message's bytes. If a tag appears twice, the later
            // value wins because each setter simply overwrites.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.realname(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.cn_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.avatar(ProtoAdapter.STRING.decode(reader)); break;
                    // A number with no VerifyStatus constant, such as 7, makes the adapter throw.
                    // The catch leaves verified null and records tag 5 with value 7 as a VARINT,
                    // so re-encoding still writes it back.
                    case 5: {
                        try {
                            builder.verified(VerifyStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 6: builder.introduce(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.room_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.wx_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.room_bg_id(ProtoAdapter.SINT64.decode(reader)); break;
                    case 10: builder.cn_id_front(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.cn_id_back(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.balance(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.has_wx_bind(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Any tag outside 1 to 13 is read with the raw adapter for its wire type
                        // and stored as an unknown field, so unfamiliar fields are kept instead of
                        // being dropped or rejected.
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
        public PBUserProfile redact(PBUserProfile value) {
            // No field here is marked for redaction, so redacting only drops the unknown fields;
            // every named field is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Verification state carried in tag 5; getValue returns the number that ADAPTER writes on the
     * wire.
     */
    public enum VerifyStatus implements WireEnum {
        Status_Nil(0),

        Status_Passed(1),

        Status_Reviewing(2),

        Status_Unpass(3);

        /**
         * Built by the Wire runtime from this enum class. The message decoder relies on it
         * throwing EnumConstantNotFoundException for a number without a constant.
         */
        public static final ProtoAdapter<VerifyStatus> ADAPTER = ProtoAdapter.newEnumAdapter(VerifyStatus.class);

        private final int value;

        VerifyStatus(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Returns null rather than throwing for numbers outside 0 to 3; for example, fromValue(4)
         * is null, so callers must handle that case.
         */
        public static VerifyStatus fromValue(int value) {
            switch (value) {
                case 0: return Status_Nil;
                case 1: return Status_Passed;
                case 2: return Status_Reviewing;
                case 3: return Status_Unpass;
                default: return null;
            }
        }
    }
}
