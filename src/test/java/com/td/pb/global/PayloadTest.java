package com.td.pb.global;

import static org.junit.Assert.assertEquals;

import com.td.pb.user.PBAppCommonConfig;
import com.td.pb.user.PBPassport;
import com.td.pb.user.PBRespSignIn;

import okio.ByteString;

import org.junit.Test;

public class PayloadTest {
  @Test
  public void signInReplySurvivesTheEnvelope() throws Exception {
    PBRespSignIn resp = new PBRespSignIn.Builder()
        .passport(new PBPassport.Builder().id(7L).mobile("13800000000").build())
        .access_token("token")
        .config(new PBAppCommonConfig.Builder().nickname("host").has_wx_bind(true).build())
        .build();
    Payload sent = new Payload.Builder()
        .head(new PayloadHead.Builder().cmd(PBCmd.CmdPassport_SignIn).error_code(PBErr.Err_Nil).build())
        .extention_data(ByteString.of(PBRespSignIn.ADAPTER.encode(resp)))
        .build();

    Payload payload = Payload.ADAPTER.decode(Payload.ADAPTER.encode(sent));

    assertEquals(sent, payload);
    assertEquals(PBCmd.CmdPassport_SignIn, payload.head.cmd);
    assertEquals(PBErr.Err_Nil, payload.head.error_code);
    assertEquals(resp, PBRespSignIn.ADAPTER.decode(payload.extention_data.toByteArray()));
  }
}
