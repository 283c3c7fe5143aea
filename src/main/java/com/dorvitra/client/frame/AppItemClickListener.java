/*
 * Handles releases on a tool item's action label. When the action is open, it opens the installed
 * tool's window; when it is download or update, it starts an AppInstallThread. Releases are
 * ignored while the label is disabled, which AppInstallThread keeps it during an install.
 */
package com.dorvitra.client.frame;

import com.bygf.swing.dialog.DialogUtils;
import com.dorvitra.client.context.ClientContext;
import com.dorvitra.common.Utils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

public class AppItemClickListener extends MouseAdapter{
    
    private AppItemPanel panel;
    
    public AppItemClickListener(AppItemPanel pan)
    {
        panel=pan;
    }
    
        @Override
        public void mouseReleased(MouseEvent e)
        {
            if(!panel.actionButton.isEnabled())
                return;
            if(panel.action.equals("open"))  
            {
                // A tool whose needVIP is 1 is blocked when the current user's remaining VIP time
                // is zero or less. Any other needVIP value opens freely.
                if(panel.appInfo.getNeedVIP()==1&&ClientContext.currentUser.getVIPOverPlusTime()<=0)
                {
                    Utils.ShowInformationToolBox("需要VIP权限才能使用此工具！");
                    return;
                }
                JFrame toolFrame=null;
                Class c=null;
                // Each known id maps to the fully qualified name of the tool's window class. An
                // unknown id, or a class that cannot be found, leaves c null, and the click then
                // does nothing.
                switch(panel.appInfo.getId())
                {
                    case "淘词神器":try{c=Class.forName("com.tcsq.frame.TaoCiShenQiFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "市场分析精灵":try{c=Class.forName("com.scfx.frame.ShiChangFenXiJingLingFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "竞争对手分析":try{c=Class.forName("com.jzdsfx.frame.JingZhengDuiShouFenXiFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "单品分析大师":try{c=Class.forName("com.dpfxds.frame.DanPinFenXiDaShiFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "\u8be6\u60c5\u9875\u62cd\u7acb\u5f97":try{c=Class.forName("com.pld.frame.PaiLiDeFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "实时排名查询":try{c=Class.forName("com.sspm.frame.RealTimeRankQueryFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "豆腐块查询":try{c=Class.forName("com.dfkcx.frame.DouFuKuaiChaXuniFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "买家秀采集助手":try{c=Class.forName("com.cjmjx.frame.CaiJiMaiJiaXiuFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                    case "图片自检工具":try{c=Class.forName("com.tpzj.frame.ImageCheckFrame");}catch(ClassNotFoundException ex){ex.printStackTrace();}
                        break;
                }
                if(c!=null)
                {
                    try
                    {
                        // newInstance needs an accessible no-argument constructor, and the cast
                        // needs a JFrame. Any failure is printed and leaves toolFrame null.
                        toolFrame=(JFrame)c.newInstance();
                    }catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                if(toolFrame!=null)
                {
                    DialogUtils.CenterFrame(toolFrame);
                    // The open is recorded through the panel's AppStore only when a window was
                    // actually created.
                    panel.downloader.recordOpen(panel.appInfo.getId());
                }
            }
            else if(panel.action.equals("update")||panel.action.equals("download"))
            {
                // Download and update take the same install path on a new thread, so this handler
                // returns at once.
                new AppInstallThread(panel).start();
            }
        }
        
}
