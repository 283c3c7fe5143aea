package com.dorvitra.client.service;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.interfac.ServerInterface;
import com.dorvitra.interfac.bean.PushMessageBean;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

/**
 * The client side of the server's account calls: connect, login, register, check codes and push
 * messages.
 */
public class RemoteService {

    /** The server at the host and port that config.ini names. */
    static ServerInterface server() throws Exception {
        String host = ClientContext.config.getValue("server", "host");
        int port = Integer.parseInt(ClientContext.config.getValue("server", "port"));
        return (ServerInterface) LocateRegistry.getRegistry(host, port).lookup(ServerInterface.NAME);
    }

    /** The connection's id, or null when the server cannot be reached. */
    public String connect() {
        try {
            return server().connect();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** The user, or null for a wrong pair or a failed call. */
    public UserInfoBean login(UserInfoBean user) {
        try {
            return server().login(user);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String register(UserInfoBean user) {
        try {
            return server().register(user);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "服务器连接失败！";
        }
    }

    public String sendCheckCode(String phone) {
        try {
            return server().sendCheckCode(phone);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "服务器连接失败！";
        }
    }

    public List<PushMessageBean> getPushMessages(String userName) {
        try {
            return server().getPushMessages(userName);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }
}
