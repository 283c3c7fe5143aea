package com.dorvitra.client.frame;

import com.dorvitra.client.service.ConfigStore;
import com.dorvitra.interfac.bean.ToolBoxUpdateBean;

import java.awt.Frame;
import java.util.TimerTask;

/**
 * The toolbox update check that StartupTask schedules every five minutes.
 */
final class UpdateCheckTask extends TimerTask
{
  private MainFrame frame;
  
  UpdateCheckTask(MainFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void run()
  {
    checkUpdate(this.frame, this.frame.configStore);
  }
  
  /**
   * Opens the modal update dialog over the owner when the server holds a newer toolbox version;
   * otherwise does nothing.
   */
  static void checkUpdate(Frame owner, ConfigStore store)
  {
    ToolBoxUpdateBean update = store.checkUpdate();
    if (update != null)
    {
      UpdateDialog dialog = new UpdateDialog(owner, update);
      dialog.setLocationRelativeTo(owner);
      dialog.setVisible(true);
    }
  }
}
