/*
 * Maps the four verification-code purposes to the wire numbers 0 to 3. ADAPTER encodes a constant
 * by getValue, and fromValue turns a number back into the constant.
 */
package com.td.pb.global;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Purpose of a verification code.
 */
public enum PBVerifyCodeType implements WireEnum {
  VCT_Nil(0),

  VCT_SignUp(1),

  VCT_ForgotPassword(2),

  VCT_ChangePassword(3);

  public static final ProtoAdapter<PBVerifyCodeType> ADAPTER = ProtoAdapter.newEnumAdapter(PBVerifyCodeType.class);

  private final int value;

  PBVerifyCodeType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PBVerifyCodeType fromValue(int value) {
    switch (value) {
      case 0: return VCT_Nil;
      case 1: return VCT_SignUp;
      case 2: return VCT_ForgotPassword;
      case 3: return VCT_ChangePassword;
      // Any number outside 0 to 3 yields null, so callers must handle that case.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
