// Stands in for Realm's generated proxy interface of HostUserInfo (Realm is not served).
package io.realm;

/**
 * Pairs realmGet$ with realmSet$ for eleven fields: id long, has_wx_bind and isActive boolean,
 * others String.
 */
public interface HostUserInfoRealmProxyInterface {
    String realmGet$access_token();
    String realmGet$avatar();
    String realmGet$balance();
    boolean realmGet$has_wx_bind();
    long realmGet$id();
    boolean realmGet$isActive();
    String realmGet$mobile();
    String realmGet$nickname();
    String realmGet$upload_url();
    String realmGet$userDesc();
    String realmGet$wx_id();
    void realmSet$access_token(String access_token);
    void realmSet$avatar(String avatar);
    void realmSet$balance(String balance);
    void realmSet$has_wx_bind(boolean has_wx_bind);
    void realmSet$id(long id);
    void realmSet$isActive(boolean isActive);
    void realmSet$mobile(String mobile);
    void realmSet$nickname(String nickname);
    void realmSet$upload_url(String upload_url);
    void realmSet$userDesc(String userDesc);
    void realmSet$wx_id(String wx_id);
}
