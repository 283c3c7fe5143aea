/*
 * Routes enter, exit and release events from the register link to static LoginFrame handlers, each
 * passing the frame supplied at construction.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LoginLinkHoverAdapter extends MouseAdapter
{
  private LoginFrame frame;
  
  LoginLinkHoverAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void mouseEntered(MouseEvent e)
  {
    LoginFrame.registerLinkMouseEntered(this.frame, e);
  }
  
  @Override
  public final void mouseExited(MouseEvent e)
  {
    LoginFrame.registerLinkMouseExited(this.frame, e);
  }
  
  /**
   * The register action runs on mouse release, not on press or click.
   */
  @Override
  public final void mouseReleased(MouseEvent e)
  {
    LoginFrame.registerLinkClicked(this.frame, e);
  }
}
