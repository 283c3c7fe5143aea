/*
 * Checks that a new login window reports whether it reached the server and sets the shared
 * connected flag to match.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvitra.client.context.ClientContext;

import org.junit.Test;

public class ServerConnectTaskTest extends TestSupport {

    @Test
    public void loginWindowConnectsToTheServer() throws Exception {
        connectedLoginFrame();
        assertTrue(ClientContext.serverConnected);
    }

    @Test
    public void loginWindowReportsAServerThatIsDown() throws Exception {
        // freePort closes its socket before returning, so nothing listens on that port and the
        // connect fails.
        ClientContext.config.setValue("server", "port", "" + freePort());
        LoginFrame frame = new LoginFrame();
        waitFor(() -> "服务器连接失败！".equals(frame.statusLabel.getText()));
        assertFalse(ClientContext.serverConnected);
    }
}
