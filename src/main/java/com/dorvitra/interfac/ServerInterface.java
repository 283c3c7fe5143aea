package com.dorvitra.interfac;

import com.dorvitra.interfac.bean.AppInfoBean;
import com.dorvitra.interfac.bean.DownLoadParaBean;
import com.dorvitra.interfac.bean.DownLoadResultBean;
import com.dorvitra.interfac.bean.PushMessageBean;
import com.dorvitra.interfac.bean.ToolBoxUpdateBean;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The server's remote interface, shared by the client services and the server; bound in the RMI
 * registry under NAME.
 */
public interface ServerInterface extends Remote {

    String NAME = "ServerInterface";

    /** Answers an id for this connection. */
    String connect() throws RemoteException;

    /** The user with that name and encrypted password, or null for a wrong pair. */
    UserInfoBean login(UserInfoBean user) throws RemoteException;

    /** "1" when the user is stored, otherwise an error message. */
    String register(UserInfoBean user) throws RemoteException;

    /** "1" when a check code was sent to the phone, otherwise an error message. */
    String sendCheckCode(String phone) throws RemoteException;

    /** The messages that the user has not been sent yet. */
    List<PushMessageBean> getPushMessages(String userName) throws RemoteException;

    List<AppInfoBean> getAppInfos() throws RemoteException;

    /** Bytes of an app or update file, or a result with null data. */
    DownLoadResultBean download(DownLoadParaBean para) throws RemoteException;

    void recordOpen(String appId) throws RemoteException;

    /** The update to a toolbox version above the given one, or null when there is none. */
    ToolBoxUpdateBean checkUpdate(int version) throws RemoteException;
}
