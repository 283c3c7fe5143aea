/*
 * Drives the app list panels against the StubServer: the list built at startup, installing and
 * opening a tool, the VIP gate, and downloads that fail. A signed-in user is set before each test.
 * served fetches an app fresh from the server so the test can see the counters the server keeps.
 * toolShowing both checks for the launched tool window and closes it, so the next step starts
 * without it.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bygf.swing.dialog.WaitDialog;
import com.dorvitra.client.context.ClientContext;
import com.dorvitra.interfac.bean.AppInfoBean;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Before;
import org.junit.Test;

public class AppListTest extends TestSupport {

    @Before
    public void logIn() {
        ClientContext.currentUser = new UserInfoBean();
        ClientContext.currentUser.setUserName("用户");
    }

    /**
     * Looks the app up by id in a fresh getAppInfos answer, so each call sees the server's current
     * counters; an unknown id fails the test.
     */
    private AppInfoBean served(String id) throws Exception {
        for (AppInfoBean app : server.getAppInfos()) {
            if (app.getId().equals(id)) {
                return app;
            }
        }
        throw new AssertionError(id);
    }

    private static boolean toolShowing() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing() && frame.getClass().getName().equals("com.tcsq.frame.TaoCiShenQiFrame")) {
                // Disposing the window makes a later call return false unless the tool is opened
                // again.
                frame.dispose();
                return true;
            }
        }
        return false;
    }

    @Test
    public void listOffersDownloadUpdateOrOpenByInstalledVersion() throws Exception {
        // Adds a third app that no entry in applists.xml installs; the copied data offers two.
        Files.write(new File(data, "apps.txt").toPath(), "新工具\t新工具\t说明\t1\tShiChangFenXi.jar\ticon.png\t0\t0\n".getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.APPEND);
        // Records 淘词神器 and 市场分析精灵 as installed at version 1. The expected actions show that the
        // first is behind the served version and the second is not.
        Files.write(new File("applists.xml").toPath(), ("<apps><app><id>淘词神器</id><version>1</version></app>"
            + "<app><id>市场分析精灵</id><version>1</version></app></apps>").getBytes(StandardCharsets.UTF_8));
        MainFrame frame = MainFrame.getInstance();
        // Runs the startup work on this thread, so the panels exist when run returns.
        new StartupTask(frame, new WaitDialog(frame)).run();
        assertEquals(3, frame.appPanels.size());
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            AppItemPanel panel = (AppItemPanel) frame.appPanels.get(i);
            shown[i] = panel.appInfo.getId() + ":" + panel.action;
        }
        assertArrayEquals(new String[] {"新工具:download", "淘词神器:update", "市场分析精灵:open"}, shown);
    }

    @Test
    public void installedToolOpensAndVipToolsNeedVipTime() throws Exception {
        AppItemPanel panel = new AppItemPanel(served("淘词神器"), "download");
        release(panel.actionButton);
        // The download finishes off the calling thread, so the test polls until the panel switches
        // to open.
        waitFor(() -> panel.action.equals("open"));
        // An installed tool is a byte-for-byte copy of the served file under lib, and its id is
        // recorded.
        assertArrayEquals(Files.readAllBytes(new File(data, "TaoCiShenQi.jar").toPath()), Files.readAllBytes(new File("lib\\TaoCiShenQi.jar").toPath()));
        assertTrue(MainFrame.readAppInfoMap().containsKey("淘词神器"));

        release(panel.actionButton);
        assertTrue(toolShowing());
        assertEquals(1, served("淘词神器").getClickHot());

        AppInfoBean vipApp = served("淘词神器");
        vipApp.setNeedVIP(1);
        AppItemPanel vipPanel = new AppItemPanel(vipApp, "open");
        // The refusal shows a modal box, which closeMessage reads and closes.
        releaseLater(vipPanel.actionButton);
        assertEquals("需要VIP权限才能使用此工具！", closeMessage());
        assertFalse(toolShowing());

        // Thirty days of VIP time, after which the same panel opens the tool.
        ClientContext.currentUser.setVIPOverPlusTime(30 * 86400000L);
        release(vipPanel.actionButton);
        assertTrue(toolShowing());
        assertEquals(2, served("淘词神器").getClickHot());
    }

    @Test
    public void downloadThatCannotCompleteIsNotInstalled() throws Exception {
        AppInfoBean app = served("淘词神器");
        // The tests expect this download to fail: the panel returns to download, and no file lands
        // one folder up.
        app.setFileName("../../../escape.jar");
        AppItemPanel panel = new AppItemPanel(app, "download");
        release(panel.actionButton);
        // A failure leaves no state to poll for, so a fixed pause lets the download end first.
        Thread.sleep(500);
        assertEquals("download", panel.action);
        assertTrue(panel.actionButton.isEnabled());
        assertFalse(new File("../escape.jar").exists());

        // The server stops sending the file's chunks.
        AppItemPanel cutPanel = new AppItemPanel(served("淘词神器"), "download");
        // With the served file deleted the server has no chunks to send. Removing the copy that an
        // earlier test left in lib keeps the absence check below meaningful.
        new File(data, "TaoCiShenQi.jar").delete();
        new File("lib\\TaoCiShenQi.jar").delete();
        release(cutPanel.actionButton);
        Thread.sleep(500);
        assertEquals("download", cutPanel.action);
        assertTrue(cutPanel.actionButton.isEnabled());
        assertFalse(new File("lib\\TaoCiShenQi.jar").exists());
        // A failed download must not be recorded as installed.
        assertFalse(MainFrame.readAppInfoMap().containsKey("淘词神器"));
    }
}
