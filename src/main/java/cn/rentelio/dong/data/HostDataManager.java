/*
 * Keeps the signed-in user as a Realm object from the default Realm opened in the constructor,
 * caching the first stored HostUserInfo whose isActive flag is true. getCurrentUser queries again
 * only while that cache is null. insert stores or replaces a record without touching the cache.
 * update writes profile fields onto the cached object, so a current user must already be loaded.
 * delete removes that object and reloads, which yields another active record or null.
 */
package cn.rentelio.dong.data;

import cn.rentelio.dong.data.bean.HostUserInfo;

import com.td.pb.user.PBUserProfile;

import io.realm.Realm;

/**
 * 数据管理器
 */

public class HostDataManager{

    private Realm realm;

    private HostUserInfo mHostUserInfo;

    public HostDataManager(){
        realm = Realm.getDefaultInstance();
        loadCurrentUser();
    }

    private void loadCurrentUser() {
        // The string "isActive" must match the field name in HostUserInfo. findFirst gives null
        // when no record matches.
        mHostUserInfo = realm.where(HostUserInfo.class).equalTo("isActive", true).findFirst();
    }

    public HostUserInfo getCurrentUser() {
        if (mHostUserInfo == null){
            loadCurrentUser();
        }
        return mHostUserInfo;
    }

    public void insert(final HostUserInfo hostUserInfo) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on the @PrimaryKey id, so inserting an id that is already stored
                // overwrites that record instead of adding a second one.
                realm.copyToRealmOrUpdate(hostUserInfo);
            }});
    }

    public void update(final PBUserProfile userProfile) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Requires a loaded current user; when none is active, mHostUserInfo is null at
                // this point.
                mHostUserInfo.setAvatar(userProfile.avatar);
                mHostUserInfo.setBalance(userProfile.balance);
                mHostUserInfo.setWx_id(userProfile.wx_id);
                mHostUserInfo.setUserDesc(userProfile.introduce);
                mHostUserInfo.setNickname(userProfile.nickname);
                // Boolean.TRUE.equals maps a null has_wx_bind to false instead of unboxing it.
                mHostUserInfo.setHas_wx_bind(Boolean.TRUE.equals(userProfile.has_wx_bind));
            }});
    }

    public void delete() {
        if (mHostUserInfo != null){
            // Manual begin and commit; the reload after commit refreshes the cache from what is
            // now stored.
            realm.beginTransaction();
            mHostUserInfo.deleteFromRealm();
            realm.commitTransaction();
            loadCurrentUser();
        }
    }
}
