/*
 * Exposes each UserApiService endpoint as a method that takes a LifecycleOwner. Each method builds
 * or forwards the request arguments, calls the matching service method, and returns its
 * AndroidObservable after binding it to the owner with with(owner). The userApiService field and
 * getNetMap come from BaseRepository. Most map-taking methods pass the caller's map through
 * getNetMap first. getResExtList and the four OCR methods send the map unchanged, so their
 * parameters must already be in final form. A single shared instance is obtained through
 * getInstance.
 */
package com.wellemex.libdatarepository.repository;

import androidx.lifecycle.LifecycleOwner;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoRequestBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UserRepository extends BaseRepository {

    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully constructed
     * instance, which the double-checked locking in getInstance relies on.
     */
    private static volatile UserRepository singleton = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private UserRepository() {

    }

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static UserRepository getInstance() {
        if (singleton == null) {
            synchronized (UserRepository.class) {
                if (singleton == null) {
                    singleton = new UserRepository();
                }
            }
        }
        return singleton;
    }

    /**
     * The caller's map goes through getNetMap before it becomes the request body; every other
     * method here that calls getNetMap follows the same pattern.
     */
    public AndroidObservable<String> getUserLogin(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.getUserLogin(netMap).with(owner);
    }

    /**
     * Builds the map itself from the three arguments, so the body starts with the keys appId,
     * currentV and channel before getNetMap processes it. A null argument is stored as a null
     * value, since HashMap allows it.
     */
    public AndroidObservable<AppVersionBean> getAppVersion(LifecycleOwner owner, String appId, String currentV, String channel) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId",appId);
        params.put("currentV",currentV);
        params.put("channel",channel);
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.getAppVersion(netMap).with(owner);
    }

    /**
     * Unlike getUserLogin, the map is passed to the service as is, without getNetMap.
     */
    public AndroidObservable<List<ResExtBean>> getResExtList(LifecycleOwner owner, Map<String, Object> params) {
        return userApiService.getResExtList(params).with(owner);
    }

    public AndroidObservable<Object> getFeedback(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.getFeedback(netMap).with(owner);
    }

    public AndroidObservable<Object> register(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.register(netMap).with(owner);
    }

    public AndroidObservable<UserInfoBean> getUserInfo(LifecycleOwner owner) {
        return userApiService.getUserInfo().with(owner);
    }

    public AndroidObservable<String> getPhoneLogin(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.getPhoneLogin(netMap).with(owner);
    }

    public AndroidObservable<String> getAccountLogin(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.getAccountLogin(netMap).with(owner);
    }

    /**
     * The phone string is forwarded as a path value, and no map is built.
     */
    public AndroidObservable<Object> getVCode(LifecycleOwner owner, String phone) {
        return userApiService.getVCode(phone).with(owner);
    }

    public AndroidObservable<Object> findAccountBySms(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.findAccountBySms(netMap).with(owner);
    }

    public AndroidObservable<Object> logoff(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.logoff(netMap).with(owner);
    }

    public AndroidObservable<List<GoodsBean>> memberLevel(LifecycleOwner owner) {
        return userApiService.memberLevel().with(owner);
    }

    public AndroidObservable<OrderBean> addPayOrder(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.addPayOrder(netMap).with(owner);
    }

    public AndroidObservable<Object> bindPhone(LifecycleOwner owner, Map<String, Object> params) {
        Map<String, Object> netMap = getNetMap(params);
        return userApiService.bindPhone(netMap).with(owner);
    }

    public AndroidObservable<Object> collectionRes(LifecycleOwner owner, String resId, int starType) {
        return userApiService.collectionRes(resId,starType).with(owner);
    }

    public AndroidObservable<UploadFileBean> uploadFile(LifecycleOwner owner, List<MultipartBody.Part> parts) {
        return userApiService.uploadFile(parts).with(owner);
    }

    public AndroidObservable<UploadFileBean> uploadShangHai(LifecycleOwner owner, List<MultipartBody.Part> parts) {
        return userApiService.uploadShangHai(parts).with(owner);
    }

    /**
     * The four OCR methods all send the raw map to the same endpoint. The response type decides
     * which one a caller uses.
     */
    public AndroidObservable<List<OcrImgResultBean>> aliOcrImg(LifecycleOwner owner, Map<String, Object> params) {
        return userApiService.aliOcrImg(params).with(owner);
    }

    public AndroidObservable<List<OcrDocumentResultBean>> aliOcrDocument(LifecycleOwner owner, Map<String, Object> params) {
        return userApiService.aliOcrDocument(params).with(owner);
    }

    public AndroidObservable<List<OcrVideoResultBean>> aliOcrVideo(LifecycleOwner owner, Map<String, Object> params) {
        return userApiService.aliOcrVideo(params).with(owner);
    }

    public AndroidObservable<OcrVideoRequestBean> aliOcrVideoRequest(LifecycleOwner owner, Map<String, Object> params) {
        return userApiService.aliOcrVideoRequest(params).with(owner);
    }

    /**
     * The owner comes last here, the reverse of every other method. The call goes to getAutoWz.
     */
    public AndroidObservable<String> getAutoWz(String theme, LifecycleOwner owner) {
        return userApiService.getAutoWz(theme).with(owner);
    }

}
