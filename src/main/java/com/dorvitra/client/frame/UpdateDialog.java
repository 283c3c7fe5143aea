/*
 * Shows progress in a modal, undecorated dialog while the client updates itself. The constructor
 * builds the fixed-position widgets, shows the new version and change log, registers an
 * UpdaterThread as a shutdown hook, and then starts an UpdateRestartThread. That thread reads
 * updateInfo, downloader and progressBar from this dialog. With no window frame, the drag and
 * press listeners on the title bar move the dialog, sharing dragX and dragY.
 */
package com.dorvitra.client.frame;

import com.dorvitra.client.service.ConfigStore;
import com.dorvitra.interfac.bean.ToolBoxUpdateBean;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UpdateDialog extends JDialog {
    
    /**
     * Supplies the file paths, the per-file sizes and the total size that UpdateRestartThread
     * downloads.
     */
    ToolBoxUpdateBean updateInfo;
    
    /**
     * The pointer position within the title bar at the last press; the drag listener subtracts it
     * to get the move.
     */
    int dragX,dragY;
    
    ConfigStore downloader = new ConfigStore();
    private JLabel titleBar;
    private JLabel statusLabel;
    private JLabel warningLabel;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JTextArea textArea;
    JProgressBar progressBar;
    private JLabel titleLabel;

    public UpdateDialog(Frame parent,ToolBoxUpdateBean toolBoxUpdateBean) {
        super(parent, true);
        contentPanel = new JPanel();
        titleLabel = new JLabel();
        titleBar = new JLabel();
        progressBar = new JProgressBar();
        statusLabel = new JLabel();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        warningLabel = new JLabel();

        // Close requests are ignored, so the dialog goes away only when the update thread disposes
        // it or the process exits.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("\u66f4\u65b0");
        setAlwaysOnTop(true);
        setUndecorated(true);
        setResizable(false);

        contentPanel.setBackground(new java.awt.Color(255, 255, 255));
        contentPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));
        contentPanel.setLayout(null);

        titleLabel.setFont(new java.awt.Font("微软雅黑", 1, 12));
        titleLabel.setForeground(new java.awt.Color(235, 235, 235));
        titleLabel.setText("蓝鲸助手自动升级");
        contentPanel.add(titleLabel);
        titleLabel.setBounds(10, 5, 170, 17);

        titleBar.setBackground(new java.awt.Color(69, 111, 187));
        titleBar.setOpaque(true);
        titleBar.addMouseMotionListener(new UpdateDialogDragListener(this));
        titleBar.addMouseListener(new UpdateDialogPressListener(this));
        contentPanel.add(titleBar);
        // Placed at 1,1 and 398 wide, the title bar sits inside the 1-pixel border of the 400-wide
        // panel.
        titleBar.setBounds(1, 1, 398, 25);

        progressBar.setStringPainted(true);
        contentPanel.add(progressBar);
        progressBar.setBounds(10, 60, 380, 20);

        statusLabel.setFont(new java.awt.Font("微软雅黑", 0, 12));
        statusLabel.setText("\u66f4\u65b0\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
        contentPanel.add(statusLabel);
        statusLabel.setBounds(10, 35, 180, 17);

        scrollPane.setBorder(null);
        
        textArea.setEditable(false);
        textArea.setColumns(20);
        textArea.setFont(new java.awt.Font("微软雅黑", 0, 14));
        textArea.setLineWrap(true);
        textArea.setRows(4);
        // Placeholder text, replaced with the real version and log at the end of the constructor.
        textArea.setText("\u65b0\u7248\u672c\uff1aV1.0\n\u4fee\u590d\u751f\u610f\u53c2\u8c0b\u67e5\u8be2\u8fc7\u5feb\u51fa\u73b0\u9a8c\u8bc1\u7801\u7684\u95ee\u9898");
        textArea.setBorder(null);
        scrollPane.setViewportView(textArea);

        contentPanel.add(scrollPane);
        scrollPane.setBounds(20, 90, 360, 90);

        warningLabel.setFont(new java.awt.Font("微软雅黑", 1, 12));
        warningLabel.setText("\u5347\u7ea7\u8fc7\u7a0b\u4e2d\u8bf7\u52ff\u5173\u95ed\u7a0b\u5e8f\uff01");
        contentPanel.add(warningLabel);
        warningLabel.setBounds(10, 190, 380, 15);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The width is at least 400 and may grow, while the height is fixed at 215.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
        );

        pack();
        
        // updateInfo must be set before the thread starts, since the thread reads it. The hook is
        // registered first so it is in place when that thread calls System.exit.
        this.updateInfo = toolBoxUpdateBean;
        textArea.setText("新版本："+toolBoxUpdateBean.getShowVersion()+"\n"+toolBoxUpdateBean.getLog());
        Runtime.getRuntime().addShutdownHook(new UpdaterThread(this));
        new UpdateRestartThread(this).start();
    }

    // A press on the title bar records where a drag starts, as the push dialog's PressListener does.
    static void titleBarMousePressed(UpdateDialog dialog, MouseEvent event) {
        // Event coordinates are relative to the title bar, so these values are the grab offset.
        dialog.dragX = event.getX();
        dialog.dragY = event.getY();
    }

}
