/*
 * Fills the main window's app list. It reads locally installed versions from applists.xml, orders
 * the apps from appRepository by show index, marks each one as download, update or open, and adds
 * one AppItemPanel per app. It then shows the list in the content area, starts two periodic tasks
 * on the frame's timer, and closes the wait dialog last.
 */
package com.dorvitra.client.frame;

import com.bygf.swing.dialog.WaitDialog;
import com.dorvitra.interfac.bean.AppInfoBean;

import java.awt.Dimension;
import java.util.List;
import java.util.Map;

final class StartupTask
  implements Runnable
{
  private WaitDialog dialog;
  private MainFrame mainFrame;
  
  StartupTask(MainFrame mainFrame, WaitDialog dialog)
  {
    this.mainFrame = mainFrame;
    this.dialog = dialog;
  }
  
  @Override
  public final void run()
  {
    Map appInfoMap = MainFrame.readAppInfoMap();
    List appInfos = this.mainFrame.appRepository.getAppInfos();
    AppInfoBean temp;
    // order the apps by their show index
    for (int i = 0; i < appInfos.size() - 1; i++) {
      for (int j = i + 1; j < appInfos.size(); j++) {
        if (((AppInfoBean)appInfos.get(j)).getShowIndex() < ((AppInfoBean)appInfos.get(i)).getShowIndex())
        {
          temp = (AppInfoBean)appInfos.get(i);
          appInfos.set(i, appInfos.get(j));
          appInfos.set(j, temp);
        }
      }
    }
    for (int i = 0; i < appInfos.size(); i++)
    {
      AppInfoBean appInfo = (AppInfoBean)appInfos.get(i);
      temp = (AppInfoBean)appInfoMap.get(appInfo.getId());
      // compare with the locally installed version
      String status = "open";
      // An id missing from the local map means the app is not installed. A lower local version,
      // for example 2 against 3, means update. An equal or higher local version stays open.
      if (temp == null) {
        status = "download";
      } else if (temp.getVersion() < appInfo.getVersion()) {
        status = "update";
      }
      AppItemPanel panel = new AppItemPanel(appInfo, status);
      // Rows stack downward from a 30-pixel top offset, each one panel height below the previous
      // one.
      panel.setLocation(0, i * panel.getHeight() + 30);
      this.mainFrame.listPanel.add(panel);
      this.mainFrame.appPanels.add(panel);
    }
    // The preferred height counts 70 pixels per app plus the 30-pixel offset, so five apps give
    // 380 and the scroll pane can reach the last row.
    this.mainFrame.listPanel.setPreferredSize(new Dimension(this.mainFrame.listPanel.getWidth(), appInfos.size() * 70 + 30));
    this.mainFrame.listPanel.updateUI();
    this.mainFrame.listScroll.setBounds(1, 0, this.mainFrame.contentArea.getWidth() - 2, this.mainFrame.contentArea.getHeight());
    
    this.mainFrame.contentArea.add(this.mainFrame.listScroll);
    this.mainFrame.contentArea.updateUI();
    // Update checks run every 300000 ms (five minutes) after an equal first delay, and status
    // polls run every 5000 ms; LogoutListener later cancels this timer.
    this.mainFrame.timer.schedule(new UpdateCheckTask(this.mainFrame), 300000L, 300000L);
    this.mainFrame.timer.schedule(new StatusPollTask(this.mainFrame), 5000L, 5000L);
    this.dialog.dispose();
  }
}
