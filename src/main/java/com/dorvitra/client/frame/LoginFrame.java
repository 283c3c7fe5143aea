/*
 * Shows the login window, checks the typed name and password, and sends the name with the
 * encrypted password to RemoteService.login. On success it stores the user and the remember and
 * auto-login choices in ClientContext and config.ini, opens MainFrame behind a WaitDialog and
 * disposes itself. The constructor starts ServerConnectTask on its own thread, and login refuses
 * to run until ClientContext.serverConnected is true. The two drag handlers share dragOffsetX and
 * dragOffsetY, which are set on press and read on each drag.
 */
package com.dorvitra.client.frame;

import com.bygf.swing.dialog.DialogUtils;
import com.bygf.swing.dialog.WaitDialog;
import com.dorvitra.client.context.ClientContext;
import com.dorvitra.client.security.crypto.PasswordCipher;
import com.dorvitra.client.service.ConfigStore;
import com.dorvitra.client.service.RemoteService;
import com.dorvitra.common.Utils;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Login window: an undecorated 430x330 frame with absolute layout. Its handlers are static methods
 * that the listener classes call.
 */
public final class LoginFrame extends JFrame {

    /**
     * Login calls this; each RemoteService call looks up the server again from the host and port
     * in config.ini.
     */
    RemoteService serverClient = new RemoteService();

    public static void main(String[] args) {
        // Builds the window on the event dispatch thread through LoginFrameLauncher, not on the
        // main thread.
        EventQueue.invokeLater(new LoginFrameLauncher());
    }

    public LoginFrame() {
        initComponents();
        Utils.setFrameIcon(this, "icon.png");
        DialogUtils.CenterFrame(this);
        // Runs on a new thread, so the constructor returns without waiting on the server; until
        // serverConnected turns true, login stops with a status message.
        new Thread(new ServerConnectTask(this)).start();
    }

