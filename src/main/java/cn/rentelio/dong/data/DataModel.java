/*
 * Lazily creates one shared DataModel that hands the signed-in user's reads and writes to a single
 * HostDataManager. getInstance uses double-checked locking on the class object, so concurrent
 * first calls still build only one model.
 */
package cn.rentelio.dong.data;

import cn.rentelio.dong.data.bean.HostUserInfo;

import com.td.pb.user.PBUserProfile;

/**
 * 数据模型
 */
public class DataModel {

    private static volatile DataModel instance;

    private HostDataManager mHostUserManager;

    public static DataModel getInstance() {
        if (instance == null) {
            synchronized (DataModel.class) {
                if (instance == null) {
                    DataModel model = new DataModel();
                    // init runs on the local model before it is stored in the volatile field, so a
                    // thread that skips the lock never sees a model without its manager.
                    model.init();
                    instance = model;
                }
            }
        }
        return instance;
    }

    private void init(){
        if (mHostUserManager == null){
            mHostUserManager = new HostDataManager();
        }
    }

    /**@return 当前登录用户，如果null则说明未登录*/
    public HostUserInfo getCurrentHostUserInfo(){
        return mHostUserManager.getCurrentUser();
    }

    public void insert(HostUserInfo hostUserInfo){
        mHostUserManager.insert(hostUserInfo);
    }

    public void update(PBUserProfile userProfile){
        mHostUserManager.update(userProfile);
    }

    public void delete() {
       mHostUserManager.delete();
    }

}
