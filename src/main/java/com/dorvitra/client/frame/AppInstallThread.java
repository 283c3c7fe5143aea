/*
 * Installs one tool for the item panel it is given. It first checks that the file name stays
 * inside lib, then downloads the tool in 1000-byte chunks through the panel's AppStore and saves
 * them under lib. It then appends that jar to the system class loader and records the tool's id,
 * name and version in applists.xml. The panel's action button stays disabled for the whole run and
 * is enabled again on every exit, and a finished run switches the panel's action to open.
 */
package com.dorvitra.client.frame;

import com.dorvitra.common.Utils;
import com.dorvitra.interfac.bean.DownLoadParaBean;
import com.dorvitra.interfac.bean.DownLoadResultBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

final class AppInstallThread extends Thread {
    private AppItemPanel panel;

    AppInstallThread(AppItemPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run()
        {
            // While the button is disabled, AppItemClickListener ignores releases on it.
            panel.actionButton.setEnabled(false);
            // The base is the absolute lib directory, the parent of lib\. resolved against the
            // working directory. A name such as ..\x.jar resolves outside lib and stops the
            // install before anything is downloaded.
            if(!isInside(new File("lib\\.").getAbsoluteFile().getParentFile(), new File("lib\\"+panel.appInfo.getFileName())))
            {
                System.err.println("Invalid file name: "+panel.appInfo.getFileName());
                panel.actionButton.setEnabled(true);
                return;
            }
            panel.progressBar.setVisible(true);
            panel.progressBar.setMinimum(0);
            panel.progressBar.setMaximum((int)panel.appInfo.getSize());
            panel.progressBar.setValue(0);
            DownLoadParaBean paraBean;
            int downloadedlength=0;
            File currentInstalPath=new File(panel.appInfo.getFileName());
            currentInstalPath.deleteOnExit();
            List<byte[]> datas=new ArrayList<>();
            // Offsets 0, 1000, 2000 and so on are requested while they are below the size, so a
            // 2500-byte file takes three requests. The bar advances by the length each reply
            // actually returned.
            for(int i=0;i<panel.appInfo.getSize();i+=1000)
            {
                paraBean=new DownLoadParaBean();
                paraBean.setFilePath(panel.appInfo.getFileName());
                paraBean.setIndex(i);
                paraBean.setLength(1000);
                DownLoadResultBean downLoadResult = panel.downloader.download(paraBean);
                if(downLoadResult.getData()!=null)
                {
                    datas.add(downLoadResult.getData());
                    downloadedlength+=downLoadResult.getData().length;
                    panel.progressBar.setValue(downloadedlength);
                }
                else
                {
                    // A reply without data ends the install: the chunks fetched so far are dropped
                    // and nothing is saved.
                    System.err.println("Download failed: "+panel.appInfo.getFileName());
                    panel.progressBar.setVisible(false);
                    panel.actionButton.setEnabled(true);
                    return;
                }
            }
            // Chunks go to Utils.saveFile in the order they were requested.
            Utils.saveFile("lib\\"+panel.appInfo.getFileName(), datas);
            // Put the downloaded jar on the system class path
            try
            {
                // addURL is protected on URLClassLoader, so it is looked up by reflection and made
                // accessible. Invoking it on the system class loader lets classes looked up
                // through that loader come from the new jar without a restart. A failure here is
                // only printed, and the XML step below still runs.
                Method method = URLClassLoader.class.getDeclaredMethod("addURL",new Class[]{URL.class});
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                URLClassLoader classLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
                URL url = new File("lib\\"+panel.appInfo.getFileName()).toURI().toURL();
                method.invoke(classLoader, url);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {
                SAXReader reader = new SAXReader();
                Document document = reader.read(new File("applists.xml"));
                Element rootElement = document.getRootElement();
                List<Element> apps = rootElement.elements("app");
                // Any existing entry with this id is removed, stopping at the first match, so an
                // update replaces the old record instead of adding a second one.
                for(Element app:apps)
                {
                    if(app.element("id").getText().equals(panel.appInfo.getId()))
                    {
                        rootElement.remove(app);
                        break;
                    }
                }
                Element appNode=rootElement.addElement("app");
                Element idNode=appNode.addElement("id"),nameNode=appNode.addElement("name"),versionNode=appNode.addElement("version");
                idNode.setText(panel.appInfo.getId());
                nameNode.setText(panel.appInfo.getName());
                versionNode.setText(""+panel.appInfo.getVersion());
                
                // The whole document is written back over applists.xml as pretty-printed UTF-8.
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setEncoding("UTF-8");
                File listsFile=new File("applists.xml");
                XMLWriter writer = new XMLWriter(new FileOutputStream(listsFile),format);
                writer.write(document);
                writer.close();
            
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            panel.progressBar.setVisible(false);
            panel.actionButton.setEnabled(true);
            panel.actionButton.setIcon(Utils.getImageIcon("工具打开1.gif"));
            // With the action set to open, the next release launches the tool. This runs even if
            // the class path or XML step above failed.
            panel.action="open";
        }

    /**
     * Compares canonical paths, which resolve .. segments. The separator is appended to the root
     * so that C:\app\libx\a.jar does not count as inside C:\app\lib. A path that cannot be
     * resolved counts as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            String root = base.getCanonicalPath();
            if (!root.endsWith(File.separator)) {
                root += File.separator;
            }
            return target.getCanonicalPath().startsWith(root);
        } catch (IOException ex) {
            return false;
        }
    }
}