    private void initComponents() {

        contentPanel = new JPanel();
        usernameLabel = new JLabel();
        passwordLabel = new JLabel();
        usernameField = new JTextField();
        passwordField = new JPasswordField();
        rememberPasswordBox = new JCheckBox();
        autoLoginBox = new JCheckBox();
        statusLabel = new JLabel();
        loginButton = new JLabel();
        registerLink = new JLabel();
        closeLabel = new JLabel();
        dragArea = new JLabel();
        backgroundLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("用户登录");
        setUndecorated(true);
        setResizable(false);
        // With a null layout, every component below is placed by setBounds in pixels, so moving
        // one means editing its numbers.
        getContentPane().setLayout(null);

        contentPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));
        contentPanel.setLayout(null);

        // Font style 0 is plain; the login button's 1 is bold.
        usernameLabel.setFont(new java.awt.Font("微软雅黑", 0, 14));
        usernameLabel.setText("用户名");
        contentPanel.add(usernameLabel);
        usernameLabel.setBounds(50, 120, 60, 30);

        usernameField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        usernameField.addKeyListener(new LoginKeyReleaseAdapter(this));
        contentPanel.add(usernameField);
        usernameField.setBounds(110, 120, 250, 30);

        passwordLabel.setFont(new java.awt.Font("微软雅黑", 0, 14));
        passwordLabel.setText("密码");
        contentPanel.add(passwordLabel);
        passwordLabel.setBounds(50, 165, 60, 30);

        passwordField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        passwordField.addKeyListener(new LoginKeyEnterAdapter(this));
        contentPanel.add(passwordField);
        passwordField.setBounds(110, 165, 250, 30);

        rememberPasswordBox.setFont(new java.awt.Font("微软雅黑", 0, 12));
        rememberPasswordBox.setText("记住密码");
        rememberPasswordBox.setOpaque(false);
        contentPanel.add(rememberPasswordBox);
        rememberPasswordBox.setBounds(110, 205, 90, 20);

        autoLoginBox.setFont(new java.awt.Font("微软雅黑", 0, 12));
        autoLoginBox.setText("自动登录");
        autoLoginBox.setOpaque(false);
        contentPanel.add(autoLoginBox);
        autoLoginBox.setBounds(200, 205, 90, 20);

        registerLink.setFont(new java.awt.Font("微软雅黑", 0, 12));
        registerLink.setForeground(new java.awt.Color(0, 0, 255));
        registerLink.setText("注册账号");
        registerLink.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        registerLink.addMouseListener(new LoginLinkHoverAdapter(this));
        contentPanel.add(registerLink);
        registerLink.setBounds(300, 205, 60, 20);

        loginButton.setFont(new java.awt.Font("微软雅黑", 1, 16));
        loginButton.setForeground(new java.awt.Color(255, 255, 255));
        loginButton.setIcon(Utils.getImageIcon("登录按钮1.png"));
        loginButton.setText("登录");
        loginButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        loginButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        loginButton.addMouseListener(new LoginButtonHoverAdapter(this));
        contentPanel.add(loginButton);
        loginButton.setBounds(110, 240, 250, 40);

        statusLabel.setFont(new java.awt.Font("微软雅黑", 0, 12));
        statusLabel.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(statusLabel);
        statusLabel.setBounds(110, 290, 250, 25);

        closeLabel.setFont(new java.awt.Font("微软雅黑", 0, 16));
        closeLabel.setText("×");
        closeLabel.setToolTipText("关闭");
        closeLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        closeLabel.addMouseListener(new LoginMouseReleaseAdapter(this));
        contentPanel.add(closeLabel);
        // It is added before the drag area, so it sits above it where they overlap, because Swing
        // paints and targets earlier-added components first.
        closeLabel.setBounds(406, 3, 20, 20);

        dragArea.addMouseMotionListener(new LoginMouseDragAdapter(this));
        dragArea.addMouseListener(new LoginMousePressAdapter(this));
        contentPanel.add(dragArea);
        // This is the top 100-pixel strip used to move the undecorated window; its press and drag
        // adapters feed the two drag handlers.
        dragArea.setBounds(0, 0, 430, 100);

        backgroundLabel.setIcon(Utils.getImageIcon("登录背景.png"));
        contentPanel.add(backgroundLabel);
        // Because it is added last, it lies beneath every other component and fills the whole
        // panel.
        backgroundLabel.setBounds(0, 0, 430, 330);

        getContentPane().add(contentPanel);
        contentPanel.setBounds(0, 0, 430, 330);

        pack();
        // Fixes the final size at 430x330, matching the bounds of the panel and the background.
        setSize(430, 330);
    }

    /** After a successful connect: the toolbox update check. */
    static void checkUpdate(LoginFrame frame) {
        // A fresh ConfigStore is built for each call.
        UpdateCheckTask.checkUpdate(frame, new ConfigStore());
    }

    /**
     * Logs in with the typed pair; called with a null event for auto-login. On success saves the
     * remember/auto-login choices, opens the main window and closes this one.
     */
    static void login(LoginFrame frame, MouseEvent event) {
        // The name is trimmed but the password is taken as typed, so leading or trailing spaces
        // count as part of it.
        String username = frame.usernameField.getText().trim();
        String password = new String(frame.passwordField.getPassword());
        // The checks run in order: empty name, then empty password, then no connection. The first
        // one that fails sets its message and returns before any server call.
        if (username.equals("")) {
            frame.statusLabel.setText("用户名不能为空！");
            return;
        }
        if (password.equals("")) {
            frame.statusLabel.setText("密码不能为空！");
            return;
        }
        if (!ClientContext.serverConnected) {
            frame.statusLabel.setText("服务器未连接，无法登录！");
            return;
        }
        UserInfoBean user = new UserInfoBean();
        user.setUserName(username);
        // Only the encrypted form is sent; PasswordCipher gives the same Base64 text for the same
        // password every time.
        user.setPassWord(PasswordCipher.encrypt(password));
        user = frame.serverClient.login(user);
        // RemoteService.login returns null both for a wrong pair and for a failed call, so both
        // show this same message.
        if (user == null) {
            frame.statusLabel.setText("用户名或密码错误！");
            return;
        }
        // From here on the login counts as done; StatusPollTask later reads this user's name.
        ClientContext.currentUser = user;
        ClientContext.rememberPassword = frame.rememberPasswordBox.isSelected();
        ClientContext.autoLogin = frame.autoLoginBox.isSelected();
        ClientContext.savedUsername = username;
        // The plain password is kept only if either box is ticked. For example, remember off with
        // auto-login on keeps it, while both off gives an empty string.
        ClientContext.savedPassword = ClientContext.rememberPassword || ClientContext.autoLogin ? password : "";
        ClientContext.config.setValue("user", "rememberPassword", ClientContext.rememberPassword ? "1" : "0");
        ClientContext.config.setValue("user", "autoLogin", ClientContext.autoLogin ? "1" : "0");
        ClientContext.config.setValue("user", "username", username);
        // config.ini gets either the encrypted form or an empty value; ClientContext.readPassword
        // decrypts it the next time that class loads.
        ClientContext.config.setValue("user", "password", ClientContext.savedPassword.equals("") ? "" : PasswordCipher.encrypt(password));

        MainFrame mainFrame = MainFrame.getInstance();
        DialogUtils.CenterFrame(mainFrame);
        WaitDialog waitDialog = new WaitDialog(mainFrame);
        waitDialog.setVisible(true);
        // The wait dialog is shown before StartupTask starts, and this frame is disposed only
        // after both are under way.
        new Thread(new StartupTask(mainFrame, waitDialog)).start();
        frame.dispose();
    }

    static void closeLabelClicked(LoginFrame frame, MouseEvent event) {
        // Ends the process at once; nothing typed here is saved.
        System.exit(0);
    }

    static void registerLinkMouseEntered(LoginFrame frame, MouseEvent event) {
        // The link turns red under the pointer; the exit handler restores the blue that
        // initComponents set.
        frame.registerLink.setForeground(new java.awt.Color(255, 0, 0));
    }

    static void registerLinkMouseExited(LoginFrame frame, MouseEvent event) {
        frame.registerLink.setForeground(new java.awt.Color(0, 0, 255));
    }

    static void registerLinkClicked(LoginFrame frame, MouseEvent event) {
        DialogUtils.CenterFrame(RegisterFrame.reopen());
    }

    static void loginButtonMouseEntered(LoginFrame frame, MouseEvent event) {
        // Shows the second button image on hover; the exit handler puts back the first.
        frame.loginButton.setIcon(Utils.getImageIcon("登录按钮2.png"));
    }

    static void loginButtonMouseExited(LoginFrame frame, MouseEvent event) {
        frame.loginButton.setIcon(Utils.getImageIcon("登录按钮1.png"));
    }

    /** Caps the user name at 20 characters, as the register window does. */
    static void usernameFieldKeyReleased(LoginFrame frame, KeyEvent event) {
        // This runs on key release, so a pasted 25-character name shows briefly and then keeps its
        // first 20 characters.
        if (frame.usernameField.getText().length() > 20) {
            frame.usernameField.setText(frame.usernameField.getText().substring(0, 20));
        }
    }

    /** Enter in the password field logs in. */
    static void passwordFieldKeyReleased(LoginFrame frame, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            // The null event is harmless here, because login never reads its event.
            login(frame, null);
        }
    }

    // Moves the undecorated window by the distance dragged from the press point.
    static void dragAreaMouseDragged(LoginFrame frame, MouseEvent event) {
        // Example: a press at (30, 10) and then a drag event at (50, 15) move the window 20 right
        // and 5 down, which keeps the pointer on the spot it pressed.
        frame.setLocation(frame.getX() + event.getX() - frame.dragOffsetX, frame.getY() + event.getY() - frame.dragOffsetY);
    }

    static void dragAreaMousePressed(LoginFrame frame, MouseEvent event) {
        frame.dragOffsetX = event.getX();
        frame.dragOffsetY = event.getY();
    }

    private JPanel contentPanel;
    private JLabel usernameLabel;
    private JLabel passwordLabel;
    private JLabel backgroundLabel;
    private JLabel closeLabel;
    private JLabel dragArea;
    /**
     * These are package-private, unlike the layout-only fields above, so other classes in this
     * package can reach them.
     */
    JTextField usernameField;
    JPasswordField passwordField;
    JCheckBox rememberPasswordBox;
    JCheckBox autoLoginBox;
    JLabel statusLabel;
    JLabel loginButton;
    JLabel registerLink;

    int dragOffsetX;
    int dragOffsetY;
}
