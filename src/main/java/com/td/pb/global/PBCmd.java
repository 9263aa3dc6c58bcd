/*
 * Defines the command numbers carried in protocol-buffer messages, and each constant holds the
 * fixed integer that actually goes on the wire. The numbers fall in three blocks: 0 to 12 for
 * general and WS commands, 100 to 118 for Passport and 201 to 211 for Living. Wire's enum adapter
 * writes a constant through getValue and reads one back through fromValue, so each constructor
 * argument and its case in the switch must agree.
 */
package com.td.pb.global;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PBCmd implements WireEnum {
  /**
   * Zero is the protobuf default for an enum field, so an unset or zero command number reads back
   * as Cmd_Nil rather than null.
   */
  Cmd_Nil(0),

  Cmd_SendVerifyCode(1),

  Cmd_FetchCity(2),

  Cmd_FetchQNUploadToken(3),

  /**
   * Numbers 4 to 9 are left unassigned, so fromValue returns null for them.
   */
  Cmd_WS_Handshake(10),

  Cmd_WS_Heartbeat(11),

  Cmd_WS_Conflict(12),

  /**
   * --------------------------------------------------------------
   * ---------------------------Passport---------------------------
   * --------------------------------------------------------------
   * 
   */
  CmdPassport_GenerateToken(100),

  /**
   * 注册
   * 
   */
  CmdPassport_SignUp(101),

  /**
   * 登入
   * 
   */
  CmdPassport_SignIn(102),

  CmdPassport_SignOut(103),

  CmdPassport_ResetPassword(104),

  CmdPassport_UpdatePassword(105),

  CmdPassport_UpdateInfo(106),

  CmdPassport_FetchAccountByVerifyCode(107),

  CmdPassport_FetchSysMessage(108),

  CmdPassport_ChangeSysMsgStatus(109),

  CmdPassport_SendSysMessage(110),

  CmdPassport_DelSysMsg(111),

  CmdPassport_SendFeedback(112),

  CmdPassport_CheckAccountExist(113),

  CmdPassport_PushInit(114),

  CmdPassport_FetchVersion(115),

  CmdPassport_FetchUserProfile(116),

  CmdPassport_BindWxUnionId(117),

  CmdPassport_FetchSysMessageByMsgId(118),

  /**
   * --------------------------------------------------------------
   * ----------------------------Living----------------------------
   * --------------------------------------------------------------
   * 
   */
  CmdLiving_CreateLive(201),

  CmdLiving_FetchPiliUrls(202),

  CmdLiving_FetchLiveHistory(203),

  CmdLiving_DeleteLiveHistory(204),

  CmdLiving_FetchLive(205),

  CmdLiving_FetchRoomBgImgs(206),

  CmdLiving_AddRoomBgImg(207),

  CmdLiving_DelRoomBgImg(208),

  CmdLiving_StartLive(209),

  CmdLiving_UpdateLive(210),

  CmdLiving_CloseLive(211);

  public static final ProtoAdapter<PBCmd> ADAPTER = ProtoAdapter.newEnumAdapter(PBCmd.class);

  /**
   * The number that is encoded for this constant; the name and ordinal are never written, so
   * changing this for an existing constant changes what peers decode.
   */
  private final int value;

  PBCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Maps a wire number back to its constant through an explicit switch: 105 gives
   * CmdPassport_UpdatePassword and 300 gives null. A new constant needs a matching case here, or
   * it can be written but never read back.
   */
  public static PBCmd fromValue(int value) {
    switch (value) {
      case 0: return Cmd_Nil;
      case 1: return Cmd_SendVerifyCode;
      case 2: return Cmd_FetchCity;
      case 3: return Cmd_FetchQNUploadToken;
      case 10: return Cmd_WS_Handshake;
      case 11: return Cmd_WS_Heartbeat;
      case 12: return Cmd_WS_Conflict;
      case 100: return CmdPassport_GenerateToken;
      case 101: return CmdPassport_SignUp;
      case 102: return CmdPassport_SignIn;
      case 103: return CmdPassport_SignOut;
      case 104: return CmdPassport_ResetPassword;
      case 105: return CmdPassport_UpdatePassword;
      case 106: return CmdPassport_UpdateInfo;
      case 107: return CmdPassport_FetchAccountByVerifyCode;
      case 108: return CmdPassport_FetchSysMessage;
      case 109: return CmdPassport_ChangeSysMsgStatus;
      case 110: return CmdPassport_SendSysMessage;
      case 111: return CmdPassport_DelSysMsg;
      case 112: return CmdPassport_SendFeedback;
      case 113: return CmdPassport_CheckAccountExist;
      case 114: return CmdPassport_PushInit;
      case 115: return CmdPassport_FetchVersion;
      case 116: return CmdPassport_FetchUserProfile;
      case 117: return CmdPassport_BindWxUnionId;
      case 118: return CmdPassport_FetchSysMessageByMsgId;
      // The Living block starts at 201, so 119 to 200 reach the default branch.
      case 201: return CmdLiving_CreateLive;
      case 202: return CmdLiving_FetchPiliUrls;
      case 203: return CmdLiving_FetchLiveHistory;
      case 204: return CmdLiving_DeleteLiveHistory;
      case 205: return CmdLiving_FetchLive;
      case 206: return CmdLiving_FetchRoomBgImgs;
      case 207: return CmdLiving_AddRoomBgImg;
      case 208: return CmdLiving_DelRoomBgImg;
      case 209: return CmdLiving_StartLive;
      case 210: return CmdLiving_UpdateLive;
      case 211: return CmdLiving_CloseLive;
      // An unmapped number yields null here instead of an exception, so callers must check for it.
      default: return null;
    }
  }
}
