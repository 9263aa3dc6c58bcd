/*
 * Defines the error codes returned in protocol-buffer messages, and each constant carries the
 * integer that is encoded on the wire. Codes run from 0 to 44 with gaps at 23 to 25, 35, 38 and
 * 39, which belong to no constant. ADAPTER writes getValue and decodes through fromValue, so the
 * number in each constructor call and its case in the switch must match. A number with no case
 * gives null from fromValue.
 */
package com.td.pb.global;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Implementing WireEnum exposes getValue as the encoded number, and that is what lets
 * newEnumAdapter serialize these constants.
 */
public enum PBErr implements WireEnum {
  /**
   * Zero is the protobuf default for enum fields, so an absent or zero error number reads as
   * Err_Nil, not as null.
   */
  Err_Nil(0),

  /**
   * 无法识别的错误
   * 
   */
  Err_Unknown(1),

  /**
   * 系统错误
   * 
   */
  Err_System(2),

  /**
   * 命令找不到
   * 
   */
  Err_CmdNotFound(3),

  /**
   * 应用找不到
   * 
   */
  Err_AppNotFound(4),

  /**
   * 应用被锁定
   * 
   */
  Err_AppLocked(5),

  /**
   * 应用版本过旧
   * 
   */
  Err_AppVersionTooOld(6),

  /**
   * 应用未发布
   * 
   */
  Err_AppNotPublishedYet(7),

  /**
   * IP被限制访问
   * 
   */
  Err_IpBlocked(8),

  /**
   * Protocl Buffer 解包失败
   * 
   */
  Err_ProtoUnmarshalFailed(9),

  /**
   * 签名错误
   * 
   */
  Err_SignatureInvalid(10),

  /**
   * AccessToken非法
   * 
   */
  Err_AccessTokenInvalid(11),

  /**
   * AccessToken过期
   * 
   */
  Err_AccessTokenExpired(12),

  /**
   * AccessToken权限不足
   * 
   */
  Err_AccessTokenForbidden(13),

  /**
   * 账号已锁定
   * 
   */
  Err_AccountLocked(14),

  /**
   * 扩展数据无效
   * 
   */
  Err_ExtentionDataInvalid(15),

  /**
   * 无效的请求
   * 
   */
  Err_InvalidRequest(16),

  /**
   * 根AccessToken无效
   * 
   */
  Err_RootAccessTokenInvalid(17),

  /**
   * 无效的账号
   * 
   */
  Err_InvalidAccount(18),

  /**
   * 无效的密码
   * 
   */
  Err_InvalidPassword(19),

  /**
   * 邮箱未校验
   * 
   */
  Err_EmailNotVerified(20),

  /**
   * 手机未校验
   * 
   */
  Err_MobileNotVerified(21),

  /**
   * 账号已经存在
   * 
   */
  Err_AccountExisted(22),

  /**
   * 校验码已过期
   * 
   */
  Err_VerifyCodeExpired(26),

  /**
   * 校验码不匹配
   * 
   */
  Err_VerifyCodeNotMatch(27),

  /**
   * 账号未查询到
   * 
   */
  Err_AccountNotExist(28),

  /**
   * 账号已经校验过了
   * 
   */
  Err_AccountAlreadyVerified(29),

  /**
   * 密码不正确
   * 
   */
  Err_PasswordIncorrect(30),

  /**
   * HTTP请求方法不支持
   * 
   */
  Err_HttpMethodNotSupported(31),

  /**
   * 接收到指定命令前的其他命令
   * 
   */
  Err_RecievedOtherCmdBeforeWSHandshake(32),

  /**
   * 未登入
   * 
   */
  Err_NotSignIn(33),

  /**
   * 没有权限
   * 
   */
  Err_NoPermission(34),

  /**
   * 数据反序列化失败
   * 
   */
  Err_UnmarshalDataFailed(36),

  /**
   * 参数无效
   * 
   */
  Err_ParamInvalid(37),

  /**
   * 保存失败
   * 
   */
  Err_SaveFailed(40),

  /**
   * 已绑定其他的微信号
   * 
   */
  Err_HasBindOtherWxUnionId(41),

  /**
   * 已绑定微信号
   * 
   */
  Err_HasBindWxUnionId(42),

  /**
   * AccessToken已被下线
   * 
   */
  Err_AccessTokenWasOfflined(43),

  /**
   * 有直播在进行，不能进行新的登入
   * 
   */
  Err_HasLivingCanNotNewLogin(44);

  /**
   * Decoding goes through fromValue, so a number it cannot map surfaces as
   * ProtoAdapter.EnumConstantNotFoundException. A message adapter can catch that, as
   * PBReqFetchAccountByVerifyCode does for its enum field.
   */
  public static final ProtoAdapter<PBErr> ADAPTER = ProtoAdapter.newEnumAdapter(PBErr.class);

  /**
   * Fixed per constant; renumbering an existing error would make peers read it as a different
   * error or as null.
   */
  private final int value;

  PBErr(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Explicit switch from wire number to constant; for example, 30 gives Err_PasswordIncorrect.
   */
  public static PBErr fromValue(int value) {
    switch (value) {
      case 0: return Err_Nil;
      case 1: return Err_Unknown;
      case 2: return Err_System;
      case 3: return Err_CmdNotFound;
      case 4: return Err_AppNotFound;
      case 5: return Err_AppLocked;
      case 6: return Err_AppVersionTooOld;
      case 7: return Err_AppNotPublishedYet;
      case 8: return Err_IpBlocked;
      case 9: return Err_ProtoUnmarshalFailed;
      case 10: return Err_SignatureInvalid;
      case 11: return Err_AccessTokenInvalid;
      case 12: return Err_AccessTokenExpired;
      case 13: return Err_AccessTokenForbidden;
      case 14: return Err_AccountLocked;
      case 15: return Err_ExtentionDataInvalid;
      case 16: return Err_InvalidRequest;
      case 17: return Err_RootAccessTokenInvalid;
      case 18: return Err_InvalidAccount;
      case 19: return Err_InvalidPassword;
      case 20: return Err_EmailNotVerified;
      case 21: return Err_MobileNotVerified;
      case 22: return Err_AccountExisted;
      // 23 to 25 have no constant, so they reach the default branch.
      case 26: return Err_VerifyCodeExpired;
      case 27: return Err_VerifyCodeNotMatch;
      case 28: return Err_AccountNotExist;
      case 29: return Err_AccountAlreadyVerified;
      case 30: return Err_PasswordIncorrect;
      case 31: return Err_HttpMethodNotSupported;
      case 32: return Err_RecievedOtherCmdBeforeWSHandshake;
      case 33: return Err_NotSignIn;
      case 34: return Err_NoPermission;
      // 35 is skipped here, and so are 38 and 39 below.
      case 36: return Err_UnmarshalDataFailed;
      case 37: return Err_ParamInvalid;
      case 40: return Err_SaveFailed;
      case 41: return Err_HasBindOtherWxUnionId;
      case 42: return Err_HasBindWxUnionId;
      case 43: return Err_AccessTokenWasOfflined;
      case 44: return Err_HasLivingCanNotNewLogin;
      // Returns null rather than Err_Unknown, so an unmapped number is not turned into a known
      // error, and callers must check for null.
      default: return null;
    }
  }
}
