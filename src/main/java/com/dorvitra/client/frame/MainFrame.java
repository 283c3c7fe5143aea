/*
 * Builds the main window: an undecorated, fixed-size frame whose rootPanel is placed by absolute
 * bounds. It holds a banner, header buttons and navigation labels above a content area that shows
 * either the app list (listScroll) or the invite card. Listener classes get the frame and reach
 * its package-visible fields, while static methods taking the frame switch pages, open configured
 * URLs and resize the content area. One frame is kept in the static instance field; StartupTask,
 * given that frame, later fills listPanel and appPanels and schedules tasks on timer.
 */
package com.dorvitra.client.frame;

import com.dorvitra.common.Utils;
import com.dorvitra.client.context.ClientContext;
import com.dorvitra.client.service.AppStore;
import com.dorvitra.client.service.ConfigStore;
import com.dorvitra.client.service.RemoteService;
import com.dorvitra.interfac.bean.AppInfoBean;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public final class MainFrame
  extends JFrame
{
  private JLabel closeLabel;
  private JButton copyButton;
  private JLabel promoteLabel;
  private JLabel inviteCodeLabel;
  private JScrollPane inviteScroll;
  private JTextArea promoTextArea;
  private JMenuItem logoutItem;
  private JLabel forumLabel;
  JPanel contentArea;
  JPopupMenu trayMenu;
  JLabel menuLabel;
  private JLabel minimizeLabel;
  JPanel rootPanel;
  private JLabel videoLabel;
  JLabel homeLabel;
  JLabel promoteNavLabel;
  private JPanel inviteCard;
  private JLabel welcomeLabel;
  private JLabel vipTimeLabel;
  JTextField inviteCodeField;
  /**
   * Single shared frame returned by getInstance; LogoutListener sets it back to null so the next
   * call builds a new window.
   */
  static MainFrame instance;
  AppStore appRepository = new AppStore();
  ConfigStore configStore = new ConfigStore();
  RemoteService remoteService = new RemoteService();
  /**
   * Raw list of every AppItemPanel that StartupTask adds to listPanel, kept in the same order as
   * they were added there.
   */
  List appPanels = new ArrayList();
  int dragX;
  int dragY;
  /**
   * One timer for the frame's periodic work; StartupTask schedules on it and LogoutListener
   * cancels it.
   */
  Timer timer = new Timer();
  /**
   * Stays null when the system tray is unsupported; otherwise it is set in initComponents even if
   * adding it to the tray fails.
   */
  TrayIcon trayIcon = null;
  JPanel listPanel;
  JScrollPane listScroll;
  JMenuItem autoLoginItem;
  JLabel bannerLabel;
  
  public MainFrame()
  {
    // initComponents builds everything, including pack(), before the size is fixed. setSize
    // afterwards overrides the packed size, and the resulting resize reaches rootPanel through
    // WindowResizeListener.
    initComponents();
    setSize(1024, 700);
    // Without a current user, the texts set in initComponents stay as they are.
    if (ClientContext.currentUser != null)
    {
      this.welcomeLabel.setText(ClientContext.currentUser.getUserName() + "，欢迎您");
      String vipOverPlusTime = "0";
      // 86400000 ms is one day; below a full day the label shows 0 days.
      if (ClientContext.currentUser.getVIPOverPlusTime() >= 86400000L)
      {
        DecimalFormat df = new DecimalFormat("0.#");
        // Dividing by a double keeps the fraction, and the "0.#" pattern keeps at most one
        // decimal: 129600000 ms gives 1.5 and 172800000 ms gives 2.
        vipOverPlusTime = df.format(ClientContext.currentUser.getVIPOverPlusTime() / 86400000.0);
      }
      this.vipTimeLabel.setText("VIP剩余时间 " + vipOverPlusTime + " 天");
      this.inviteCodeField.setText(ClientContext.currentUser.getOwnerInvitationCode());
      // The menu text doubles as AutoLoginListener's state, so it has to match
      // ClientContext.autoLogin when the frame opens.
      if (ClientContext.autoLogin) {
        this.autoLoginItem.setText("取消自动登录");
      } else {
        this.autoLoginItem.setText("自动登录");
      }
    }
    Utils.setFrameIcon(this, "icon.png");
  }
  
  /**
   * Creates the frame on the first call and returns that same frame until LogoutListener clears
   * instance.
   */
  public static MainFrame getInstance()
  {
    if (instance == null) {
      instance = new MainFrame();
    }
    return instance;
  }
  
  /**
   * Reads applists.xml from the working directory into a map from app id to an AppInfoBean holding
   * only id and version, which StartupTask compares with the remote list.
   */
  static Map readAppInfoMap()
  {
    Map appInfoMap = new HashMap();
    try
    {
      SAXReader reader = new SAXReader();
      Document doc = reader.read(new File("applists.xml"));
      Element root = doc.getRootElement();
      // Only direct app children of the root element are read.
      List<Element> apps = root.elements("app");
      for (Element app : apps)
      {
        AppInfoBean appInfo = new AppInfoBean();
        appInfo.setId(app.element("id").getText());
        // Each app needs id and version child elements; a missing element or a non-numeric version
        // throws out of this method, since only DocumentException is caught.
        appInfo.setVersion(Integer.parseInt(app.element("version").getText()));
        
        // A repeated id overwrites the earlier entry, so the last one in the file wins.
        appInfoMap.put(appInfo.getId(), appInfo);
      }
    }
    catch (DocumentException e)
    {
      // An unreadable or malformed file fails in read before the loop, leaving the map empty, so
      // StartupTask then marks every app as download.
      e.printStackTrace();
    }
    return appInfoMap;
  }
  
  /**
   * Creates every component first, then configures and places them. rootPanel and the content pane
   * use null layouts, so most placement comes from fixed setBounds calls sized for a 1024-wide
   * window.
   */
  private void initComponents()
  {
    this.listScroll = new JScrollPane();
    this.listPanel = new JPanel();
    
    this.inviteCard = new JPanel();
    this.inviteScroll = new JScrollPane();
    this.promoTextArea = new JTextArea();
    this.inviteCodeLabel = new JLabel();
    this.inviteCodeField = new JTextField();
    this.copyButton = new JButton();
    
    this.trayMenu = new JPopupMenu();
    this.autoLoginItem = new JMenuItem();
    this.logoutItem = new JMenuItem();
    
    this.rootPanel = new JPanel();
    this.welcomeLabel = new JLabel();
    this.vipTimeLabel = new JLabel();
    this.promoteLabel = new JLabel();
    this.homeLabel = new JLabel();
    this.forumLabel = new JLabel();
    this.videoLabel = new JLabel();
    this.closeLabel = new JLabel();
    this.minimizeLabel = new JLabel();
    this.menuLabel = new JLabel();
    this.promoteNavLabel = new JLabel();
    this.bannerLabel = new JLabel();
    this.contentArea = new JPanel();
    this.backgroundLabel = new JLabel();
    
    this.listScroll.setBorder(null);
    this.listScroll.setOpaque(false);
    // listScroll is not added to anything here; StartupTask and homeLabelClicked put it into
    // contentArea.
    this.listScroll.setPreferredSize(new Dimension(1024, 558));
    
    this.listPanel.setBackground(new Color(255, 255, 255));
    
    GroupLayout listPanelLayout = new GroupLayout(this.listPanel);
    this.listPanel.setLayout(listPanelLayout);
    listPanelLayout.setHorizontalGroup(listPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1007, Short.MAX_VALUE));
    
    // These gaps only give listPanel its starting preferred size; StartupTask replaces it with one
    // based on the number of apps.
    listPanelLayout.setVerticalGroup(listPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 700, Short.MAX_VALUE));
    this.listScroll.setViewportView(this.listPanel);
    
    this.inviteCard.setOpaque(false);
    
    this.inviteScroll.setBorder(null);
    
    this.promoTextArea.setEditable(false);
    this.promoTextArea.setColumns(20);
    this.promoTextArea.setRows(5);
    this.promoTextArea.setText("推广送VIP，每成功邀请5个用户注册，VIP时间增加1一个月；\n请将邀请码发送给朋友，朋友注册时填写此邀请码则算成功邀请；");
    this.inviteScroll.setViewportView(this.promoTextArea);
    
    this.inviteCodeLabel.setText("您的邀请码：");
    
    this.inviteCodeField.setEditable(false);
    this.inviteCodeField.setFont(new Font("宋体", 0, 18));
    
    this.copyButton.setText("复制邀请码");
    this.copyButton.addActionListener(new CopyInviteListener(this));
    
    GroupLayout inviteCardLayout = new GroupLayout(this.inviteCard);
    this.inviteCard.setLayout(inviteCardLayout);
    // Horizontally, the text area spans the card. Below it is a row with the label, a
    // 681-pixel-wide code field and the copy button, and a flexible gap takes the rest of the
    // width.
    inviteCardLayout.setHorizontalGroup(inviteCardLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(inviteCardLayout.createSequentialGroup().addContainerGap().addGroup(inviteCardLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.inviteScroll).addGroup(inviteCardLayout.createSequentialGroup().addComponent(this.inviteCodeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.inviteCodeField, GroupLayout.PREFERRED_SIZE, 681, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.copyButton).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
    
    // Vertically, the text area is fixed at 120 pixels, the row's three parts line up on their
    // baseline, and at least 391 pixels stay free beneath them.
    inviteCardLayout.setVerticalGroup(inviteCardLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(inviteCardLayout.createSequentialGroup().addContainerGap().addComponent(this.inviteScroll, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(inviteCardLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inviteCodeLabel).addComponent(this.inviteCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.copyButton)).addContainerGap(391, Short.MAX_VALUE)));
    
    this.trayMenu.setBackground(new Color(255, 255, 255));
    
    this.autoLoginItem.setBackground(new Color(255, 255, 255));
    this.autoLoginItem.setText("自动登录");
    this.autoLoginItem.setToolTipText("");
    this.autoLoginItem.setBorder(null);
    this.autoLoginItem.setOpaque(true);
    // Both items go into trayMenu, a Swing popup that is separate from the AWT PopupMenu built for
    // the tray icon below.
    this.autoLoginItem.addActionListener(new AutoLoginListener(this));
    this.trayMenu.add(this.autoLoginItem);
    
    this.logoutItem.setText("注销");
    this.logoutItem.addActionListener(new LogoutListener(this));
    this.trayMenu.add(this.logoutItem);
    
    // Closing the frame through the window system ends the process instead of just hiding the
    // window.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setTitle("诸葛电商工具箱");
    // setUndecorated must come before pack() makes the frame displayable; after that point Swing
    // throws IllegalComponentStateException.
    setUndecorated(true);
    setResizable(false);
    addComponentListener(new WindowResizeListener(this));
    // With a null layout, the content pane leaves rootPanel at its set bounds, which is why
    // WindowResizeListener resizes it by hand.
    getContentPane().setLayout(null);
    
    this.rootPanel.setBackground(new Color(255, 255, 255));
    this.rootPanel.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
    this.rootPanel.addComponentListener(new RootPanelResizeListener(this));
    this.rootPanel.setLayout(null);
    
    this.welcomeLabel.setFont(new Font("微软雅黑", 0, 14));
    this.welcomeLabel.setForeground(new Color(255, 255, 255));
    this.welcomeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    // The constructor replaces this text whenever a current user exists.
    this.welcomeLabel.setText("哈哈哈哈" + "哈哈哈哈" + "哈哈哈哈" + "，欢迎您");
    this.rootPanel.add(this.welcomeLabel);
    // Right-aligned in a 230-wide box ending at x 1005, so names of any length end at the same
    // edge.
    this.welcomeLabel.setBounds(775, 100, 230, 20);
    
    this.vipTimeLabel.setFont(new Font("微软雅黑", 0, 14));
    this.vipTimeLabel.setForeground(new Color(255, 255, 255));
    this.vipTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    this.vipTimeLabel.setText("VIP剩余时间 9999.9天");
    this.rootPanel.add(this.vipTimeLabel);
    this.vipTimeLabel.setBounds(800, 130, 140, 20);
    
    this.promoteLabel.setFont(new Font("微软雅黑", 1, 14));
    this.promoteLabel.setForeground(new Color(255, 0, 0));
    this.promoteLabel.setText("立即推广");
    this.promoteLabel.setToolTipText("推广即可获得VIP时间");
    this.promoteLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.promoteLabel.addMouseListener(new PromoteListener(this));
    this.rootPanel.add(this.promoteLabel);
    this.promoteLabel.setBounds(950, 130, 60, 20);
    
    this.homeLabel.setFont(new Font("微软雅黑", 1, 18));
    this.homeLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // Home starts with the selected image and no foreground set, while the other nav labels start
    // with the unselected image and white text. showInvitePage and homeLabelClicked swap these
    // states.
    this.homeLabel.setIcon(Utils.getImageIcon("主界面导航首页选中.png"));
    this.homeLabel.setText("软件首页");
    this.homeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    this.homeLabel.addMouseListener(new HomeNavListener(this));
    this.rootPanel.add(this.homeLabel);
    // The nav labels overlap by 28 pixels: home ends at 151 and forum starts at 123, and so on. In
    // a Swing container, earlier-added children paint on top, so each label covers the left end of
    // the next one.
    this.homeLabel.setBounds(1, 170, 150, 40);
    
    this.forumLabel.setFont(new Font("微软雅黑", 1, 18));
    this.forumLabel.setForeground(new Color(255, 255, 255));
    this.forumLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.forumLabel.setIcon(Utils.getImageIcon("主界面导航未选中.png"));
    this.forumLabel.setText("软件论坛");
    this.forumLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    this.forumLabel.addMouseListener(new ForumNavListener(this));
    this.rootPanel.add(this.forumLabel);
    this.forumLabel.setBounds(123, 170, 178, 40);
    
    this.videoLabel.setFont(new Font("微软雅黑", 1, 18));
    this.videoLabel.setForeground(new Color(255, 255, 255));
    this.videoLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.videoLabel.setIcon(Utils.getImageIcon("主界面导航未选中.png"));
    this.videoLabel.setText("视频教程");
    this.videoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    this.videoLabel.addMouseListener(new VideoNavListener(this));
    this.rootPanel.add(this.videoLabel);
    this.videoLabel.setBounds(273, 170, 178, 40);
    
    this.closeLabel.setFont(new Font("微软雅黑", 0, 16));
    this.closeLabel.setToolTipText("关闭");
    this.closeLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.closeLabel.addMouseListener(new MainCloseListener(this));
    this.rootPanel.add(this.closeLabel);
    // The header buttons are 20 pixels square at the top right: menu at x 946, minimize at 971 and
    // close at 994. None of them gets an icon or text here.
    this.closeLabel.setBounds(994, 3, 20, 20);
    
    this.minimizeLabel.setToolTipText("最小化");
    this.minimizeLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.minimizeLabel.addMouseListener(new MinimizeListener(this));
    this.rootPanel.add(this.minimizeLabel);
    this.minimizeLabel.setBounds(971, 3, 20, 20);
    
    this.menuLabel.setToolTipText("菜单");
    this.menuLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.menuLabel.addMouseListener(new MenuListener(this));
    this.rootPanel.add(this.menuLabel);
    this.menuLabel.setBounds(946, 3, 20, 20);
    
    this.promoteNavLabel.setFont(new Font("微软雅黑", 1, 18));
    this.promoteNavLabel.setForeground(new Color(255, 255, 255));
    this.promoteNavLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.promoteNavLabel.setIcon(Utils.getImageIcon("主界面导航未选中.png"));
    this.promoteNavLabel.setText("推广送VIP");
    this.promoteNavLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    this.promoteNavLabel.addMouseListener(new PromoNavListener(this));
    this.rootPanel.add(this.promoteNavLabel);
    this.promoteNavLabel.setBounds(423, 170, 178, 40);
    
    // The banner is added after the labels that overlap it, so they paint above it. It covers x 1
    // to 1022 and y 1 to 209, which leaves rootPanel's one-pixel border visible.
    this.bannerLabel.setIcon(Utils.getImageIcon("主界面Banner.gif"));
    this.bannerLabel.addMouseMotionListener(new BannerDragListener(this));
    this.bannerLabel.addMouseListener(new BannerPressListener(this));
    this.rootPanel.add(this.bannerLabel);
    this.bannerLabel.setBounds(1, 1, 1022, 209);
    
    this.contentArea.setOpaque(false);
    this.contentArea.addComponentListener(new ContentResizeListener(this));
    
    GroupLayout contentAreaLayout = new GroupLayout(this.contentArea);
    this.contentArea.setLayout(contentAreaLayout);
    // contentArea's own layout holds no components; pages are placed into it with setBounds by
    // showInvitePage, homeLabelClicked and StartupTask.
    contentAreaLayout.setHorizontalGroup(contentAreaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1024, Short.MAX_VALUE));
    
    contentAreaLayout.setVerticalGroup(contentAreaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
    this.rootPanel.add(this.contentArea);
    // Starts at y 210, just under the banner; 1024 by 490 fills a 700-high window, and
    // rootPanelResized keeps that relation.
    this.contentArea.setBounds(0, 210, 1024, 490);
    // Added last, so it paints beneath every other child of rootPanel.
    this.rootPanel.add(this.backgroundLabel);
    this.backgroundLabel.setBounds(0, 0, 1024, 768);
    
    getContentPane().add(this.rootPanel);
    // rootPanel starts at 1024 by 768 for pack(); the constructor's setSize and
    // WindowResizeListener then bring it to the frame's size.
    this.rootPanel.setBounds(0, 0, 1024, 768);
    
    pack();
    // Without tray support, trayIcon stays null and no tray popup is built.
    if (SystemTray.isSupported())
    {
      SystemTray systemTray = SystemTray.getSystemTray();
      Image icon = Utils.getImage("托盘图标.png");
      String title = "诸葛电商工具箱";
      PopupMenu popup = new PopupMenu();
      MenuItem defaultItem = new MenuItem("Show");
      defaultItem.addActionListener(new TrayShowListener(this));
      MenuItem hideItem = new MenuItem("Hide");
      hideItem.addActionListener(new TrayHideListener(this));
      MenuItem exitItem = new MenuItem("Exit");
      exitItem.addActionListener(new TrayExitListener(this));
      popup.add(defaultItem);
      popup.add(hideItem);
      popup.add(exitItem);
      this.trayIcon = new TrayIcon(icon, title, popup);
      this.trayIcon.addActionListener(new TrayActionListener(this));
      this.trayIcon.addMouseListener(new TrayMouseListener(this));
      try
      {
        // If the tray refuses the icon, the error is printed and the frame still opens, with
        // trayIcon set but not shown.
        systemTray.add(this.trayIcon);
      }
      catch (AWTException e1)
      {
        e1.printStackTrace();
      }
    }
  }
  
  final void showInvitePage()
  {
    // Works like homeLabelClicked in reverse: it highlights this nav label, resets home, and then
    // swaps contentArea's single child.
    this.promoteNavLabel.setIcon(Utils.getImageIcon("主界面导航选中.png"));
    this.promoteNavLabel.setForeground(Color.BLACK);
    this.homeLabel.setIcon(Utils.getImageIcon("主界面导航首页未选中.png"));
    this.homeLabel.setForeground(Color.WHITE);
    // Removing everything first keeps only the page being shown inside contentArea.
    this.contentArea.removeAll();
    // One pixel is left free on each side: a 1024-wide area gives the card x 1 and width 1022,
    // matching the banner's inset.
    this.inviteCard.setBounds(1, 0, this.contentArea.getWidth() - 2, this.contentArea.getHeight());
    this.contentArea.add(this.inviteCard);
    // updateUI re-applies the look and feel to contentArea, and doing so also revalidates and
    // repaints it, so the swapped child appears.
    this.contentArea.updateUI();
  }
  
  // "立即推广" shows the invite page.
  static void promoteLabelClicked(MainFrame frame, MouseEvent e)
  {
    frame.showInvitePage();
  }
  
  // "软件首页" shows the app list again.
  static void homeLabelClicked(MainFrame frame, MouseEvent e)
  {
    frame.homeLabel.setIcon(Utils.getImageIcon("主界面导航首页选中.png"));
    frame.homeLabel.setForeground(Color.BLACK);
    frame.promoteNavLabel.setIcon(Utils.getImageIcon("主界面导航未选中.png"));
    frame.promoteNavLabel.setForeground(Color.WHITE);
    frame.contentArea.removeAll();
    // Uses the same sizing as the invite card, so switching pages keeps the one-pixel inset.
    frame.listScroll.setBounds(1, 0, frame.contentArea.getWidth() - 2, frame.contentArea.getHeight());
    frame.contentArea.add(frame.listScroll);
    frame.contentArea.updateUI();
  }
  
  // "软件论坛" opens the forum page.
  static void forumLabelClicked(MainFrame frame, MouseEvent e)
  {
    openPage("forum");
  }
  
  // The content area fills the root panel below the banner.
  static void rootPanelResized(MainFrame frame, ComponentEvent e)
  {
    // The height is the panel's height minus the 210-pixel banner strip: 700 gives 490, the same
    // as in initComponents.
    frame.contentArea.setBounds(0, 210, frame.rootPanel.getWidth(), frame.rootPanel.getHeight() - 210);
  }
  
  // Opens the page whose URL config.ini holds under [url] with the given key.
  static void openPage(String key)
  {
    try
    {
      // Passes the URL to the Windows rundll32 FileProtocolHandler entry, which opens it with the
      // default handler. The array form keeps the URL as one argument, and exec returns without
      // waiting.
      Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", ClientContext.config.getValue("url", key) });
    }
    catch (IOException e)
    {
      // A failed launch is only printed; the caller gets no sign of it.
      e.printStackTrace();
    }
  }
  
  /**
   * The bottom-most child of rootPanel, sized 1024 by 768; it gets no icon or text here.
   */
  private JLabel backgroundLabel;
}
