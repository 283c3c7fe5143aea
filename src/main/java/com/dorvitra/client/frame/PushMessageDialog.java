/*
 * An undecorated, non-modal popup that shows a list of push messages one at a time: a title, a
 * wrapped text body and "previous / n/total / next" labels. A single static instance is reused.
 * showMessages either creates it or appends to its list, then resets the view to the first
 * message. showAtCorner then places it above the bottom edge at the right and shows it.
 * Package-private fields hold the paging and drag state that the listener classes read and change
 * directly. CloseListener disposes the dialog and nulls the instance.
 */
package com.dorvitra.client.frame;

import com.dorvitra.interfac.bean.PushMessageBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * 推送消息窗体
 */
public final class PushMessageDialog extends JDialog {
    /**
     * Shared across calls. It is null until the first showMessages call and again after the close
     * label is released.
     */
    static PushMessageDialog instance;  //PushMessageDialog实例
    /**
     * Elements are cast to PushMessageBean when read. The initial empty list is replaced by the
     * constructor.
     */
    List messages = new ArrayList();  //消息队列列表
    /**
     * Always the element at index once showMessages has run. The link listeners read its URL, so
     * it must not be null when the pointer reaches the title or text.
     */
    PushMessageBean currentMessage = null;  //当前消息
    /**
     * Zero-based. The page label shows index + 1.
     */
    int index = 0;  //当前消息索引
    /**
     * Pointer position within the title bar label at the last press.
     */
    int dragX;  //窗体拖动X坐标
    int dragY;  //窗体拖动Y坐标

    private PushMessageDialog(java.awt.Frame parent, List messages) {
        super((Frame) null, false);
        initComponents();
        // The caller's list is stored as is, so later showMessages calls append into that same
        // list object.
        this.messages = messages;
    }

    /**
     * Builds the dialog on first use, otherwise appends the new messages to the existing queue.
     * Either way it resets to the first message. The list must hold at least one element, or
     * get(0) below throws.
     */
    public static PushMessageDialog showMessages(List messages) {
        if (instance == null) instance = new PushMessageDialog(null, messages);
        else instance.messages.addAll(messages);

        // The counter restarts at 1 even when messages were appended to a dialog already paged
        // forward.
        instance.pageLabel.setText("1/" + instance.messages.size());
        //翻页按钮状态
        instance.prevButton.setEnabled(false);
        instance.nextButton.setEnabled(false);
        // Next is enabled only when there is a second message. Prev always starts disabled because
        // the view is on index 0.
        if (instance.messages.size() > 1) instance.nextButton.setEnabled(true);
        instance.index = 0;  //索引号
        instance.currentMessage = (PushMessageBean) instance.messages.get(instance.index);
        instance.titleLabel.setText(instance.currentMessage.getTitle());
        instance.messageArea.setText(instance.currentMessage.getMsg());
        return instance;
    }

    /**
     * 显示窗体至电脑右下角
     */
    public final void showAtCorner() {
        // Places the window at the bottom right, above the bottom screen inset. For example, a
        // 1920x1080 screen with a 40-pixel bottom inset and a 300x180 window gives location (1620,
        // 860).
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        Insets scrInsets = Toolkit.getDefaultToolkit().getScreenInsets(getGraphicsConfiguration());
        // Uses the size that pack() fixed in initComponents.
        Dimension wndSize = instance.getSize();
        instance.setLocation(scrSize.width - wndSize.width, scrSize.height - scrInsets.bottom - wndSize.height);
        instance.setVisible(true);
    }
    private JPanel titleBar;
    private JLabel closeLabel;
    private JLabel titleBarLabel;
    /**
     * The components from here down are package-private so the listener classes can update their
     * text and enabled state.
     */
    JLabel titleLabel;
    private JScrollPane scrollPane;
    JTextArea messageArea;
    JLabel prevButton;
    JLabel pageLabel;
    JLabel nextButton;

    private void initComponents() {
        titleBar = new JPanel();
        closeLabel = new JLabel();
        titleBarLabel = new JLabel();
        titleLabel = new JLabel();
        scrollPane = new JScrollPane();
        messageArea = new JTextArea();
        prevButton = new JLabel();
        pageLabel = new JLabel();
        nextButton = new JLabel();
        // The close label is the only close control, since the dialog has no decorations.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        setResizable(false);
        // With no layout manager, the close label and the title bar label are placed by the fixed
        // bounds below.
        titleBar.setLayout(null);
        closeLabel.setFont(new java.awt.Font("宋体", 1, 12));
        closeLabel.setForeground(new java.awt.Color(255, 255, 255));
        closeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        closeLabel.setText("×");
        closeLabel.setToolTipText("关闭");
        closeLabel.addMouseListener(new CloseListener(this));
        titleBar.add(closeLabel);
        // Sits at the right end of the 298-wide title bar label. It is added first, so it paints
        // above that label.
        closeLabel.setBounds(270, 3, 23, 23);
        titleBarLabel.setBackground(new java.awt.Color(69, 111, 187));
        titleBarLabel.setFont(new java.awt.Font("微软雅黑", 1, 12));
        titleBarLabel.setForeground(new java.awt.Color(255, 255, 255));
        titleBarLabel.setText(" 示例助手");
        titleBarLabel.setOpaque(true);
        titleBarLabel.addMouseMotionListener(new DragListener(this));
        // The press listener stores the offset that the drag listener reads on each move.
        titleBarLabel.addMouseListener(new PressListener(this));
        titleBar.add(titleBarLabel);
        titleBarLabel.setBounds(1, 1, 298, 27);
        titleLabel.setFont(new java.awt.Font("微软雅黑", 1, 14));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("标题栏");
        titleLabel.addMouseListener(new TitleLinkListener(this));
        scrollPane.setBorder(null);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Both scrollbars are off, so text longer than the area is not reachable by scrolling.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        messageArea.setEditable(false);
        messageArea.setColumns(20);
        messageArea.setFont(new java.awt.Font("微软雅黑", 0, 12));
        // Wraps at character boundaries, since word wrapping is not turned on.
        messageArea.setLineWrap(true);
        messageArea.setRows(5);
        messageArea.addMouseListener(new MessageLinkListener(this));
        scrollPane.setViewportView(messageArea);
        prevButton.setText("上一条");
        prevButton.addMouseListener(new PrevListener(this));
        // A placeholder; showMessages sets the real counter before the dialog is shown.
        pageLabel.setText("9/9");
        nextButton.setText("下一条");
        nextButton.addMouseListener(new NextListener(this));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(titleBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(prevButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pageLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nextButton))
                .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(titleLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(titleBar, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(titleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(prevButton)
                .addComponent(nextButton)
                .addComponent(pageLabel))
                .addContainerGap())
        );

        // pack() sets the window size from the layout. showAtCorner depends on this size.
        pack();
        getRootPane().setBorder(new LineBorder(Color.gray));  //边框颜色
        getContentPane().setBackground(Color.WHITE);  //窗体背景色
    }
}
