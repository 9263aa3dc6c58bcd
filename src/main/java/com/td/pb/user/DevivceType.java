/*
 * Enum of three device kinds, each tied to a fixed wire number from 1 to 3, with an adapter for
 * use in protobuf messages.
 */
package com.td.pb.user;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DevivceType implements WireEnum {
  Type_iPhone(1),

  Type_Android_Common(2),

  Type_Android_MI(3);

  public static final ProtoAdapter<DevivceType> ADAPTER = ProtoAdapter.newEnumAdapter(DevivceType.class);

  private final int value;

  DevivceType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 1 to 3, such as 0 or 4, returns null, so callers must check for it.
   */
  public static DevivceType fromValue(int value) {
    switch (value) {
      case 1: return Type_iPhone;
      case 2: return Type_Android_Common;
      case 3: return Type_Android_MI;
      default: return null;
    }
  }
}
