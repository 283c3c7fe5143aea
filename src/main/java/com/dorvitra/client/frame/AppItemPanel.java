/*
 * Shows one row of the tool list: the tool's icon, name, description, size and popularity, plus an
 * action label whose icon shows whether the tool will be opened, downloaded or updated. The
 * package-private fields appInfo, action, downloader, actionButton and progressBar are shared with
 * AppItemClickListener and AppInstallThread, which read and change them.
 */
package com.dorvitra.client.frame;

import com.dorvitra.client.service.AppStore;
import com.dorvitra.common.Utils;
import com.dorvitra.interfac.bean.AppInfoBean;

import java.awt.Image;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;

public final class AppItemPanel extends JPanel {
    
    AppStore downloader = new AppStore();
    AppInfoBean appInfo;
    /**
     * Holds open, download or update; AppInstallThread sets it to open after an install.
     */
    String action;
    private JLabel descriptionLabel;
    private JLabel hotLabel;
    private JLabel iconLabel;
    private JSeparator separator;
    private JLabel nameLabel;
    JLabel actionButton;
    JProgressBar progressBar;
    private JLabel sizeLabel;

    public AppItemPanel(AppInfoBean appInfoBean,String action)
    {
        // initComponents must run first because the lines below use the labels it creates.
        initComponents();
        appInfo=appInfoBean;
        this.action=action;
        this.setSize(1000, 70);
        progressBar.setVisible(false);
        // The icon is scaled to 40 by 40 to fit iconLabel's bounds.
        iconLabel.setIcon(new ImageIcon(Utils.getImage(appInfoBean.getIconFileName()).getScaledInstance(40, 40, Image.SCALE_DEFAULT)));
        nameLabel.setText(appInfoBean.getName());
        descriptionLabel.setText(appInfoBean.getDescription());
        // Show the size in KB, or in MB once it exceeds 1024 KB
        long size=appInfoBean.getSize();
        DecimalFormat format=new DecimalFormat("0.#");
        double kb=size/1024.0;
        String sizeText=format.format(kb)+"KB";
        // The test is strictly greater than. 1048576 bytes gives 1024 KB and shows 1024KB, while
        // 1572864 bytes gives 1536 KB and shows 1.5MB. The pattern 0.# keeps at most one decimal.
        if(kb>1024.0)
        {
            sizeText=format.format(kb/1024.0)+"MB";
        }
        sizeLabel.setText(sizeText);
        hotLabel.setText("热度："+appInfoBean.getClickHot());
        // Any other action value leaves the label without an icon.
        switch(action)
        {
            case "open":actionButton.setIcon(Utils.getImageIcon("工具打开1.gif"));
                break;
            case "download":actionButton.setIcon(Utils.getImageIcon("工具下载1.gif"));
                break;
            case "update":actionButton.setIcon(Utils.getImageIcon("工具升级1.gif"));
                break;
        }
    }

    
    /**
     * With a null layout, every child sits at a fixed pixel position. The texts set here are
     * placeholders that the constructor replaces.
     */
    private void initComponents() {

        separator = new javax.swing.JSeparator();
        iconLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        descriptionLabel = new javax.swing.JLabel();
        sizeLabel = new javax.swing.JLabel();
        hotLabel = new javax.swing.JLabel();
        actionButton = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();

        setOpaque(false);
        setLayout(null);

        add(separator);
        separator.setBounds(new java.awt.Rectangle(30, 69, 950, 1));

        add(iconLabel);
        iconLabel.setBounds(new java.awt.Rectangle(40, 15, 40, 40));

        nameLabel.setFont(new java.awt.Font("微软雅黑", 1, 18));
        nameLabel.setText("\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8");
        add(nameLabel);
        nameLabel.setBounds(90, 10, 280, 25);

        descriptionLabel.setText("生意参谋选词、直通车选词、");
        add(descriptionLabel);
        descriptionLabel.setBounds(90, 40, 280, 20);

        sizeLabel.setText("400KB");
        add(sizeLabel);
        sizeLabel.setBounds(400, 15, 60, 40);

        hotLabel.setText("123456");
        add(hotLabel);
        hotLabel.setBounds(480, 15, 60, 40);

        actionButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // The listener is given this panel so it can read and change the action and button state.
        actionButton.addMouseListener(new AppItemClickListener(this));
        add(actionButton);
        actionButton.setBounds(850, 15, 110, 40);

        progressBar.setStringPainted(true);
        add(progressBar);
        progressBar.setBounds(600, 25, 180, 20);
    }

}
