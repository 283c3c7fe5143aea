package com.dorvitra.client.service;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.interfac.bean.DownLoadParaBean;
import com.dorvitra.interfac.bean.DownLoadResultBean;
import com.dorvitra.interfac.bean.ToolBoxUpdateBean;

/**
 * The client side of the server's toolbox update calls: the update check and the update files.
 */
public class ConfigStore {

    /** The update to a version above the client's own (config.ini), or null. */
    public ToolBoxUpdateBean checkUpdate() {
        try {
            return RemoteService.server().checkUpdate(Integer.parseInt(ClientContext.config.getValue("client", "version")));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Update files are served as app files are. */
    public DownLoadResultBean download(DownLoadParaBean para) {
        return new AppStore().download(para);
    }
}
