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
    MainFrame mc = this.mainFrame;
    Map appInfoMap = MainFrame.readAppInfoMap();
    List appInfos = mc.appRepository.getAppInfos();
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
      if (temp == null) {
        status = "download";
      } else if (temp.getVersion() < appInfo.getVersion()) {
        status = "update";
      }
      AppItemPanel panel = new AppItemPanel(appInfo, status);
      panel.setLocation(0, i * panel.getHeight() + 30);
      mc.listPanel.add(panel);
      mc.appPanels.add(panel);
    }
    mc.listPanel.setPreferredSize(new Dimension(mc.listPanel.getWidth(), appInfos.size() * 70 + 30));
    mc.listPanel.updateUI();
    mc.listScroll.setBounds(1, 0, mc.contentArea.getWidth() - 2, mc.contentArea.getHeight());
    
    mc.contentArea.add(mc.listScroll);
    mc.contentArea.updateUI();
    mc.timer.schedule(new UpdateCheckTask(mc), 300000L, 300000L);
    mc.timer.schedule(new PushMessagePollTask(mc), 5000L, 5000L);
    this.dialog.dispose();
  }
}
