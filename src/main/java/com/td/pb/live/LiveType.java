/*
 * Numbers the two live types for the protobuf wire, with Type_Preview as 1 and Type_Live as 2, and
 * ADAPTER reads and writes them for PBLive's tag 10.
 */
package com.td.pb.live;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LiveType implements WireEnum {
    Type_Preview(1),
    Type_Live(2);

    public static final ProtoAdapter<LiveType> ADAPTER = ProtoAdapter.newEnumAdapter(LiveType.class);

    private final int value;

    private LiveType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 1 or 2 gives null.
     */
    public static LiveType fromValue(int value) {
        switch (value) {
            case 1:
                return Type_Preview;
            case 2:
                return Type_Live;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
