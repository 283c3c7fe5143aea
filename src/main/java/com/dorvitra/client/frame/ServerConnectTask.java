/*
 * Startup sequence for the login frame: it fills in saved credentials, connects through
 * serverClient, records the result in ClientContext and may then log in automatically.
 */
package com.dorvitra.client.frame;

import com.dorvitra.client.context.ClientContext;

final class ServerConnectTask implements Runnable
{
  private LoginFrame loginFrame;
  
  ServerConnectTask(LoginFrame loginFrame)
  {
    this.loginFrame = loginFrame;
  }
  
	@Override
  public final void run()
  {
		// Either flag fills the fields, so auto-login also shows the saved username and password.
		if(ClientContext.rememberPassword || ClientContext.autoLogin)
		{
			this.loginFrame.rememberPasswordBox.setSelected(true);
			this.loginFrame.usernameField.setText(ClientContext.savedUsername);
			this.loginFrame.passwordField.setText(ClientContext.savedPassword);
		}
		
		this.loginFrame.statusLabel.setText("正在连接服务器...");
		// A null result from connect() counts as failure.
		if (this.loginFrame.serverClient.connect() != null)
		{
			ClientContext.serverConnected = true;
			this.loginFrame.statusLabel.setText("服务器连接成功！");
			// The update check runs only after a successful connection.
			LoginFrame.checkUpdate(this.loginFrame);
		}
		else
		{
			ClientContext.serverConnected = false;
			this.loginFrame.statusLabel.setText("服务器连接失败！");
		}
		
		
		// This check does not depend on the connection result; login receives a null event because
		// no input event triggered it.
		if(ClientContext.autoLogin)
		{
			this.loginFrame.autoLoginBox.setSelected(true);
			LoginFrame.login(this.loginFrame, null);
		}
  }
}
