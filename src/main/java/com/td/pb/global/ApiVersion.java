package com.td.pb.global;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * API version sent in PayloadHead.
 */
public enum ApiVersion implements WireEnum {
  ApiVersion_V1(1);

  public static final ProtoAdapter<ApiVersion> ADAPTER = ProtoAdapter.newEnumAdapter(ApiVersion.class);

  private final int value;

  ApiVersion(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ApiVersion fromValue(int value) {
    switch (value) {
      case 1: return ApiVersion_V1;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
