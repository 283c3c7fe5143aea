/*
 * Logs out from the main window: it clears auto-login in both the config and ClientContext, opens
 * a new LoginFrame, and then tears down this frame, its timer and its tray icon.
 */
package com.dorvitra.client.frame;

import com.dorvitra.client.context.ClientContext;

import java.awt.SystemTray;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogoutListener
  implements ActionListener
{
  private MainFrame frame;
  
  LogoutListener(MainFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    ClientContext.config.setValue("user", "autoLogin", "0");
    ClientContext.autoLogin = false;
    new LoginFrame();
    
    this.frame.timer.cancel();
    this.frame.dispose();
    // Clearing the singleton makes MainFrame.getInstance build a fresh frame next time, since this
    // one's timer is cancelled and a cancelled java.util.Timer accepts no new tasks.
    MainFrame.instance = null;
    SystemTray.getSystemTray().remove(this.frame.trayIcon);
  }
}
