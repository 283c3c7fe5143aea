/*
 * Waits one second, then downloads every file listed in the dialog's update info in 50000-byte
 * chunks through its ConfigStore and saves each under ClientContext.rootPath. When all are done it
 * ends the process with System.exit, which runs the shutdown hooks the dialog registered. A
 * missing chunk instead disposes the dialog and stops without exiting, and files already saved
 * stay in place.
 */
package com.dorvitra.client.frame;

import com.dorvitra.client.context.ClientContext;
import com.dorvitra.common.Utils;
import com.dorvitra.interfac.bean.DownLoadParaBean;
import com.dorvitra.interfac.bean.DownLoadResultBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

final class UpdateRestartThread extends Thread {
    private UpdateDialog dialog;

    UpdateRestartThread(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000);
        }catch (InterruptedException ex){
            Logger.getLogger(UpdateDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        dialog.progressBar.setMinimum(0);
        // The bar spans the total size, so downloadedlength keeps growing across files.
        dialog.progressBar.setMaximum((int)dialog.updateInfo.getSize());
        dialog.progressBar.setValue(0);
        int downloadedlength=0;
        for(int index=0;index<dialog.updateInfo.getFilePaths().size();index++)
        {
            String filePath = dialog.updateInfo.getFilePaths().get(index);
            // getFilePaths and getFileSizes are read as parallel lists, matched by index.
            long size=dialog.updateInfo.getFileSizes().get(index);
            // A path that resolves outside the root is logged and skipped, and the remaining files
            // are still updated.
            if(!isInside(new File(ClientContext.rootPath).getAbsoluteFile(), new File(ClientContext.rootPath+filePath)))
            {
                Logger.getLogger(UpdateDialog.class.getName()).log(Level.SEVERE, "Skipping update file outside the root: {0}", filePath);
                continue;
            }
            List<byte[]> datas=new ArrayList<>();
            // A 120000-byte file is fetched at offsets 0, 50000 and 100000; a size of 0 sends no
            // request.
            for(int i=0;i<size;i+=50000)
            {
                DownLoadParaBean paraBean=new DownLoadParaBean();                
                paraBean.setFilePath(filePath);
                paraBean.setIndex(i);
                paraBean.setLength(50000);               
                DownLoadResultBean downLoadResult = dialog.downloader.download(paraBean);
                if(downLoadResult.getData()!=null)
                {
                    datas.add(downLoadResult.getData());
                    downloadedlength+=downLoadResult.getData().length;
                    dialog.progressBar.setValue(downloadedlength);
                }               
                else
                {
                    Logger.getLogger(UpdateDialog.class.getName()).log(Level.SEVERE, "Update stopped: no data for {0}", filePath);
                    dialog.dispose();
                    return;
                }
            }
            // Each file is written only after all of its chunks have arrived.
            Utils.saveFile(ClientContext.rootPath+filePath,datas);
        }
        System.exit(0);
    }

    /**
     * The same check as in AppInstallThread: canonical paths, a trailing separator on the root,
     * and any IOException counts as outside.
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
