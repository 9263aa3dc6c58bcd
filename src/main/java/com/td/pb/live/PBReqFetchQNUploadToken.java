/*
 * Wire protobuf request message with three optional fields: a filename string (tag 1), a deadline
 * as a zigzag-encoded 64-bit integer (tag 2), and a bucket string (tag 3). The message is
 * immutable. newBuilder() copies all three values and the unknown bytes into a Builder, and
 * build() produces a new instance. ADAPTER encodes the non-null fields in tag order and then the
 * retained unknown bytes. It decodes by reading tags until the end of the message, keeping any tag
 * other than 1 to 3 as an unknown field.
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

public final class PBReqFetchQNUploadToken extends Message<PBReqFetchQNUploadToken, PBReqFetchQNUploadToken.Builder> {
    public static final ProtoAdapter<PBReqFetchQNUploadToken> ADAPTER = new ProtoAdapter_PBReqFetchQNUploadToken();
    /**
     * These defaults are not applied anywhere in this class. An unset field stays null and is
     * skipped on encode, while an empty string that was set explicitly is still written, as a key
     * byte plus a zero length.
     */
    public static final String DEFAULT_BUCKET = "";
    public static final Long DEFAULT_DEADLINE = 0L;
    public static final String DEFAULT_FILENAME = "";
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared in the order bucket, deadline, filename, but encode and encodedSize
     * both work in tag order 1, 2, 3.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String bucket;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 2)
    public final Long deadline;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String filename;

    public PBReqFetchQNUploadToken(String filename2, Long deadline2, String bucket2) {
        this(filename2, deadline2, bucket2, ByteString.EMPTY);
    }

    public PBReqFetchQNUploadToken(String filename2, Long deadline2, String bucket2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.filename = filename2;
        this.deadline = deadline2;
        this.bucket = bucket2;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.filename = this.filename;
        builder.deadline = this.deadline;
        builder.bucket = this.bucket;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBReqFetchQNUploadToken)) {
            return false;
        }
        PBReqFetchQNUploadToken o = (PBReqFetchQNUploadToken) other;
        // Equality requires the unknown bytes and all three fields to match, with two nulls
        // counting as equal.
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.filename, o.filename) && Internal.equals(this.deadline, o.deadline) && Internal.equals(this.bucket, o.bucket))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is built in two steps. The running value of the unknown fields, filename and
        // deadline is multiplied by 37 once more, and bucket's hash, or 0 for null, is then added
        // below.
        int result2 = ((((unknownFields().hashCode() * 37) + (this.filename != null ? this.filename.hashCode() : 0)) * 37) + (this.deadline != null ? this.deadline.hashCode() : 0)) * 37;
        int i = 0;
        if (this.bucket != null) {
            i = this.bucket.hashCode();
        }
        int result3 = result2 + i;
        this.hashCode = result3;
        return result3;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.filename != null) {
            builder.append(", filename=").append(this.filename);
        }
        if (this.deadline != null) {
            builder.append(", deadline=").append(this.deadline);
        }
        if (this.bucket != null) {
            builder.append(", bucket=").append(this.bucket);
        }
        // For filename "a.jpg", deadline 60 and no bucket, this yields
        // "PBReqFetchQNUploadToken{filename=a.jpg, deadline=60}". String values are printed
        // without quotes.
        return builder.replace(0, 2, "PBReqFetchQNUploadToken{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBReqFetchQNUploadToken, Builder> {
        public String bucket;
        public Long deadline;
        public String filename;

        public Builder filename(String filename2) {
            this.filename = filename2;
            return this;
        }

        public Builder deadline(Long deadline2) {
            this.deadline = deadline2;
            return this;
        }

        public Builder bucket(String bucket2) {
            this.bucket = bucket2;
            return this;
        }

        public PBReqFetchQNUploadToken build() {
            // The arguments follow the constructor's order (filename, deadline, bucket), not the
            // order the Builder fields are declared in.
            return new PBReqFetchQNUploadToken(this.filename, this.deadline, this.bucket, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBReqFetchQNUploadToken extends ProtoAdapter<PBReqFetchQNUploadToken> {
        ProtoAdapter_PBReqFetchQNUploadToken() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReqFetchQNUploadToken.class);
        }

        public int encodedSize(PBReqFetchQNUploadToken value) {
            // String sizes count UTF-8 bytes, not chars. filename "a.jpg" costs one key byte, one
            // length byte and 5 data bytes, so 7 in total, and this sum must equal what encode
            // writes.
            return (value.filename != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.filename) : 0) + (value.deadline != null ? ProtoAdapter.SINT64.encodedSizeWithTag(2, value.deadline) : 0) + (value.bucket != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.bucket) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReqFetchQNUploadToken value) throws IOException {
            if (value.filename != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.filename);
            }
            if (value.deadline != null) {
                ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.deadline);
            }
            if (value.bucket != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bucket);
            }
            writer.writeBytes(value.unknownFields());
        }

        public PBReqFetchQNUploadToken decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 ends the loop. A field sent twice keeps its last value, because each setter
                // overwrites the one before.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.filename(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.deadline(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 3:
                            builder.bucket(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read according to their wire type and stored,
                            // so re-encoding preserves them.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // Passing the token from beginMessage closes this message's scope before the
                    // Builder is turned into the result.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public PBReqFetchQNUploadToken redact(PBReqFetchQNUploadToken value) {
            Builder builder = value.newBuilder();
            // No field carries a redaction marker, so redaction only removes the unknown fields
            // and keeps filename, deadline and bucket.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
