package com.dorvitra.client.context;

import com.dorvitra.client.security.crypto.PasswordCipher;
import com.dorvitra.common.IniFile;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.io.File;

/**
 * The client's state: the logged-in user, the connection, and the settings in config.ini of the
 * working folder, read once at start.
 */
public final class ClientContext {

    /** The working folder, ending with a separator. */
    public static String rootPath = System.getProperty("user.dir") + File.separator;

    public static final IniFile config = new IniFile(new File(rootPath + "config.ini"));

    public static final PasswordCipher cipher = new PasswordCipher();

    public static UserInfoBean currentUser;

    public static boolean serverConnected;

    public static boolean autoLogin = "1".equals(config.getValue("user", "autoLogin"));

    public static boolean rememberPassword = "1".equals(config.getValue("user", "rememberPassword"));

    public static String savedUsername = config.getValue("user", "username");

    public static String savedPassword = readPassword(config.getValue("user", "password"));

    /** config.ini keeps the password encrypted; none, or one that does not decrypt, reads as empty. */
    private static String readPassword(String stored) {
        try {
            return cipher.decrypt(stored);
        } catch (RuntimeException ex) {
            return "";
        }
    }

    private ClientContext() {
    }
}
