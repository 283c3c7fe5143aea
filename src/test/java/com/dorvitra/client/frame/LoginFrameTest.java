/*
 * Exercises the login window against the StubServer: the input checks, a wrong pair, a right pair
 * that opens the main window and saves the chosen options to config, and automatic login from
 * saved settings.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.client.security.crypto.PasswordCipher;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LoginFrameTest extends TestSupport {

    /**
     * Fills both fields and sends an Enter key release to the password field on the event thread.
     * invokeAndWait lets the handling finish before the caller checks the status label.
     */
    private static void typeAndPressEnter(LoginFrame frame, String username, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.usernameField.setText(username);
            frame.passwordField.setText(password);
            frame.passwordField.dispatchEvent(new KeyEvent(frame.passwordField, KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    @Test
    public void rightPairOpensTheMainWindowAndSavesTheChoices() throws Exception {
        registerUser("张三", "secret");
        LoginFrame frame = connectedLoginFrame();
        frame.rememberPasswordBox.setSelected(true);
        release(frame.loginButton);
        // A click with an empty name is refused before anything is sent.
        assertEquals("用户名不能为空！", frame.statusLabel.getText());

        typeAndPressEnter(frame, "张三", "secret");
        // Two panels, one for each app in the copied data.
        waitFor(() -> MainFrame.instance != null && MainFrame.instance.appPanels.size() == 2);
        assertFalse(frame.isDisplayable());
        assertNotNull(withText(MainFrame.instance.rootPanel, "张三，欢迎您"));
        assertNotNull(withText(MainFrame.instance.rootPanel, "VIP剩余时间 0 天"));
        assertEquals("1", ClientContext.config.getValue("user", "rememberPassword"));
        assertEquals("0", ClientContext.config.getValue("user", "autoLogin"));
        // With remember-password ticked, config holds the encrypted password, not the typed one.
        assertEquals(PasswordCipher.encrypt("secret"), ClientContext.config.getValue("user", "password"));
    }

    @Test
    public void wrongPairAndEmptyPasswordAreReported() throws Exception {
        registerUser("张三", "secret");
        LoginFrame frame = connectedLoginFrame();
        typeAndPressEnter(frame, "张三", "wrong");
        assertEquals("用户名或密码错误！", frame.statusLabel.getText());
        typeAndPressEnter(frame, "张三", "");
        assertEquals("密码不能为空！", frame.statusLabel.getText());
        // Neither failure may open the main window.
        assertNull(MainFrame.instance);
    }

    @Test
    public void savedSettingsLogStraightIn() throws Exception {
        registerUser("李四", "pw123");
        // Set before the frame is built, because with these values the new frame logs in without
        // any typing.
        ClientContext.autoLogin = true;
        ClientContext.savedUsername = "李四";
        ClientContext.savedPassword = "pw123";
        LoginFrame frame = new LoginFrame();
        waitFor(() -> MainFrame.instance != null && MainFrame.instance.appPanels.size() == 2);
        assertFalse(frame.isDisplayable());
        assertEquals("李四", ClientContext.currentUser.getUserName());
        assertEquals("1", ClientContext.config.getValue("user", "autoLogin"));
    }
}
