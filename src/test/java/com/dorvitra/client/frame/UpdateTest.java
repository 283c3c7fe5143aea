/*
 * Tests the client's update check and update dialog against the server's data folder `data`:
 * without a newer version no dialog opens, with one the files are saved under
 * ClientContext.rootPath and the program exits, and with a file the server won't send the dialog
 * closes with nothing saved. trapExit turns System.exit into a flag, so each test that calls it
 * removes the security manager in its finally block.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.interfac.bean.ToolBoxUpdateBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.Random;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class UpdateTest extends TestSupport {

    /**
     * Volatile because it is set on whichever thread calls System.exit and is read by the test
     * thread's waitFor conditions.
     */
    private volatile boolean exited;

    @Test
    public void sameVersionOpensNoDialog() throws Exception {
        ClientContext.currentUser = registerUser("孙七", "pw");
        new UpdateCheckTask(MainFrame.getInstance()).run();
        assertNull(find(UpdateDialog.class));
    }

    /** System.exit only records that it was called, so that the test JVM survives it. */
    private void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited = true;
                // Throwing keeps the JVM running, and the calling thread gets a SecurityException
                // instead.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @Test
    public void newerVersionIsDownloadedIntoTheWorkingFolderAndTheProgramEnds() throws Exception {
        byte[] core = new byte[120000];
        new Random(1).nextBytes(core);
        new File(data, "lib").mkdir();
        Files.write(new File(data, "lib/core.jar").toPath(), core);
        Files.write(new File(data, "update.properties").toPath(),
            "version=2\nshowVersion=V2.0\nlog=修复问题\nfiles=lib/core.jar,../outside.txt\n".getBytes(StandardCharsets.UTF_8));
        File root = Files.createTempDirectory("root").toFile();
        String rootPath = ClientContext.rootPath;
        ClientContext.rootPath = root.getPath() + File.separator;
        trapExit();
        try {
            new LoginFrame();
            waitFor(() -> find(UpdateDialog.class) != null);
            UpdateDialog dialog = find(UpdateDialog.class);
            assertEquals("新版本：V2.0\n修复问题", find(dialog, JTextArea.class).getText());
            waitFor(() -> exited);
            assertArrayEquals(core, Files.readAllBytes(new File(root, "lib/core.jar").toPath()));
            // The bar's final value equals the byte count of core.jar, so progress is counted in
            // bytes.
            assertEquals(core.length, dialog.progressBar.getValue());
            assertFalse(new File(root.getParentFile(), "outside.txt").exists());
        } finally {
            System.setSecurityManager(null);
            ClientContext.rootPath = rootPath;
        }
    }

    @Test
    public void chunkTheServerDoesNotSendStopsTheUpdateWithoutSavingOrEnding() throws Exception {
        ToolBoxUpdateBean update = new ToolBoxUpdateBean();
        // lib/gone.jar is not in the data folder, so each download request returns a result with
        // no data.
        update.setFilePaths(Arrays.asList("lib/gone.jar"));
        update.setFileSizes(Arrays.asList(1000L));
        update.setSize(1000);
        trapExit();
        try {
            UpdateDialog dialog = new UpdateDialog(null, update);
            SwingUtilities.invokeLater(() -> dialog.setVisible(true));
            waitFor(dialog::isShowing);
            // Waits for either outcome, so a wrong exit would fail the assertion rather than hang
            // the test.
            waitFor(() -> exited || !dialog.isShowing());
            assertFalse(exited);
            assertFalse(new File(ClientContext.rootPath + "lib/gone.jar").exists());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
