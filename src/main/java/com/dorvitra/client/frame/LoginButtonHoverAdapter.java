/*
 * Forwards enter, exit and release events from the login button to static LoginFrame handlers,
 * passing the frame it was built with.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LoginButtonHoverAdapter extends MouseAdapter
{
  private LoginFrame frame;
  
  LoginButtonHoverAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void mouseEntered(MouseEvent e)
  {
    LoginFrame.loginButtonMouseEntered(this.frame, e);
  }
  
  @Override
  public final void mouseExited(MouseEvent e)
  {
    LoginFrame.loginButtonMouseExited(this.frame, e);
  }
  
  /**
   * Login fires on release rather than click, so it still runs if the pointer moved between press
   * and release.
   */
  @Override
  public final void mouseReleased(MouseEvent e)
  {
    LoginFrame.login(this.frame, e);
  }
}
