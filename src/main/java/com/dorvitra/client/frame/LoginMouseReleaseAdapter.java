package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes every mouse release on the close label straight to closeLabelClicked.
 */
final class LoginMouseReleaseAdapter extends MouseAdapter
{
  private LoginFrame frame;
  
  LoginMouseReleaseAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }

	@Override
	public final void mouseReleased(MouseEvent e)
	{
		LoginFrame.closeLabelClicked(this.frame, e);
	}
}
