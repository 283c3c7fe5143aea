/*
 * Keeps rootPanel the same size as the frame, which the frame's null content-pane layout would not
 * do by itself.
 */
package com.dorvitra.client.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WindowResizeListener
  extends ComponentAdapter
{
  private MainFrame frame;
  
  WindowResizeListener(MainFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void componentResized(ComponentEvent e)
  {
    this.frame.rootPanel.setSize(this.frame.getWidth(), this.frame.getHeight());
  }
}
