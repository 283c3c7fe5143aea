package com.dorvitra.client.frame;

import static org.junit.Assert.assertTrue;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.client.security.crypto.PasswordCipher;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * Starts the server stand-in on a free loopback port over a copy of stubs/data, and lays the
 * shipped config.ini and applists.xml into the working folder (target/test-work).
 */
public abstract class TestSupport {

    static final File BASE = new File(System.getProperty("basedir", "../.."));

    StubServer server;
    File data;

    @Before
    public void startServer() throws Exception {
        for (String name : new String[] {"config.ini", "applists.xml"}) {
            Files.copy(new File(BASE, "src/main/dist/" + name).toPath(), new File(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        data = Files.createTempDirectory(new File(".").toPath(), "data").toFile();
        for (File file : new File(BASE, "stubs/data").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath());
        }
        int port = freePort();
        ClientContext.config.setValue("server", "port", "" + port);
        server = new StubServer(data);
        server.start(port);
    }

    @After
    public void cleanUp() throws Exception {
        server.stop();
        if (MainFrame.instance != null) {
            MainFrame.instance.timer.cancel();
        }
        MainFrame.instance = null;
        PushMessageDialog.instance = null;
        ClientContext.currentUser = null;
        ClientContext.autoLogin = false;
        ClientContext.rememberPassword = false;
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Asks the server for a check code and reads it from what the server prints. */
    String sendCode(String phone) throws Exception {
        return codePrinted(phone, () -> server.sendCheckCode(phone));
    }

    /** Does the action and reads the check code for the phone from what the server prints meanwhile. */
    static String codePrinted(String phone, Callable<?> action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            action.call();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile(phone + ": (\\d+)").matcher(printed.toString("UTF-8"));
        assertTrue(code.find());
        return code.group(1);
    }

    /** A new login window, once it has connected to the server. */
    static LoginFrame connectedLoginFrame() throws Exception {
        LoginFrame frame = new LoginFrame();
        waitFor(() -> "服务器连接成功！".equals(frame.statusLabel.getText()));
        return frame;
    }

    /** A user registered on the server, as RegisterFrame would send it. */
    UserInfoBean registerUser(String name, String password) throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUserName(name);
        user.setPassWord(PasswordCipher.encrypt(password));
        user.setPhone("13800138000");
        user.setCheckCode(sendCode("13800138000"));
        user.setOwnerInvitationCode("invite-" + name);
        server.register(user);
        return user;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        if (!condition.call()) {
            throw new AssertionError("condition not met in 10 seconds");
        }
    }

    /** A release of the mouse on the component, through its listeners, on the event thread. */
    static void release(Component component) throws Exception {
        SwingUtilities.invokeAndWait(() -> component.dispatchEvent(
            new MouseEvent(component, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    /** Same, without waiting: for a release that opens a modal message box. */
    static void releaseLater(Component component) {
        SwingUtilities.invokeLater(() -> component.dispatchEvent(
            new MouseEvent(component, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    /** Waits for a showing message box, closes it and answers its message. */
    static String closeMessage() throws Exception {
        final JOptionPane[] pane = new JOptionPane[1];
        waitFor(() -> (pane[0] = find(JOptionPane.class)) != null);
        String message = String.valueOf(pane[0].getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane[0]).dispose());
        return message;
    }

    /** The first component of that type in a showing window. */
    static <T> T find(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                T found = find(window, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The label or button with that text in the container, or null. */
    static JComponent withText(Container container, String text) {
        for (Component child : container.getComponents()) {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText())
                || child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (JComponent) child;
            }
            JComponent found = child instanceof Container ? withText((Container) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
