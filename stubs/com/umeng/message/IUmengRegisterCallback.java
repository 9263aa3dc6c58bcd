// Stand-in for Umeng push (com.umeng.message.IUmengRegisterCallback): told the registration id
// once PushAgent.enable has registered the device.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String deviceToken);
}
