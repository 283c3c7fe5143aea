/*
 * Wraps three server calls about apps. Each call looks up the server again through
 * RemoteService.server, and any failure is printed and turned into an empty result.
 */
package com.dorvitra.client.service;

import com.dorvitra.interfac.bean.AppInfoBean;
import com.dorvitra.interfac.bean.DownLoadParaBean;
import com.dorvitra.interfac.bean.DownLoadResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The client side of the server's app calls: the app list, app file download and the open count.
 */
public class AppStore {

    public List<AppInfoBean> getAppInfos() {
        try {
            return RemoteService.server().getAppInfos();
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure callers get an empty list, which looks the same as a server with no apps.
            return new ArrayList<>();
        }
    }

    public DownLoadResultBean download(DownLoadParaBean para) {
        try {
            return RemoteService.server().download(para);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure a new DownLoadResultBean is returned rather than null;
            // ConfigStore.download gets this same fallback, since it delegates here.
            return new DownLoadResultBean();
        }
    }

    public void recordOpen(String appId) {
        try {
            RemoteService.server().recordOpen(appId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
