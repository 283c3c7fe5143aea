/*
 * Checks the main window's page switching and layout, the invitation copy button, window dragging
 * and minimizing, the auto-login menu item, and logout back to a new login window. Each test
 * starts with a freshly registered user made current and the main window built for that user.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.client.security.crypto.PasswordCipher;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class MainFrameTest extends TestSupport {

    private MainFrame frame;

    @Before
    public void logIn() throws Exception {
        ClientContext.currentUser = registerUser("赵六", "pw");
        frame = MainFrame.getInstance();
    }

    @Test
    public void navigationSwitchesPagesThatFillTheWindow() throws Exception {
        release(frame.promoteNavLabel);
        assertNotNull(withText(frame.contentArea, "复制邀请码"));
        release(frame.homeLabel);
        assertEquals(1, frame.contentArea.getComponentCount());
        assertTrue(frame.contentArea.getComponent(0) == frame.listScroll);
        // The list fills the content area, less two pixels of width.
        assertEquals(frame.contentArea.getWidth() - 2, frame.listScroll.getWidth());

        // The new size is laid out later on the event thread, hence the wait; a window 800 tall
        // should give a content area 590 tall.
        frame.setSize(1024, 800);
        waitFor(() -> frame.contentArea.getHeight() == 590 && frame.listScroll.getHeight() == 590);
    }

    @Test
    public void copyButtonPutsTheInvitationCodeOnTheClipboard() throws Exception {
        release(withText(frame.rootPanel, "立即推广"));
        ((JButton) withText(frame.contentArea, "复制邀请码")).doClick();
        // The copied code is the ownerInvitationCode that registerUser set: "invite-" followed by
        // the name.
        assertEquals("invite-赵六", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void bannerDragMovesTheWindowAndMinimizeIconifiesIt() throws Exception {
        Point start = frame.getLocation();
        SwingUtilities.invokeAndWait(() -> {
            // A press at (10,10) and then a drag to (30,25) on the banner should move the window
            // by the difference, 20 right and 15 down.
            frame.bannerLabel.dispatchEvent(new MouseEvent(frame.bannerLabel, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false));
            frame.bannerLabel.dispatchEvent(new MouseEvent(frame.bannerLabel, MouseEvent.MOUSE_DRAGGED, 0, 0, 30, 25, 1, false));
        });
        assertEquals(new Point(start.x + 20, start.y + 15), frame.getLocation());

        for (Component child : frame.rootPanel.getComponents()) {
            // The minimize control is found among the root panel's children by its tooltip 最小化.
            if ("最小化".equals(((JComponent) child).getToolTipText())) {
                release(child);
            }
        }
        assertTrue((frame.getExtendedState() & Frame.ICONIFIED) != 0);
    }

    @Test
    public void menuTogglesAutoLoginInConfigIni() throws Exception {
        frame.autoLoginItem.doClick();
        assertEquals("取消自动登录", frame.autoLoginItem.getText());
        // Read from disk, because each IniFile.setValue rewrites config.ini at once.
        String config = new String(Files.readAllBytes(new File("config.ini").toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains("autoLogin=1") && config.contains("username=赵六"));
        // Turning auto-login on also stores the encrypted password.
        assertEquals(PasswordCipher.encrypt("pw"), ClientContext.config.getValue("user", "password"));
        frame.autoLoginItem.doClick();
        assertEquals("0", ClientContext.config.getValue("user", "autoLogin"));
    }

    @Test
    public void logoutGoesBackToAFreshLoginWindow() throws Exception {
        // Set so the test can show that logout clears it: the new login window must stay open and
        // config must read 0.
        ClientContext.autoLogin = true;
        try {
            ((JMenuItem) withText(frame.trayMenu, "注销")).doClick();
        } catch (UnsupportedOperationException noTray) {
            // SystemTray.getSystemTray() throws where the desktop has no tray, after the logout is done.
        }
        assertNull(MainFrame.instance);
        assertFalse(frame.isDisplayable());
        LoginFrame login = find(LoginFrame.class);
        assertNotNull(login);
        waitFor(() -> "服务器连接成功！".equals(login.statusLabel.getText()));
        // A pause after the connect message gives an unwanted automatic login time to close the
        // window before the check.
        Thread.sleep(300);
        assertTrue(login.isDisplayable());
        assertEquals("0", ClientContext.config.getValue("user", "autoLogin"));
    }
}
